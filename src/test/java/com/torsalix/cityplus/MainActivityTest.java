/*
 * Under Robolectric, checks that launching MainActivity with a main launcher intent points the
 * Capacitor WebView at the local origin, and that the bridge's local server answers a root-path
 * request with a page mentioning CityPlus.
 */
package com.torsalix.cityplus;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import com.getcapacitor.Bridge;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsBundledPage() throws Exception {
        // setup() takes the activity through create, start and resume, so the bridge and its
        // WebView exist before getBridge is read.
        Bridge bridge = Robolectric.buildActivity(MainActivity.class, Intent.makeMainActivity(null)).setup().get().getBridge();
        assertEquals("http://localhost", bridge.getWebView().getUrl());
        // A dynamic proxy fakes the request: getUrl returns the root URI, and every other call
        // returns an empty map.
        Object request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : Map.of());
        // The body is read whole and decoded with the platform default charset before the text
        // check.
        byte[] page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData().readAllBytes();
        assertTrue(new String(page).contains("CityPlus"));
    }
}
