#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class path and makes R and the resource apk with Debian's aapt.
set -euo pipefail
build="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$build/aars"
out="$build/aars-unpacked"
classes="$build/classes"
mkdir -p "$out" "$classes" "$build/generated-sources/r" "$build/test-config/com/android/tools"
res_args=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$out/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }
        done
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$root/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" \
    --extra-packages "$extra" -F "$build/resources.ap_"
echo "android_resource_apk=$build/resources.ap_" > "$build/test-config/com/android/tools/test_config.properties"
