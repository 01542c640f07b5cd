#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that Maven copied to target/aars/{main,test}: their classes go into
#     target/classes (test AARs: target/test-classes), their resources are rewritten for Debian's aapt;
#  2. runs aapt: R into target/generated-sources/r, resources and assets into target/resources.ap_;
#  3. writes the config Robolectric reads to find the manifest and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

unpack() { # $1 = aar folder, $2 = classes folder
  mkdir -p "$2"
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    out="$T/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -e "$out/.done-$1" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
      for j in "$out"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i \
          -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' {} +
      fi
      touch "$out/.done-$1"
    fi
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

res_args=(-S src/main/res)
packages=()
for aar in "$T/aars/main"/*.aar; do
  out="$T/aar-unpacked/$(basename "$aar" .aar)"
  [ -d "$out/res" ] && res_args+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mygithub.TVPlayer5010_2.osdY2
PROPS
