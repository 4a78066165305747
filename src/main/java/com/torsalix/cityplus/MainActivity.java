/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity and adds no
 * overrides.
 */
package com.torsalix.cityplus;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
