#!/usr/bin/env bash
# Puts the AAR libraries on the class paths and makes the R classes with Debian's aapt.
# Called by Maven in generate-sources: android-resources.sh <basedir> <target>.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/aar-exploded
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# 1. Explode each AAR once; its jars go straight into the matching classes directory.
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt 1 rejects a format on android: attributes inside styleables.
      [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
      # and forward references to ids declared later in a layout.
      [ -d "$dir/res" ] && find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      echo "$scope" > "$dir/.scope"
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
  done
done

# 2. The androidx/material set wins; a support-library AAR keeps its resources only when its
#    classes use a symbol that the androidx set lacks (both define the same attrs).
modern=()
legacy=()
packages=()
for dir in "$exploded"/*/; do
  dir=${dir%/}
  [ "$(cat "$dir/.scope")" = main ] || continue
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$dir/res" ] || continue
  case $(basename "$dir") in
    com.android.support.*|android.arch.*) legacy+=("$dir") ;;
    *) modern+=("$dir") ;;
  esac
done

res_args=()
asset_args=()
for dir in "${modern[@]}"; do
  res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
done

pass1=$target/aapt-pass1
mkdir -p "$pass1"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="pass.one"/>\n' \
  > "$pass1/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$pass1/AndroidManifest.xml" \
  "${res_args[@]}" -I "$framework" -J "$pass1" --output-text-symbols "$pass1" > /dev/null
awk '{print $2" "$3}' "$pass1/R.txt" | sort -u > "$pass1/symbols"

for dir in "${legacy[@]}"; do
  awk '{print $2" "$3}' "$dir/R.txt" | sort -u | comm -23 - "$pass1/symbols" | awk '{print $2}' > "$dir/.missing"
  if [ -s "$dir/.missing" ] && unzip -p "$dir/classes.jar" | strings | grep -qFx -f "$dir/.missing"; then
    res_args+=(-S "$dir/res")
  fi
done

# Debian's framework resources are Android 10's: the manifest's Android 13 attribute, at its
# platform id.
later=$target/framework-later
mkdir -p "$later/res/values"
echo '<manifest package="android"/>' > "$later/AndroidManifest.xml"
echo '<resources><attr name="enableOnBackInvokedCallback" format="boolean"/>
  <public type="attr" name="enableOnBackInvokedCallback" id="0x0101066c"/></resources>' > "$later/res/values/attrs.xml"
aapt package -f -x -M "$later/AndroidManifest.xml" -S "$later/res" -F "$later/res.apk"

# 3. The app's resources first, so that they override the libraries'.
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" -I "$framework" -I "$later/res.apk" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$target" -F "$target/resources.ap_"
