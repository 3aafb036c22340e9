#!/bin/bash
# AARs into target/classes; app and library res through Debian's aapt into target/res.apk and R.
set -eu
cd "$(dirname "$0")"
C=target/classes S=() P=()
mkdir -p $C target/r
for f in target/dependency/*.aar; do
  d="${f%.aar}"
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $C; fi; done
  # androidx copies of the support resources make aapt fail
  if [ -d "$d/res" ] && [[ $d != */androidx.* ]]; then S+=(-S "$d/res"); fi
  # library code reads its own R class; an empty R.txt means it has none
  if [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ]; then continue; fi
  P+=($(grep -oE '(^|\s)package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/res.apk \
  --extra-packages $(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)
javac -nowarn -d $C $(find target/r -name R.java)
