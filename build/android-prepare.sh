#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes, which is on the
# compile and test class paths; resources for aapt), then builds the resource table and the R classes
# with Debian's aapt, and tells Robolectric where the manifest, resource table and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars; gen=target/generated-sources/aapt; classes=target/classes
mkdir -p "$classes" "$gen" target/test-classes/com/android/tools
packages=(); resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects three forms these resources use: rewrite the unpacked copies
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg"); resdirs+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" --auto-add-overlay \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -F target/multiui.ap_ -J "$gen" --extra-packages "$extra"
python3 build/swap-types.py target/multiui.ap_ "$gen"
# the committed R of the app is the source; aapt's copy of it stays out
rm -f "$gen/com/caltenor/multiui/R.java"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/multiui.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.caltenor.multiui
PROPS
