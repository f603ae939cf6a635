#!/bin/bash
# Unpacks the AARs that Maven copied (classes into the class path, resources beside them),
# runs Debian's aapt over the app's and the libraries' resources, and writes the library R classes
# and Robolectric's test_config.properties.
# Usage: aapt.sh <build dir> <framework-res.apk>
set -e
out=$(realpath "$1"); framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/aar-res" "$out/test-classes/com/android/tools"
res_args=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out/classes"
    done
    if [ -d "$dir/res" ]; then
      # Library resources are written for aapt2; this aapt needs four rewrites.
      find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
gen="$out/aapt-gen"; rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" -F "$out/app.ap_" -J "$gen"
# aapt writes a single R.java; library code reads its own package's R.
r=$(find "$gen" -name R.java | head -1)
rm -rf "$out/generated-sources/r"
for p in "${pkgs[@]}"; do
  [ "$p" = com.lanlazo.androidinput ] && continue
  d="$out/generated-sources/r/${p//.//}"; mkdir -p "$d"
  sed "s/^package .*;/package $p;/" "$r" > "$d/R.java"
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lanlazo.androidinput
EOF
