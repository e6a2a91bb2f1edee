#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (classes, libs, res, manifest), merges their
# classes into one folder per scope and compiles the resources with Debian's aapt into R classes
# and a resources apk (see ../shared/GUIDE.md, section 1).
set -e
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() {  # unpack <aar folder> <merged classes folder> [folder of AARs to skip]
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ -n "$3" ] && [ -e "$3/$(basename "$aar")" ] && continue
        dir="$target/aar/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -o -q "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" >/dev/null 2>&1 || [ $? = 11 ]
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -o -q "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; }
        done
        echo "$dir"
    done
}

unpack "$target/aars" "$target/aar-classes" > "$target/aar-dirs.txt"
unpack "$target/test-aars" "$target/test-aar-classes" "$target/aars" > /dev/null

res=(-S "$base/src/main/res")
packages=()
for dir in $(grep material "$target/aar-dirs.txt"; grep -v material "$target/aar-dirs.txt"); do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages+=("$package")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

mkdir -p "$target/generated-sources/r" "$target/aapt"
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/aapt/resources.ap_"
