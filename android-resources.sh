#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs copied to target/aar, puts their classes on
# the class path (test-scope ones in target/test-aar-classes), links the app's resources with
# theirs into target/app.ap_ (read by Robolectric) and compiles the R classes. Class folders are
# wiped first, as R ids are inlined.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf classes test-classes test-aar-classes unpacked r
mkdir -p classes test-aar-classes unpacked r
res=()
packages=()
for aar in aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ "$scope" = test ]; then
        unzip -qo "$dir/classes.jar" -d test-aar-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "$extra"
javac -nowarn -d classes $(find r -name '*.java')
