#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. extract every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. put each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main AARs)
#     or target/test-classes (test-only AARs), which are on Maven's class paths
#  3. run Debian's aapt 1 over the app res + every AAR res dir -> R.java (app + library
#     packages) and a binary resources apk for Robolectric
#  4. gather the sources to compile into target/src-selected: each folder or file that
#     sources.list names (relative to src/main/java), and every stubs/<library>/ folder
# usage: android-prepare.sh <basedir> <builddir> <app.package> [classes-only AARs] [extra R packages, colon separated]
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:?builddir}
APP_PKG=${3:?app package}
CLASSES_ONLY=",${4:-},"   # AARs whose res/ must not be linked (e.g. support-compat clashes with androidx.core)
OWN_PKGS=${5:-}           # the project's library packages that read their own R
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS="$OUT/aars"
rm -rf "$AARS"
mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes"

extract() { # <zip file> <dest dir>: unzip if installed (1.4 s for 33 AARs), else the JDK's jar (5.4 s)
  local zip dest
  zip=$(readlink -f "$1"); mkdir -p "$2"; dest=$(readlink -f "$2")
  if command -v unzip >/dev/null; then unzip -qo "$zip" -d "$dest"; else (cd "$dest" && jar xf "$zip"); fi
}

explode() { # <aar file> <classes dest>
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  mkdir -p "$dir"
  extract "$aar" "$dir"
  if [ -f "$dir/classes.jar" ]; then
    extract "$dir/classes.jar" "$dest"
  fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
  fi
  # aapt 1 does not understand two aapt2-era idioms found in AAR values files:
  #  <id name="x"/>                       -> <item type="id" name="x"/>
  #  <attr format="float" name="android:alpha"/> inside a declare-styleable
  #     (aapt 1 reads it as a re-definition of a framework attr)  -> drop the format
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
  fi
  echo "$dir"
}

RES_ARGS=()
PKGS=()
for aar in "$OUT"/aar-files/main/*.aar; do
  [ -f "$aar" ] || continue
  dir=$(explode "$aar" "$OUT/classes")
  artifact=$(basename "$aar" .aar | sed -E 's/-[0-9][0-9A-Za-z.+-]*$//')
  case "$CLASSES_ONLY" in *",$artifact,"*) echo "classes only: $artifact"; continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  # a library needs its own R class if it has resources or an R.txt with symbols
  if { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; } || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
for aar in "$OUT"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  explode "$aar" "$OUT/test-classes" >/dev/null
done

GEN="$OUT/generated-sources/aapt"
APK_DIR="$OUT/aapt"
mkdir -p "$GEN" "$APK_DIR"
EXTRA=$(printf '%s\n' "${PKGS[@]}" $(echo "$OWN_PKGS" | tr : ' ') | sort -u | paste -sd: -)

CMD=("$AAPT" package -f -m
  --auto-add-overlay
  --min-sdk-version 21 --target-sdk-version 29
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  -S "$BASE/src/main/res" "${RES_ARGS[@]}"
  -J "$GEN"
  -F "$APK_DIR/resources.ap_")
[ -n "$EXTRA" ] && CMD+=(--extra-packages "$EXTRA")
if [ -d "$BASE/src/main/assets" ]; then CMD+=(-A "$BASE/src/main/assets"); fi
printf '%q ' "${CMD[@]}" > "$APK_DIR/aapt-command.txt"; echo >> "$APK_DIR/aapt-command.txt"
"${CMD[@]}"
cp "$BASE/src/main/AndroidManifest.xml" "$APK_DIR/AndroidManifest.xml"
echo "aapt: $(ls "$GEN"/$(echo "$APP_PKG" | tr . /)/R.java) + ${#PKGS[@]} library R classes, apk $(stat -c %s "$APK_DIR/resources.ap_") bytes"

# 4. the sources: what sources.list names, plus the stand-ins in stubs/*/
SRC="$OUT/src-selected"
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && { grep -v '^\s*\(#\|$\)' "$BASE/sources.list" || true; } | while read -r p; do
  case "$p" in '!'*) rm -rf "$SRC/${p#!}"; continue;; esac   # !path: left out of a folder named above
  [ -e "$p" ] || { echo "sources.list: no such path $p" >&2; exit 1; }
  cp -r --parents "$p" "$SRC/"
done)
for d in "$BASE"/stubs/*/; do [ -d "$d" ] && cp -r "$d". "$SRC/"; done
echo "sources: $(find "$SRC" -name '*.java' | wc -l) java, $(find "$SRC" -name '*.kt' | wc -l) kotlin"
