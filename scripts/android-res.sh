#!/usr/bin/env bash
# Compiles the app's resources with those of its AARs (Debian's aapt), generates the R classes,
# puts the AARs' classes on the class path (unpacked into the output folder) and writes
# Robolectric's test_config.properties. Called by the pom in generate-sources.
set -euo pipefail
base=$1
build=$2
aars=$build/aars
res=$build/aar-res
gen=$build/generated-sources/r
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$gen" "$res"

args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$build/aar-unpacked/$name/
  [ -d "$dir" ] || { mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar"); }
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && (cd "$build/classes" && unzip -qo "$jar")
  done
  # The support library's classes are there for uCrop alone; its resources clash with androidx's.
  case $name in appcompat-v7-*|support-*|animated-vector-drawable-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "$res/$name"
    cp -r "$dir/res" "$res/$name"
    # This aapt (Android 10) reads no <id name=.../> and lacks the API 31 attribute lStar.
    find "$res/$name" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
    args+=(-S "$res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$build/resources.ap_" \
  --extra-packages "$extra"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralvavel.app
PROPS
