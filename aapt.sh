#!/bin/bash
# Unpacks the aars and builds the resource table and every R class with aapt.
# Kotlin skips nested classes in its own output folder, so it reads the aar classes from target/aar-classes.jar.
set -e
target=$1
cd "$target"
mkdir -p aar aar-classes classes generated-sources/r
res=()
packages=com.cynelix.core:com.cynelix.tropical_4k
for file in aars/*.aar; do
    name=$(basename "$file" .aar)
    unzip -qo "$file" -d "aar/$name"
    if [ -f "aar/$name/classes.jar" ]; then unzip -qo "aar/$name/classes.jar" -d aar-classes; fi
    if [ -d "aar/$name/res" ]; then res+=(-S "aar/$name/res"); fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)
done
cp -r aar-classes/. classes/
rm -f aar-classes.jar
(cd aar-classes && zip -qr ../aar-classes.jar .)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I "$2" -J generated-sources/r -F resources.ap_ --extra-packages "$packages"
