#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (v1) for a plain-JVM Maven build.
#   - installs aapt, android-framework-res (and unzip, perl; tesseract-ocr, tesseract-ocr-eng for the OCR
#     stand-in) from Debian if missing
#   - unzips the AARs that Maven resolved (list written by maven-dependency-plugin:build-classpath)
#   - R.java for the app package (aapt) and for every AAR with an R.txt (its symbols, the app's ids)
#   - a resource package (resources.ap_: resources.arsc + binary manifest + compiled xml + assets)
#     that Robolectric loads through com/android/tools/test_config.properties
# Usage: android-resources.sh <project basedir> <project build directory> <local Maven repository>
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build directory}
REPO=${3:-$HOME/.m2/repository}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/aapt
APK=$OUT/resources.ap_

ensure_tools() {
  local missing=()
  command -v aapt  >/dev/null 2>&1 || missing+=(aapt)
  [ -f "$FRAMEWORK_RES" ]         || missing+=(android-framework-res)
  command -v unzip >/dev/null 2>&1 || missing+=(unzip)
  command -v perl  >/dev/null 2>&1 || missing+=(perl)
  command -v tesseract >/dev/null 2>&1 || missing+=(tesseract-ocr)
  ls /usr/share/tesseract-ocr/*/tessdata/eng.traineddata >/dev/null 2>&1 || missing+=(tesseract-ocr-eng)
  [ ${#missing[@]} -eq 0 ] && return 0
  echo "[android-resources] installing Debian packages: ${missing[*]}" >&2
  local sudo="" log="$BUILD/apt-install.log"
  if [ "$(id -u)" -ne 0 ]; then sudo="sudo -n"; fi
  mkdir -p "$BUILD"
  export DEBIAN_FRONTEND=noninteractive
  if ! { $sudo apt-get install -y -q --no-install-recommends "${missing[@]}" \
         || { $sudo apt-get update -q && $sudo apt-get install -y -q --no-install-recommends "${missing[@]}"; }; \
       } >"$log" 2>&1; then
    tail -20 "$log" >&2
    echo "[android-resources] could not install ${missing[*]} (see $log)" >&2
    exit 1
  fi
}

manifest_package() {  # the package attribute of the <manifest> element
  tr '\n\r\t' '   ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

# Unzip the AARs listed in target/aars/<set>.classpath (maven-dependency-plugin:build-classpath) to
# target/aars/<set>/<groupId>.<artifactId>.<version>/ and print those folders, in the listed order.
# Folders of AARs no longer listed are removed.
extract_aars() {
  local set=$1 f d rel keep=()
  local list="$BUILD/aars/$set.classpath"
  mkdir -p "$BUILD/aars/$set"
  if [ -s "$list" ]; then
    while IFS= read -r f; do
      [ -n "$f" ] || continue
      case "$f" in
        "$REPO"/*) rel=${f#"$REPO"/}; rel=$(dirname "$rel") ;;    # groupId path/artifactId/version
        *)         rel=$(basename "$f" .aar) ;;
      esac
      d="$BUILD/aars/$set/${rel//\//.}"
      keep+=("$d")
      if [ ! -f "$d/.extracted" ] || [ "$f" -nt "$d/.extracted" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$f" -d "$d"
        if [[ $rel != androidx/* ]] && needs_jetifier "$d"; then         # built on the support library: rewrite it to AndroidX
          java -cp "$BUILD/jetifier/*" "$BASEDIR/tools/Jetify.java" "$f" "$d.jetified.aar" >&2
          rm -rf "$d"; mkdir -p "$d"
          unzip -q -o "$d.jetified.aar" -d "$d"; rm -f "$d.jetified.aar"
        fi
        fix_res_for_aapt1 "$d/res"
        touch "$d/.extracted"
      fi
      echo "$d"
    done < <(tr ':' '\n' < "$list"; echo)     # (the file has no final newline)
  fi
  for d in "$BUILD/aars/$set"/*/; do
    d=${d%/}
    [ -d "$d" ] || continue
    [[ " ${keep[*]-} " == *" $d "* ]] || rm -rf "$d"
  done
}

# An AAR whose classes or res name the old support library (android.support.*, not its annotations alone).
needs_jetifier() {
  local d=$1 hits=""
  if [ -f "$d/classes.jar" ]; then
    hits=$( { unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true; } \
            | { grep -aoE 'android/support/[a-z0-9]+/[A-Za-z]' || true; } | { grep -v 'android/support/annotation/' || true; } | sort -u)
  fi
  if [ -z "$hits" ] && [ -d "$d/res" ]; then
    hits=$(grep -rlE '<android\.support\.' "$d/res" 2>/dev/null || true)
  fi
  [ -n "$hits" ]
}

