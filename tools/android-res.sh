#!/usr/bin/env bash
# Prepares the Android parts of the Maven build; exec-maven-plugin calls it in generate-sources, after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar-files/<scope>/<name>.aar.
#
#   usage: android-res.sh <project basedir> <project build dir>
#
# 0. Each AAR is unzipped to target/aar/<scope>/<name>/ (classes.jar, libs/, res/, assets/, R.txt, manifest).
# 1. AAR classes: each classes.jar (and libs/*.jar) of a test-scope AAR is unzipped into
#    target/test-classes, of any other AAR into target/classes; javac and surefire have both folders
#    on their class paths, while Maven itself puts no AAR there.
# 2. Resources, with Debian's aapt, from src/main/AndroidManifest.xml, src/main/res/ and every AAR's res/:
#      target/generated-sources/r/**/R.java   R for the app package and for every AAR package whose classes
#                                             use their R (android.support.v7.appcompat.R, ...)
#      target/android/resources.ap_           compiled resources + binary manifest: what Robolectric loads
#      target/generated-test-resources/android/com/android/tools/test_config.properties
#                                             tells Robolectric where the manifest and resource apk are
# Steps 0-2 are skipped when their outputs are newer than their inputs. After changing or removing an AAR
# dependency run `mvn clean`: stale .aar files and classes are not removed here.
set -euo pipefail

BASE=$(cd "${1:?project basedir}" && pwd)
TARGET=${2:?project build dir}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
AAR_FILES="$TARGET/aar-files"
AAR_DIR="$TARGET/aar"
R_DIR="$TARGET/generated-sources/r"
APK="$TARGET/android/resources.ap_"
CONFIG="$TARGET/generated-test-resources/android/com/android/tools/test_config.properties"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# --- aapt and the framework resources come from Debian (aapt cannot read Robolectric's android-all jar)
if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-res: installing aapt and android-framework-res with apt-get" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "android-res: need aapt, unzip and $FRAMEWORK: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

# --- 0. unzip the AARs that copy-dependencies left (again when an .aar is newer than its folder)
for aar in "$AAR_FILES"/*/*.aar; do
  [ -f "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  dir="$AAR_DIR/$scope/$(basename "$aar" .aar)"
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/AndroidManifest.xml"
  fi
done

# --- 1. AAR classes -> target/classes, target/test-classes
unzip_classes() {  # <aar dir> <destination>
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
CLASSES_STAMP="$TARGET/classes/META-INF/aar-classes.txt"
TEST_CLASSES_STAMP="$TARGET/test-classes/META-INF/aar-classes.txt"
if [ ! -f "$CLASSES_STAMP" ] || [ ! -f "$TEST_CLASSES_STAMP" ] \
   || [ -n "$(find "$AAR_DIR" -name classes.jar -newer "$CLASSES_STAMP" -print -quit)" ]; then
  mkdir -p "$TARGET/classes/META-INF" "$TARGET/test-classes/META-INF"
  : > "$CLASSES_STAMP"; : > "$TEST_CLASSES_STAMP"
  for lib in "$AAR_DIR"/*/*/; do
    lib=${lib%/}
    scope=$(basename "$(dirname "$lib")")
    if [ "$scope" = test ]; then
      unzip_classes "$lib" "$TARGET/test-classes"; basename "$lib" >> "$TEST_CLASSES_STAMP"
    else
      unzip_classes "$lib" "$TARGET/classes"; basename "$lib" >> "$CLASSES_STAMP"
    fi
  done
fi

# --- 2. resources: the app first (its resources win), then each AAR that the app uses at run time
res_args=(-S "$APP_RES")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
packages=()
for lib in "$AAR_DIR"/*/*/; do
  lib=${lib%/}
  [ "$(basename "$(dirname "$lib")")" = test ] && continue
  [ -f "$lib/AndroidManifest.xml" ] || continue
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res_args+=(-S "$lib/res")
  fi
  if [ -d "$lib/assets" ] && [ -n "$(ls -A "$lib/assets")" ]; then
    asset_args+=(-A "$lib/assets")
  fi
  # a library gets an R class when its own classes use it (the Android Gradle plugin makes one for every
  # library with resources; most support libraries never read theirs, and each R is the whole table: ~18k lines)
  # (grep -c, not -q: with pipefail, -q stopping early makes unzip die of SIGPIPE and the test fail)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -s "$lib/R.txt" ] && [ -f "$lib/classes.jar" ]; then
    refs=$(unzip -p "$lib/classes.jar" | grep -ac "${pkg//.//}/R\\\$" || true)
    [ "${refs:-0}" -gt 0 ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# --- up to date? (skip, so that javac does not recompile every R.java on each build)
STAMP="$TARGET/android/.stamp"
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -f "$CONFIG" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" "$AAR_DIR" "$0" -newer "$STAMP" -print -quit 2>/dev/null)" ] \
   && [ "$(cat "$STAMP")" = "$extra" ]; then
  exit 0
fi

rm -rf "$R_DIR" "$TARGET/android"
mkdir -p "$R_DIR" "$TARGET/android" "$(dirname "$CONFIG")"

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  --extra-packages "$extra" \
  -J "$R_DIR" \
  -F "$APK"

cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF

printf '%s' "$extra" > "$STAMP"
echo "android-res: R for $app_pkg + $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library packages; $(du -k "$APK" | cut -f1) KiB resource apk" >&2
