#!/bin/sh
# sh tools/android-res.sh BASEDIR BUILDDIR  (exec-maven-plugin, generate-sources; after dependency:build-classpath)
set -eu
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml        # aapt insists on this file name
GEN=$OUT/generated-sources/r
for c in aapt unzip; do command -v $c >/dev/null 2>&1 || { echo "$c missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$OUT/aar" "$GEN"; mkdir -p "$OUT/aar" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"
aars() { if [ -f "$1" ]; then tr ':' '\n' < "$1" | grep '\.aar$' || true; fi; }   # Maven order: direct deps first
aars "$OUT/aar-main.txt" > "$OUT/aar/main.lst"
aars "$OUT/aar-test.txt" | grep -vxF -f "$OUT/aar/main.lst" > "$OUT/aar/test.lst" || true
RES=""; PKGS=""; n=0
for kind in main test; do
  if [ $kind = main ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi   # already on javac/surefire classpaths
  while read -r aar; do
    n=$((n+1)); d=$OUT/aar/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
    if [ $kind = test ]; then continue; fi
    if [ -d "$d/res" ]; then
      # aapt2-era syntax -> aapt 1: <id name=x/>; format= on android: attrs in styleables; forward @id/ refs
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      RES="$d/res $RES"      # reversed: deepest deps first; each later -S overlays (overrides) earlier ones
    fi
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then   # library code references its own R class
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
    fi
  done < "$OUT/aar/$kind.lst"
done
rm -f "$OUT/classes/META-INF/services/javax.annotation.processing.Processor"
set -- -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" -J "$GEN" -F "$OUT/app.ap_"
for r in $RES; do set -- "$@" -S "$r"; done
set -- "$@" -S "$BASE/src/main/res"                 # app res last = wins
if [ -d "$BASE/src/main/assets" ]; then set -- "$@" -A "$BASE/src/main/assets"; fi
if [ -n "$PKGS" ]; then set -- "$@" --extra-packages "${PKGS#:}"; fi
echo "aapt: $(echo $RES | wc -w) library res dirs; R classes for ${PKGS#:}"
aapt package "$@"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$OUT/app.ap_" \
  > "$OUT/test-classes/com/android/tools/test_config.properties"
