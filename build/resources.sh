#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (classes onto the class path, res/ to aapt),
# then makes R for the app and for each AAR package, and the resource apk, with Debian's aapt.
# Called by Maven in generate-sources; $1 = the project's target folder.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
aars=$target/aars
mkdir -p "$aars" "$target/aar-classes" "$target/aar-test-classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar) d=$aars/$name
  [ "$f" -nt "$d" ] || continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; rm -rf "$d/jni"
  out=$target/aar-classes; [[ $name == androidx.test.* ]] && out=$target/aar-test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  touch "$d"
done
# The output folders are on every class path Maven builds: the AARs' classes join them there.
mkdir -p "$target/classes" "$target/test-classes"
cp -ru "$target/aar-classes/." "$target/classes/"
cp -ru "$target/aar-test-classes/." "$target/test-classes/"
args=() extra=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
