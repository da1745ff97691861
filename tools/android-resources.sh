#!/usr/bin/env bash
# Build step (called by Maven at generate-sources): puts the classes of every unpacked AAR on the class
# path, makes R for the app and for each AAR's package with Debian's aapt, and writes the .ap_ and the
# test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/assets"
res_args=()
packages=()
for file in "$target"/aar-files/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  fi
  if [ -f "$aar/classes.jar" ]; then
    unzip -qqo "$aar/classes.jar" -d "$target/aar-classes" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

# javac and the tests read them from the output folder; kotlinc from aar-classes (see pom.xml).
mkdir -p "$target/classes" && cp -r "$target/aar-classes/." "$target/classes/"

rm -rf "$target/generated-sources/r"/*
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

# The app keeps its own Manifest.java (the JPUSH_MESSAGE permission); aapt's copy would clash with it.
rm -f "$target/generated-sources/r/com/quanoto/automini/merchant/Manifest.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.quanoto.automini.merchant
EOF
