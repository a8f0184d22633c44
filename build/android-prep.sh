#!/bin/bash
# Called by exec-maven-plugin.
#   android-prep.sh main <basedir> <builddir>  (generate-sources)
#       - unzips classes.jar (+ libs/*.jar) of every main AAR into target/classes
#       - runs aapt v1 over src/main/res + every AAR's res -> R.java (app + library packages) + resources.ap_
#   android-prep.sh test <basedir> <builddir>  (generate-test-sources)
#       - unzips classes.jar of every test-only AAR (androidx.test:monitor ...) into target/test-classes
set -euo pipefail
mode=$1; base=$2; out=$3

unzip_classes() { # <aar dir> <dest>
  local d=$1 dest=$2
  mkdir -p "$dest"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done; fi
  return 0
}

explode() { # <dir with *.aar>: unzip each x.aar into x/
  local f
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    rm -rf "${f%.aar}"; mkdir -p "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
  done
}

if [ "$mode" = test ]; then
  explode "$out/aars/test"
  for d in "$out"/aars/test/*/; do [ -d "$d" ] && unzip_classes "$d" "$out/test-classes"; done
  exit 0
fi

aars="$out/aars/main"
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$out/classes"

explode "$aars"
# aapt v1 compatibility fixes on the unpacked copies of AAR values (aapt2-era syntax):
#  - <id name="x"/>  ->  <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> (re-declares a framework attr) -> <attr name="android:x"/>
for f in "$aars"/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
         -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
         -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' "$f"
done
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  unzip_classes "$d" "$out/classes"
  # library R package = package attribute of the AAR's manifest; only libraries with resources need an R
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != androidx.cardview ]; then pkgs+=("$p"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --custom-package com.beldator.newspipcamera \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
