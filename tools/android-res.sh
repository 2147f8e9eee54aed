#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (maven-antrun-plugin), from the checkout's root.
#  1. stages src/main/java into target/staged-src, less the files listed in not-yet-built.txt;
#  2. unzips the AARs that copy-dependencies put in target/aar/{main,test}: their classes go on the class path
#     (target/classes, or target/test-classes for test-only AARs), their res/ is patched for aapt v1;
#  3. runs Debian's aapt over the app's and the AARs' resources: R.java for the app, the SDK and each library;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
root=$(pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.sydevo.backseatnavigator
# The SDK's own R classes: aapt writes them from the one resource table.
sdk_pkgs=com.norvinia.norvinia_player:com.norvinia.media

# 1. sources
rm -rf "$t/staged-src"
cp -r src/main/java "$t/staged-src"
{ grep -v '^\s*\(#\|$\)' not-yet-built.txt || true; } | while read -r path; do
  rm -rf "$t/staged-src/$path"
done

# 2. AARs
mkdir -p "$t/classes" "$t/test-classes" "$t/aar/x"
unzip_classes() { # aar-dir, destination
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
    unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]
  done
}
res_dirs=()
pkgs=()
aar_assets=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  x=$t/aar/x/$name
  [ -d "$x" ] && continue
  mkdir -p "$x"
  unzip -qo "$aar" -d "$x"
  if [ -f "$t/aar/main/$name.aar" ]; then
    unzip_classes "$x" "$t/classes"
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      # aapt v1 rewrites: <id name> -> <item type="id">, no format on android: attrs in styleables, @id -> @+id
      find "$x/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g; s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g' {} +
      find "$x/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  else
    unzip_classes "$x" "$t/test-classes"
  fi
done
for aar in "$t"/aar/main/*.aar; do
  x=$t/aar/x/$(basename "$aar" .aar)
  # AAR assets (threetenabp's zone rules) go into the resource apk beside the app's own
  [ -d "$x/assets" ] && aar_assets+=(-A "$x/assets")
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_dirs+=(-S "$x/res")
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$x/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "$sdk_pkgs" "${pkgs[@]}" | tr ':' '\n' | sort -u | grep -vx "$app_pkg" | paste -sd:)

# 3. aapt
rm -rf "$t/generated-sources/aapt"
mkdir -p "$t/generated-sources/aapt" "$t/android"
# assets: the app's and the AARs' (ThreeTenABP's time-zone data), merged into one folder
rm -rf "$t/android/assets" && mkdir -p "$t/android/assets"
for dir in src/main/assets "$t"/aar/x/*/assets; do
  [ -d "$dir" ] && [ -f "$t/aar/main/$(basename "$(dirname "$dir")").aar" -o "$dir" = src/main/assets ] && cp -r "$dir/." "$t/android/assets/"
done
assets=(-A "$t/android/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$fw" \
  -S src/main/res "${res_dirs[@]}" "${assets[@]}" "${aar_assets[@]}" \
  --custom-package "$app_pkg" --extra-packages "$extra" \
  -J "$t/generated-sources/aapt" -F "$t/android/resources.ap_"

# 4. Robolectric
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$app_pkg
EOF
