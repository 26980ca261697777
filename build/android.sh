#!/usr/bin/env bash
# Puts the support library AARs' classes on the class path, and compiles the app's and the AARs'
# resources with Debian's aapt into R classes and the resource APK that Robolectric reads.
# Usage: build/android.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
ex=$out/aar-exploded
rm -rf "$ex" "$out/generated-sources/r"
mkdir -p "$ex" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$ex/$name
  unzip -qo "$aar" -d "$dir"
  dest=$out/classes
  case "$name" in androidx.test*) dest=$out/test-classes;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'; done
  case "$name" in androidx.test*) continue;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.seltano.sxczapp
PROPS
