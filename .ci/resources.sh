#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes.jar and libs/*.jar) onto the
# class paths, then runs aapt over the app's and the AARs' resources: R sources and the resource APK.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
unpack() {  # $1 folder of copied AARs, $2 class folder, $3 folder for their unpacked contents
  mkdir -p "$2"
  find "$1" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
    dir="$3/$(basename "$aar" .aar)-$(echo "${aar#"$1"}" | md5sum | cut -c1-8)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    true
  done
}
unpack "$target/aars/main" "$target/classes" "$target/aar-res/main"
unpack "$target/aars/test" "$target/test-classes" "$target/aar-res/test"

args=() pkgs=()
for dir in "$target"/aar-res/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$top/src/main/res" "${args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
