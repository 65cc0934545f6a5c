#!/bin/bash
# Called by exec-maven-plugin in generate-sources.
#  1. puts the classes of every unpacked AAR on the class path
#     (main AARs -> target/classes, test-only AARs -> target/test-classes)
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/,
#     writing R.java for the app and for each AAR package, and the
#     resource APK that Robolectric loads (binary resources mode).
#  3. copies the .kt files that compile (all but those matching <kotlin-excludes>) to target/kt-src
# usage: android-res.sh <basedir> <builddir> <framework-res.apk> <kotlin-excludes>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; KT_EXCLUDES=${4:-^$}
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

unz() {  # unzip archive $1 into dir $2 (unzip is much faster than one JVM per 'jar xf')
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
extract() {  # extract the classes of jar $1 into dir $2
  unz "$1" "$2"; rm -f "$2/META-INF/MANIFEST.MF"
}

shopt -s nullglob
# copy-dependencies put the .aar files in $OUT/aar/{main,test}; unpack each into a folder
for f in "$OUT"/aar/main/*.aar "$OUT"/aar/test/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unz "$f" "$d"
  # aapt v1 rejects <attr format=".." name="android:x"/> inside <declare-styleable>
  # ("Attribute android:x has already been defined", e.g. constraintlayout 2.x); aapt2 accepts it.
  # The format is redundant for framework attributes, so drop it.
  # aapt v1 also rejects aapt2's short form <id name="x"/> (lifecycle 2.3, savedstate 1.1):
  # rewrite it as <item type="id" name="x"/>.
  for v in "$d"/res/values*/*.xml; do
    sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
              -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"
  done
  # aapt v1 fails on "@id/x" when x is only declared (with @+id) later or in another file
  # (material 1.4, pictureselector 3.11 layouts); "@+id/x" means the same and always links.
  for v in "$d"/res/layout*/*.xml "$d"/res/menu*/*.xml "$d"/res/xml*/*.xml; do
    sed -i -e 's#"@id/#"@+id/#g' "$v"
  done
done
S_ARGS=(); PKGS=()
for d in "$OUT"/aar/main/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$OUT/classes"
  for j in "$d"/libs/*.jar; do extract "$j" "$OUT/classes"; done
  # The old support library (com.android.support, android.arch) is here only for the classes that
  # Glide 3 / ARouter link against; its resources clash with androidx's, so leave them out.
  case $(basename "$d") in com.android.support.*|android.arch.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
for d in "$OUT"/aar/test/*/; do
  d=${d%/}; n=$(basename "$d")
  [ -d "$OUT/aar/main/$n" ] && continue        # already on the main class path
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$OUT/test-classes"
done

rm -rf "$OUT/kt-src"; mkdir -p "$OUT/kt-src"
(cd "$BASE/src/main/java" && find . -name '*.kt' | { grep -Ev "$KT_EXCLUDES" || true; } | while read -r f; do
  mkdir -p "$OUT/kt-src/$(dirname "$f")"; cp "$f" "$OUT/kt-src/$f"; done)

PKGS+=(com.zenmevex.base)   # the R that the base package imports
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
