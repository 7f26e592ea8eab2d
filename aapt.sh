# Run by the pom after copying AARs to target/aar: puts their classes in target/classes, runs aapt
# over app + AAR res (R.java for the app and every AAR package, res.apk) and writes Robolectric's config.
set -e
cd target
mkdir -p classes r test-classes/com/android/tools
S= P=
for f in aar/*.aar; do
  d=${f%.aar}; mkdir -p $d; (cd $d && jar xf ../../$f)
  [ -f $d/classes.jar ] && (cd classes && jar xf ../$d/classes.jar)
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
grep -rl '<id ' aar/*/res | xargs -r sed -i 's/<id /<item type="id" /'
M=$(cd ../src/main && pwd)/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M $M -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.welbedex.utilities\n' \
  $M $PWD/res.apk > test-classes/com/android/tools/test_config.properties
