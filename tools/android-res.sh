#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar/main (compile/runtime scope) and target/aar/test (test scope only).
#  1. explodes every AAR; its classes.jar (and libs/*.jar) is unzipped into target/classes
#     (test AARs: target/test-classes), so javac, kotlinc and surefire see the classes;
#  2. patches the AARs' res/ for aapt v1;
#  3. aapt package: app res + every AAR's res -> target/resources.ap_ (for Robolectric) and
#     R.java for the app package (the manifest's package) + target/R.txt;
#  4. R.java for every library package (from its R.txt, with the app's ids).
# Needs: apt-get install -y aapt android-framework-res unzip
# Usage: android-res.sh <project basedir> <build directory>
set -euo pipefail
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR=$OUT/aar
X=$AAR/exploded
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
STAMP=$AAR/.done

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res: $tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Skip when no input is newer than the last run (and its outputs are still there).
inputs=("$BASE/pom.xml" "$MANIFEST" "$AAR/main"); [ -d "$APP_RES" ] && inputs+=("$APP_RES"); [ -d "$AAR/test" ] && inputs+=("$AAR/test"); [ -d "$APP_ASSETS" ] && inputs+=("$APP_ASSETS")
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -f "$OUT/R.txt" ] && [ -z "$(find "${inputs[@]}" -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$X" "$GEN" "$STAMP"; mkdir -p "$X/main" "$X/test" "$GEN" "$OUT/classes" "$OUT/test-classes"

# 1. explode; classes to the class path (META-INF too: kotlinc needs the *.kotlin_module files)
explode() { # $1 = .aar  $2 = classes dir  $3 = main|test
  local d=$X/$3/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}
for f in "$AAR"/main/*.aar; do [ -e "$f" ] && explode "$f" "$OUT/classes" main; done
for f in "$AAR"/test/*.aar; do [ -e "$f" ] && explode "$f" "$OUT/test-classes" test; done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# 2. AAR res/ (made for aapt2) -> acceptable to aapt v1
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_S=(); [ -d "$APP_RES" ] && APP_S=(-S "$APP_RES")
RES_ARGS=(); ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
declare -A RTXT=()   # library package -> its R.txt file(s)
for d in "$X"/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    # <id name="x"/> -> <item type="id" name="x"/>                 aapt: "Found tag id where item is expected"
    # <attr format="f" name="android:x"/> -> <attr name="android:x"/>  aapt: Attribute "android:x" has already been defined
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # "@id/x" -> "@+id/x" outside values/                           aapt: No resource found that matches the given name (at 'checkedButton' with value '@id/...')
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" != "$APP_PKG" ] && RTXT[$pkg]="${RTXT[$pkg]:-} $d/R.txt"
  fi
done

# 3. aapt v1. The first -S / -A that has a resource wins: the app's own res first.
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${APP_S[@]}" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$APK"
{ set +x; } 2>/dev/null

# 4. one R class per library package: the symbols of its R.txt with the ids aapt gave them
#    (aapt --extra-packages p1:p2:... also works, but puts all ~4800 symbols in every package: 2 MB of source each)
for pkg in "${!RTXT[@]}"; do
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; jt[$2 " " $3] = $1; next }
    { k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (k in seen) next
      seen[k] = 1
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END {
      printf "/* generated by android-res.sh from R.txt */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 0; i < n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
      if (missing) printf "android-res: %s: %d names in its R.txt have no resource here (from older versions of its deps), left out\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" ${RTXT[$pkg]} > "$dir/R.java"
done
touch "$STAMP"
