#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files (see pom.xml) into target/aar, and puts its
# classes (classes.jar, libs/*.jar) into target/classes, so they are on the compile and test class
# paths; target/classes is laid anew from them on every build, so no class of an excluded file
# stays behind from an earlier one. Then Debian's aapt over the app's res/ and each AAR's res/: R for com.fenremex.vpn and for
# every AAR's package, the resource APK that Robolectric loads, and the test_config.properties
# through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD t=$PWD/target
r=$t/generated-sources/r
rm -rf "$r" && mkdir -p "$r" "$t/test-classes/com/android/tools" "$t/aar-classes"
for file in "$t"/aar-files/*.aar; do
  aar=$t/aar/$(basename "$file" .aar) marker=$t/aar-classes/.$(basename "$file" .aar)
  if [ ! -f "$marker" ]; then
    rm -rf "$aar" && mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$t/aar-classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF); fi
    done
    touch "$marker"
  fi
done
rm -rf "$t/classes" && cp -r "$t/aar-classes" "$t/classes"
res=(-S src/main/res) packages=()
rm -rf "$t/aar-res"
for file in "$t"/aar-files/*.aar; do
  aar=$t/aar/$(basename "$file" .aar)
  if [ -d "$aar/res" ]; then
    # aapt reads AAPT2's <id name="x"/> only in the older form <item type="id" name="x"/>
    copy=$t/aar-res/$(basename "$aar")
    mkdir -p "$copy" && cp -r "$aar/res/." "$copy"
    find "$copy" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework-res is API 29's: attributes it lacks (android:lStar, from API 31) are left out
    find "$copy" -name '*.xml' -exec sed -i -E '/<attr name="android:lStar"/d; s# android:lStar="[^"]*"##g' {} +
    res+=(-S "$copy")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then packages+=("$p"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fenremex.vpn
PROPS
