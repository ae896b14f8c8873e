#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes, test-only AARs into target/test-classes), links src/main/res with the AARs' resources with
# Debian's aapt, writes the R classes, and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
framework_res=$1
android_all=$2
target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, classes dir
  local aar=$1 dir=$unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    python3 "$base/build/fix_aar_res.py" "$dir/res"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/versions/*' > /dev/null
  done
  return 0
}
res_args=()
for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
for aar in "$target"/aars/all/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

[ -f "$target/android-extra.apk" ] || python3 "$base/build/android_extra.py" "$android_all" "$framework_res" "$target/android-extra.apk"

# One resource table for the app and every library; the R classes from its symbols (build/library_r.py).
rm -rf "$target/generated-sources/r" "$target/aapt" && mkdir -p "$target/generated-sources/r" "$target/aapt"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework_res" -I "$target/android-extra.apk" \
  -J "$target/aapt" --output-text-symbols "$target" -F "$target/resources.ap_" 2>&1 | { grep -v 'ResourceType W\|Package not found' || true; }
python3 "$base/build/library_r.py" "$target/R.txt" "$unpacked" "$target/generated-sources/r"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.bralevo.unified
PROPS
