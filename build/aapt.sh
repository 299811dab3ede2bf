#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin copied every AAR into
# target/aar-files: unpacks them, puts each AAR's classes where javac and the tests see them, then has Debian's aapt
# write the R classes (the app's, the library's and each AAR's, same ids in all) and the resource
# file that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for f in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
res=(-S src/main/res)
pkgs=xinya.com.baselibrary
for aar in $t/aars/*/; do
  out=$t/classes
  case "$aar" in */monitor-*|*/espresso-*) out=$t/test-classes ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d $out
  done
  if [ -s "$aar"R.txt ]; then
    [ -d "$aar"res ] && res+=(-S "$aar"res)
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I $fw \
  -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_
base=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.callelin.zhongou
PROPS
