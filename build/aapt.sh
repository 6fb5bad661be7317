#!/usr/bin/env bash
# Unpacks the served AARs (Maven puts none on a class path): each classes.jar is merged into
# target/classes, each res/ goes to aapt, which writes R for the app and for every AAR with resources.
set -e
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=(-S src/main/res)
extra=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$out/$name"
  [ -f "$out/$name/classes.jar" ] && (cd target/classes && unzip -q -o "../../$out/$name/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ] && res+=(-S "$out/$name/res")
  if [ -s "$out/$name/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)
    extra+=("$pkg")
  fi
done
args=()
[ ${#extra[@]} -gt 0 ] && args=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
