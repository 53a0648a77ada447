#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt.
# Main AARs go into target/classes, test-only ones into target/test-classes; the app's and every
# AAR's R classes go into target/generated-sources/r, and Robolectric's test_config.properties
# points at the resources that aapt packed.
set -euo pipefail
out="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
exploded="$out/aars/exploded"
rm -rf "$exploded" "$out/generated-sources/r"
mkdir -p "$exploded" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"

res_args=()
packages=()
for aar in "$out"/aars/all/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$exploded/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$out/aars/main/$name.aar" ]; then target="$out/classes"; else target="$out/test-classes"; fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target"; fi
  [ -f "$out/aars/main/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=".."/> in values, formats on android: attrs, nor "@id/" in layouts.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(io.primer.android)
extra="$(IFS=:; echo "${packages[*]}")"

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

app_pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -1)"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
