#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs Maven copied to target/aars (classes into target/classes, test-only ones into
# target/test-classes), compiles the resources with Debian's aapt into target/resources.ap_ and R.java,
# and tells Robolectric where they are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/assets
unpack() { # aar, class output dir
    local d=$T/aar/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$1" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"; done
    fi
    echo "$d"
}
RES=(-S src/main/res); PKGS=(); ASSETS=()
for a in $T/aars/*.aar; do
    d=$(unpack "$a" $T/classes)
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -d "$d/assets" ] && ASSETS+=("$d/assets")
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for a in $T/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" $T/test-classes >/dev/null
done
rm -rf $T/assets && mkdir -p $T/assets
for s in "${ASSETS[@]}" src/main/assets; do [ -d "$s" ] && cp -r "$s"/. $T/assets/; done
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
    -A $T/assets -I $FW -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
# Stand-in for the IM SDK's native library that RIMApi loads (System.loadLibrary("sqlite")): empty.
mkdir -p $T/native && [ -f $T/native/libsqlite.so ] || gcc -shared -o $T/native/libsqlite.so -x c /dev/null
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elvitro.tennews
PROPS
