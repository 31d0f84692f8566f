#!/bin/sh
# Run by Maven at generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs to target/aar.
# Unpacks each AAR's classes into target/classes, generates the AndroidX R classes and target/res.apk with aapt 1.
set -e
cd "$(dirname "$0")/target"
rm -rf x r fw
mkdir -p x r classes fw/res/values
res= pkgs=
for a in aar/*.aar; do
  d=x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # aapt 1 can't read aapt2's <id name=...> tag
    find "$d"/res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  pkgs="$pkgs $(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)

# a 1-attribute "android" package: android:lStar (API 31), which the API 29 framework-res.apk lacks
echo '<manifest package="android"/>' > fw/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > fw/res/values/attrs.xml

# app res first (it wins), AAR res as overlays. --custom-package keeps aapt from writing a second app R.
{
  aapt package -f -x -M fw/AndroidManifest.xml -S fw/res -F fw.apk &&
  aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -I fw.apk \
    -J r --custom-package androidx.core --extra-packages "$pkgs" -F res.apk
} > aapt.log 2>&1 || { cat aapt.log; exit 1; }
javac -nowarn -encoding UTF-8 -d classes $(find r -name R.java)
