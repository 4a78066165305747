# Links all resources with aapt and compiles Capacitor against the R classes.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
deps=target/dependency
mvn -q dependency:copy-dependencies
for aar in $deps/*.aar; do
  unzip -qo $aar -d ${aar%.aar}
  unzip -qo ${aar%.aar}/classes.jar -d target/classes
done
sed -i 's/<id /<item type="id" /' $deps/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res \
  $(printf ' -S %s' $deps/*/res) -A src/main/assets -A $cap/assets -I $deps/android-all-*.jar \
  -F target/app.ap_ -J $deps --custom-package com.getcapacitor.android \
  --extra-packages $(grep -ho 'package="[^"]*' $deps/*/AndroidManifest.xml | cut -c10- | paste -sd:)
javac -d target/classes -cp "target/classes:$deps/*" $(find $cap/java $deps -name '*.java')
