#!/bin/bash
# Unpacks the AAR dependencies that Maven resolved, puts their classes on the
# class path (by unzipping them into target/classes or target/test-classes),
# and runs Debian's aapt (v1) to make R.java for the app and every library
# package, plus the binary resource apk that Robolectric loads.
#
# usage: android-res.sh <basedir> <app-package> <extra-app-packages(colon list)> <framework-res.apk> <build-dir>
# reads: target/aars-main.txt, target/aars-test.txt (from dependency:build-classpath)
set -euo pipefail
BASE=$1; APP_PKG=$2; APP_EXTRA=$3; FRAMEWORK=$4
T=$5
AAR=$T/aar
GEN=$T/generated-sources/r
OUT=$T/android
mkdir -p "$AAR" "$GEN" "$OUT" "$T/classes" "$T/test-classes"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }

unpack() { # aar-file -> echo its unpacked dir
  local f=$1 d="$AAR/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true)
    # aapt2-only syntax that aapt v1 rejects:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/> (format on a framework attr) -> drop the format
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]* name="android:[^"]*")#\1\2#g' \
        -e 's#(<attr[^>]* name="android:[^"]*"[^>]*) format="[^"]*"#\1#g'
      #  forward references "@id/x" (aapt2 allows them, aapt v1 wants "@+id/x") in layouts, menus, xml ...
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$d/.done"
  fi
  echo "$d"
}

add_classes() { # unpacked-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  return 0
}

S_ARGS=(-S "$BASE/src/main/res")
PKGS=(); PKGDIRS=()
declare -A MAIN=()
# main (runtime-scope) AARs: classes to target/classes, res to aapt, in Maven's
# class-path order (dependents before dependencies, so overrides win)
for f in $(read_list "$T/aars-main.txt"); do
  MAIN[$f]=1
  d=$(unpack "$f")
  add_classes "$d" "$T/classes"
  if [ -d "$d/res" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && { PKGS+=("$p"); PKGDIRS+=("$d"); }
  fi
done
# test-only AARs (androidx.test:monitor, ...): classes to target/test-classes
for f in $(read_list "$T/aars-test.txt"); do
  [ -n "${MAIN[$f]:-}" ] && continue
  d=$(unpack "$f")
  add_classes "$d" "$T/test-classes"
done

EXTRA=$(printf '%s\n' "$APP_EXTRA" | tr ':' '\n' | sed '/^$/d' | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
# app R (manifest package) + the app's extra packages get the full R.java from aapt
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -A "$BASE/src/main/assets" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# every library package gets an R.java with just the symbols of its R.txt, valued from the app's R.txt
n=0
for i in "${!PKGS[@]}"; do
  p=${PKGS[$i]}; d=${PKGDIRS[$i]}
  [ -s "$d/R.txt" ] || continue
  f="$GEN/${p//.//}/R.java"
  [ -f "$f" ] && continue            # the same package from another AAR (or an app package)
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$p" '
    NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; kind[k]=$1; next }
    { k=$2" "$3; if (k in val && !(k in seen)) { seen[k]=1; t=$2; if (!(t in tl)) { tl[t]=1; order[++nt]=t }
        body[t]=body[t] "    public static " (kind[k]=="int[]" ? "final int[] " : "final int ") $3 " = " \
          (kind[k]=="int[]" ? val[k] : val[k]) ";\n" } }
    END { printf "/* generated from R.txt */\npackage %s;\n\npublic final class R {\n", pkg
          for (i=1;i<=nt;i++) { t=order[i]; printf "  public static final class %s {\n%s  }\n", t, body[t] }
          print "}" }' "$OUT/R.txt" "$d/R.txt" > "$f"
  n=$((n+1))
done
echo "android-res: $(( ${#S_ARGS[@]} / 2 )) res dirs, $n library R classes, apk $OUT/resources.ap_"
