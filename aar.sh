#!/bin/bash
# Unpacks the AARs that Maven copied to target/dependency into target/classes and compiles the app's
# and the libraries' res with Debian's aapt into target/res.apk and R classes (ANDROID-BUILD.md).
set -eu
cd "$(dirname "$0")"
C=target/classes S=() P=() A=()
mkdir -p $C target/r
if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
for f in target/dependency/*.aar; do
  d="${f%.aar}"
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $C; fi; done
  # androidx copies of the support-library resources make aapt fail ("already defined with incompatible format")
  if [ -d "$d/res" ] && [[ $d != */androidx.* ]]; then S+=(-S "$d/res"); fi
  # library code reads its own R class at run time; an empty R.txt means it has none
  if [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ]; then continue; fi
  P+=($(grep -oE '(^|\s)package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk "${A[@]}" -J target/r -F target/res.apk \
  --extra-packages $(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)
javac -nowarn -d $C $(find target/r -name R.java)
