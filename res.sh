#!/bin/bash
# Compiles the app's and the libraries' resources with Debian's aapt into R and a resource
# package, unpacks each AAR's classes into target/classes, and tells Robolectric where they are.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=(-S src/main/res)
PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -m -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_ --no-version-vectors
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welvovel.gameon
P
