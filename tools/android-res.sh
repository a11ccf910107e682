#!/usr/bin/env bash
# What Maven cannot do for an Android app: unpacks the AARs that maven-dependency-plugin copied into
# target/aar (the app's) and target/aar-test (those the tests add), puts their classes on the class
# path, and has aapt make R (the app's and that of every AAR with resources) and the resource APK
# from the manifest, res and assets.
# Usage: android-res.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
res=()
packages=()
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  name=$(basename "$file" .aar)
  if [ "$file" = "$target/aar-test/$name.aar" ] && [ -f "$target/aar/$name.aar" ]; then continue; fi
  aar=${file%.aar}
  rm -rf "$aar"
  unzip -q "$file" -d "$aar"
  if [ "$file" = "$target/aar-test/$name.aar" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/test-classes"
    continue
  fi
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$target/classes"; fi
  if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
