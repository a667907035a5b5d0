#!/usr/bin/env bash
# Unpacks the AAR libraries (their classes go to target/classes or target/test-classes, their res to aapt)
# and runs Debian's aapt2 over the app's res and every library's res to make R and the resource package.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-testlib $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # folder of AARs, where their classes go
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        local d=$T/${3:-aar}/$(basename "$f" .aar)
        mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
        for j in "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
    done
}
unpack $T/aar-files $T/classes
unpack $T/aar-test $T/test-classes aar-testlib
rm -rf $T/aar-files $T/aar-test $T/aar-legacy

packages=()
for d in $T/aar/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != "cn.com.brirovan" ] && packages+=("$pkg")
done
# the stand-ins of io.rong.imlib and com.igexin.hwp (stubs/) read their ids from the app's res, as their SDKs would
packages+=(io.rong.imlib com.igexin.hwp)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# aapt2 (from Debian's aapt package) keeps the first commit's resource ids (src/build/stable-ids.txt): aapt 1 cannot,
# it numbers attr first. Library res first, the app's res last, so the app's own values win.
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
C=$T/aapt2-flat
rm -rf $C
mkdir -p $C
overlays=()
for d in $T/aar/*/; do
    [ -d "$d/res" ] || continue
    z=$C/$(basename "$d").zip
    $AAPT2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
done
$AAPT2 compile --dir src/main/res -o $C/app.zip
$AAPT2 link --stable-ids src/build/stable-ids.txt -o $T/brirovan.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${overlays[@]}" -R $C/app.zip "${assets[@]}" --java $T/generated-sources/r --extra-packages "$extra"