# AARs are built with aapt2; a few constructs in their res/ are aapt2-only. Rewrite them for aapt v1:
#   <id name="x"/>                      ->  <item type="id" name="x"/>
#   <attr name="android:x" format="y"/> ->  <attr name="android:x"/>   (aapt v1: "already defined")
fix_res_for_aapt1() {
  local res=$1 x
  [ -d "$res" ] || return 0
  for x in "$res"/values*/*.xml; do
    [ -f "$x" ] || continue
    perl -0pi -e '
      s{<id\s+([^>]*?)\s*/>}{<item type="id" $1/>}g;
      s{<id\s+([^>]*?)\s*>\s*</id>}{<item type="id" $1/>}g;
      s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{<attr$1$2}g;
      s{<attr\b([^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{<attr$1}g;
    ' "$x"
  done
}

ensure_tools
mapfile -t MAIN_AARS < <(extract_aars main)
extract_aars test >/dev/null

APP_PKG=$(manifest_package "$MANIFEST")
[ -n "$APP_PKG" ] || { echo "no package attribute in $MANIFEST" >&2; exit 1; }

# Resource priority (aapt: left-most -S wins): the app, then the AARs in Maven's resolution order
# (direct dependencies before what they depend on, roughly as the Android Gradle plugin does).
RES_ARGS=(-S "$APP_RES")
declare -A RTXT=()          # library package -> its R.txt file(s): R class = those symbols only
FULL_PKGS=()                # library packages with res/ but no R.txt: full R via aapt --extra-packages
LIB_ASSETS=()
INPUTS=("$MANIFEST" "$APP_RES" "$BUILD/aars/main.classpath")
for d in "${MAIN_AARS[@]}"; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res"); INPUTS+=("$d/res"); has_res=1
  fi
  [ -d "$d/assets" ] && LIB_ASSETS+=("$d/assets")
  p=$(manifest_package "$m")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  if [ -s "$d/R.txt" ]; then
    RTXT[$p]="${RTXT[$p]-}$d/R.txt"$'\n'
  elif [ $has_res = 1 ] && [[ " ${FULL_PKGS[*]-} " != *" $p "* ]]; then
    FULL_PKGS+=("$p")
  fi
done

# Up to date?  (nothing under the inputs is newer than the last resource package)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${INPUTS[@]}" -newer "$APK" -print -quit 2>/dev/null)" ] \
   && { [ ! -d "$APP_ASSETS" ] || [ -z "$(find "$APP_ASSETS" -newer "$APK" -print -quit)" ]; }; then
  echo "[android-resources] up to date"
  exit 0
fi

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"

# Assets: libraries first, then the app's own (which win).
ASSET_ARGS=()
if [ ${#LIB_ASSETS[@]} -gt 0 ] || [ -d "$APP_ASSETS" ]; then
  mkdir -p "$OUT/assets"
  for a in "${LIB_ASSETS[@]}"; do cp -R "$a/." "$OUT/assets/"; done
  [ -d "$APP_ASSETS" ] && cp -R "$APP_ASSETS/." "$OUT/assets/"
  ASSET_ARGS=(-A "$OUT/assets")
fi

EXTRA=()
if [ ${#FULL_PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${FULL_PKGS[*]}")"); fi

CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST"
     -I "$FRAMEWORK_RES"
     "${RES_ARGS[@]}"
     "${ASSET_ARGS[@]}"
     -J "$GEN"
     "${EXTRA[@]}"
     --output-text-symbols "$OUT"
     -F "$APK")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
echo "[android-resources] aapt: $(( ${#RES_ARGS[@]} / 2 )) res folders; R for $APP_PKG, ${#RTXT[@]} libraries from R.txt, ${#FULL_PKGS[@]} full"
"${CMD[@]}"

# Library R classes: every symbol of the library's R.txt, with the id aapt gave it in the app (target/aapt/R.txt).
# (This is what the Android Gradle plugin does; far smaller than a full copy of R per library.)
gen_library_r() {  # <package> <R.txt files...>
  local pkg=$1; shift
  local dir="$GEN/${pkg//.//}"
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); app[k] = v; next }
    NF >= 4 {
      k = $2 " " $3
      if (!(k in app)) { missing++; next }
      if (seen[k]++) next
      t = $2
      if (!(t in body)) order[++n] = t
      body[t] = body[t] "    public static final " $1 " " $3 " = " app[k] ";\n"
    }
    END {
      print "/* Generated from the library R.txt with the ids of the app resource table. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) {
        t = order[i]
        print "  public static final class " t " {\n    private " t "() {}"
        printf "%s", body[t]
        print "  }"
      }
      print "}"
      if (missing) printf "[android-resources] %s: %d symbols of its R.txt are not in the app table (skipped)\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" "$@" > "$dir/R.java"
}
# com.lorbedor.data.R and com.lorbedor.domain.R: the lower layers' own names for the app's R (same ids)
if [ "$APP_PKG" = com.lorbedor ]; then
  mkdir -p "$GEN/com/lorbedor/data"
  sed 's/^package com\.lorbedor;/package com.lorbedor.data;/' "$GEN/com/lorbedor/R.java" > "$GEN/com/lorbedor/data/R.java"
  mkdir -p "$GEN/com/lorbedor/domain"
  sed 's/^package com\.lorbedor;/package com.lorbedor.domain;/' "$GEN/com/lorbedor/R.java" > "$GEN/com/lorbedor/domain/R.java"
fi
for p in "${!RTXT[@]}"; do
  mapfile -t files < <(printf '%s' "${RTXT[$p]}")
  gen_library_r "$p" "${files[@]}"
done
