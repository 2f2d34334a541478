#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes beside the app's (test/ ones beside the tests'), makes R for the
# app and each AAR with Debian's aapt, and tells Robolectric where the resource apk is.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aar/*/*.aar; do
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    if [[ $a == "$t"/aar/test/* ]]; then (cd "$t/test-classes" && jar xf "$d/classes.jar"); continue; fi
    [[ -f $d/classes.jar ]] && (cd "$t/classes" && jar xf "$d/classes.jar")
    [[ -d $d/res ]] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.aldenex.ma.newmehndidesigns
PROPS
