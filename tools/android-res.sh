#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar/<scope>/<artifact>/, puts their classes on the class path (target/classes,
# or target/test-classes for test AARs), links the app's and the AARs' resources with Debian's
# aapt, compiles the generated R classes and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
APK=$T/app.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Up to date when the apk is newer than the manifest, the res files, the AARs and this script.
if [ -f "$APK" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res $T/aar tools/android-res.sh -newer "$APK" -print -quit)" ]; then
  exit 0
fi

mkdir -p $T/classes $T/test-classes $T/generated-r
res_args=()
packages=()
for aar in $T/aar/*/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case "$aar" in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=, format= on android: attrs, nor @id/ before its +id.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
      -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf $T/generated-r && mkdir -p $T/generated-r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" -J $T/generated-r --custom-package res \
  --extra-packages "$extra" -F $APK
javac -nowarn -d $T/classes $(find $T/generated-r -name R.java) || { rm -f $APK; exit 1; }

mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$APK" > $T/test-classes/com/android/tools/test_config.properties
