#!/bin/bash
# Android steps of the Maven build (called by maven-antrun-plugin in generate-sources):
#   build/android.sh BUILD_DIR EXCLUDED_LIST
# 1. unpacks the AARs that maven-dependency-plugin copied (classes, jars, res, manifest), once;
# 2. makes their resources digestible by Debian's aapt 10, meaning unchanged (see README);
# 3. packages src/main/res with them: R.java for the app, every module package and every library package,
#    and BUILD_DIR/res.apk, the resource APK that Robolectric loads (test_config.properties);
# 4. compiles src/main/proto with protoc (lite);
# 5. merges the AARs' classes into BUILD_DIR/classes (main) and BUILD_DIR/test-libs (test-only AARs);
# 6. links src/main/java and src/test/java into BUILD_DIR/src-main and src-test, leaving out the paths
#    listed in EXCLUDED_LIST.
set -euo pipefail
B=$1; EXCLUDED=${2:-}
APP_PKGS=com.dorvario.calls:com.dorvario.contacts:com.dorvario.customers:com.dorvario.filechooser:com.dorvario.login:com.dorvario.main:com.dorvario.mvp:com.dorvario.navigation:com.dorvario.settings:com.dorvario.teams:com.dorvario.dateformat

unpack() {  # unpack FILES_DIR OUT_DIR
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    d="$2/$(basename "$f" .aar)"
    [ -d "$d" ] || unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
  done
}
unpack "$B/aar-files" "$B/aar"
unpack "$B/aar-test-files" "$B/aar-test"

# aapt 10 knows no <id name=".."/>, no format on a redeclared android: attr, and no forward @id/ reference
if [ ! -f "$B/aar/.fixed" ]; then
  grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$B"/aar/*/res/values*/ 2>/dev/null | while read -r f; do
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
  done
  mkdir -p "$B/aar-ids/res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$B"/aar/*/res/ 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$B/aar-ids/res/values/ids.xml"
  touch "$B/aar/.fixed"
fi

# resources: ours first, then each AAR's
S_ARGS=(-S src/main/res); LIB_PKGS=""
# a build directory may carry its own settings (another stub server port, say): BUILD_DIR/res-overlay wins
[ -d "$B/res-overlay" ] && S_ARGS=(-S "$B/res-overlay" "${S_ARGS[@]}")
for d in "$B"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # packages whose R is checked in under src/main/java keep theirs
  [ -f "src/main/java/${p//.//}/R.java" ] || LIB_PKGS="$LIB_PKGS:$p"
done
S_ARGS+=(-S "$B/aar-ids/res")
# assets: the AARs' (libphonenumber's metadata...) and src/main/assets, merged as Android does
if [ "$(cat "$B/assets.merged" 2>/dev/null)" != "$(ls "$B/aar-files")" ]; then
  rm -rf "$B/assets"; mkdir -p "$B/assets"
  for f in "$B"/aar-files/*.aar; do unzip -qq -o "$f" 'assets/*' -d "$B" 2>/dev/null || [ $? -eq 11 ]; done
  ls "$B/aar-files" > "$B/assets.merged"
fi
[ -d src/main/assets ] && cp -r src/main/assets/. "$B/assets/"
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${S_ARGS[@]}" -J "$B/generated-sources/r" -A "$B/assets" \
  --extra-packages "${LIB_PKGS#:}:$APP_PKGS" -F "$B/res.apk" --min-sdk-version 21 --target-sdk-version 29

# protobuf-lite messages of the data stores
rm -rf "$B/generated-sources/proto"; mkdir -p "$B/generated-sources/proto"
protoc --java_out=lite:"$B/generated-sources/proto" -Isrc/main/proto src/main/proto/*.proto

# library classes
merge() {  # merge JAR DIR (an empty jar makes unzip exit with 11)
  [ -f "$1" ] || return 0
  unzip -qq -n "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
}
mkdir -p "$B/classes" "$B/test-libs"
# the marker holds the list of AARs merged, so an AAR added to the pom is merged in too (unzip -n keeps the rest)
if [ "$(cat "$B/classes/.merged" 2>/dev/null)" != "$(ls "$B/aar")" ]; then
  for j in "$B"/aar/*/classes.jar "$B"/aar/*/libs/*.jar; do merge "$j" "$B/classes"; done
  ls "$B/aar" > "$B/classes/.merged"
fi
if [ ! -f "$B/test-libs/.merged" ]; then
  for j in "$B"/aar-test/*/classes.jar; do merge "$j" "$B/test-libs"; done
  touch "$B/test-libs/.merged"
fi
# Kotlin finds the AARs' top-level functions (isVisible, lifecycleScope, coil's load...) only through their
# META-INF/*.kotlin_module files, which the merge above leaves out
if [ "$(cat "$B/classes/.kotlin_modules" 2>/dev/null)" != "$(ls "$B/aar")" ]; then
  for j in "$B"/aar/*/classes.jar "$B"/aar/*/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -n "$j" 'META-INF/*.kotlin_module' -d "$B/classes" || [ $? -eq 11 ]
  done
  ls "$B/aar" > "$B/classes/.kotlin_modules"
fi

# Robolectric's view of the packaged app
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_resource_apk=$B/res.apk
android_custom_package=com.dorvario.ucaas
EOT

# sources: src/main/java and src/test/java less what is not yet in the build (a line "test/<path>"
# names a path under src/test/java)
rm -rf "$B/src-main" "$B/src-test"; cp -as "$PWD/src/main/java" "$B/src-main"
if [ -d src/test/java ]; then cp -as "$PWD/src/test/java" "$B/src-test"; else mkdir -p "$B/src-test"; fi
if [ -n "$EXCLUDED" ] && [ -f "$EXCLUDED" ]; then
  { grep -vE '^\s*(#|$)' "$EXCLUDED" || true; } | while read -r p; do
    case "$p" in test/*) rm -rf "$B/src-test/${p#test/}" ;; *) rm -rf "$B/src-main/$p" ;; esac
  done
fi
