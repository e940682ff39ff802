#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that the dependency plugin copied into
# target/aar, puts their classes on the class paths, and links their resources with the app's
# src/main/res through Debian's aapt2 into target/aapt/resources.apk and the R classes that
# Robolectric and the code use.
set -euo pipefail
cd "$(dirname "$0")"
T=target
unpack() { # $1: folder of .aar files, $2: classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$2"; fi
    done
  done
}
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

rm -rf $T/aapt $T/generated-sources/r && mkdir -p $T/aapt/compiled $T/generated-sources/r
libs="" packages=""
for d in $T/aar/main/*/; do
  if [ ! -d "$d/res" ]; then continue; fi
  name=$(basename "$d")
  aapt2 compile --dir "$d/res" -o $T/aapt/compiled/$name.zip
  libs="$libs $T/aapt/compiled/$name.zip"
  if [ -d "$d/res/values" ]; then
    # drop comments first: one manifest names a second package inside a comment
    packages="$packages $(sed '/<!--/,/-->/d' "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)"
  fi
done
# androidx.cardview's R is src/main/java/androidx/cardview/R.java; src/main/stable-ids.txt keeps its ids
packages=$(echo $packages | tr ' ' '\n' | grep -vx androidx.cardview | sort -u | paste -sd:)
echo $libs > $T/aapt/libs.txt
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -o $T/aapt/resources.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids src/main/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$packages" -R @$T/aapt/libs.txt -R $T/aapt/app.zip

# Robolectric reads the manifest and the linked resources from this file on the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.apk
android_custom_package=com.solnoria.skincare
PROPS
