#!/usr/bin/env bash
# Build step run by maven-antrun (pom.xml): unpacks the AARs onto the class paths, runs Debian's aapt over
# src/main/res and the AARs' res (R classes + target/resources.ap_), and writes Robolectric's test_config.
# $1: the main AARs, $2: the test AARs (':'-separated paths).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
res_args=()
packages=(com.dalderio.baselibrary com.dalderio.viewpager2.library)
unpack() { # aar, class folder
  local aar=$1 out=$2 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -oq "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then # what Debian's aapt (v1, API 29) cannot link
      rm -rf "$dir"/res/*-v3?
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -oq "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -oq "$jar" -d "$out" -x 'META-INF/*'; done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
  if [ -s "$dir/R.txt" ]; then
    local pkg
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
  fi
  return 0
}
IFS=: read -r -a main_aars <<< "${1:-}"
IFS=: read -r -a test_aars <<< "${2:-}"
for aar in "${main_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "${test_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$T/test-classes"; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.garreza.instrument
PROPS
