#!/usr/bin/env bash
# usage: aapt2-link.sh <app module basedir> <dir with unpacked AARs> <target dir>
# Compiles every AAR's res/ and the app's res/ with aapt2 and links them against the API-29
# framework-res.apk (Debian packages aapt + android-framework-res) into
#   <target>/aapt/resources.ap_, library R.java files into <target>/generated-sources/aapt.
# Resource ids of com.gartaria are pinned with --stable-ids generated from the hand-written R.java
# (the aapt-generated com/gartaria/R.java is deleted: the hand-written one is compiled).
set -euo pipefail
base=$1; aars=$2; target=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.gartaria
gen=$target/generated-sources/aapt
out=$target/aapt
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out/flat"
manifest=$base/src/main/AndroidManifest.xml

rjava=$base/src/main/java/${APP_PKG//.//}/R.java
if [ -f "$rjava" ]; then
  # style fields are mangled (Theme_App <- Theme.App): take the real names from the app's res
  { grep -rhoE '<style[^>]* name="[^"]+"' "$base/src/main/res" 2>/dev/null || true; } \
    | sed -E 's/.*name="([^"]+)"/\1/' | awk '{m=$0; gsub(/[.-]/,"_",m); print m" "$0}' > "$out/style-names.txt"
  awk -v pkg=$APP_PKG -v styles="$out/style-names.txt" '
    BEGIN { while ((getline l < styles) > 0) { split(l, a, " "); sn[a[1]] = a[2] } }
    /class [a-z]+/ { if (match($0, /class [a-z]+/)) type = substr($0, RSTART+6, RLENGTH-6) }
    /int [A-Za-z0-9_]+ *= *0x7f[0-9a-fA-F]+/ {
      match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART+4, RLENGTH-4)
      match($0, /0x7f[0-9a-fA-F]+/); id = substr($0, RSTART, RLENGTH)
      if (type == "style" && (name in sn)) name = sn[name]
      print pkg ":" type "/" name " = " id
    }' "$rjava" > "$out/stable-ids.txt"
fi

overlays=(); pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # androidx.core 1.7+ names android:lStar (API 31), which the API-29 framework-res lacks: drop it here
    # and, after the link, point R.styleable.ColorStateListItem_android_lStar at the library's own lStar.
    grep -rl 'name="android:lStar"' "$d/res" 2>/dev/null | xargs -r sed -i '/<attr name="android:lStar"\/>/d' || true
    aapt2 compile --dir "$d/res" -o "$out/flat/$(basename "$d").zip"
    overlays+=(-R "$out/flat/$(basename "$d").zip")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
# libraries as overlays, the app last so that its values win
args=(link -I "$FRAMEWORK" --manifest "$manifest" --auto-add-overlay
      "${overlays[@]}" -R "$out/flat/app.zip"
      --extra-packages "$extra" --java "$gen" -o "$out/resources.ap_")
[ -s "$out/stable-ids.txt" ] && args+=(--stable-ids "$out/stable-ids.txt")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
echo "aapt2 ${args[*]}" > "$out/aapt2-command.txt"
aapt2 "${args[@]}"
rm -f "$gen/${APP_PKG//.//}/R.java"
grep -rl 'ColorStateListItem_lStar=' "$gen" | xargs -r sed -i -E \
  's/^( *public static (final )?int )ColorStateListItem_lStar=([0-9]+);/&\n\1ColorStateListItem_android_lStar=\3;/' || true

cp "$manifest" "$out/AndroidManifest.xml"
echo "aapt2-link: ${#pkgs[@]} AARs, $(stat -c %s "$out/resources.ap_") bytes -> $out/resources.ap_"
