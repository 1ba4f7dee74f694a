#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes into target/classes, runs aapt over the
# app's resources and the AARs' resources (R classes and the resource package Robolectric loads),
# relocates the kotlin-android-extensions compiler plugin, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar" "$t/test-classes/com/android/tools" "$t/tmp"

res_args=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
    fi
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
    fi
    for jar in "$d"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ -d "$d/res" ]; then
        res_args+=(-S "$d/res")
    fi
done

# The app's own res comes first (the first -S wins); every R package the code imports gets a copy.
packages=com.example.bbxpc.myapplication:com.garvebex:com.obdalia.myutils
packages=$packages:android.support.v7.appcompat:android.support.design:android.support.compat
packages=$packages:android.support.mediacompat:android.support.v7.cardview:android.support.v7.recyclerview
packages=$packages:android.support.coordinatorlayout:android.support.transition:me.drakeet.materialdialog:com.shuyu.gsyvideoplayer
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$packages" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

# kotlin-android-extensions on Maven Central is built for the embeddable compiler; the Maven plugin
# runs the plain one, so its com.intellij packages are moved back.
if [ ! -f "$t/tools/android-extensions.jar" ]; then
    echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$t/tools/rules.txt"
    java -cp "$t/tools/*" org.pantsbuild.jarjar.Main process "$t/tools/rules.txt" \
        "$t"/tools/kotlin-android-extensions-*.jar "$t/tools/android-extensions.jar"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garvebex.fashionworld
EOF
