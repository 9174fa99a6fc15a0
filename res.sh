#!/bin/sh
# Run by Maven: AAR classes, and R and target/app.apk from all resources.
set -e
cd target
P=com.mg.dashcam R=
for a in dependency/*.aar; do
  unzip -qo $a -d $a.d
  unzip -qo $a.d/classes.jar -d classes
  [ -d $a.d/res ] || continue
  # framework-res.apk lacks android:lStar
  sed -i 's/name="android:lStar"/format="float" name="android_lStar"/' $a.d/res/values/values.xml 2>/dev/null || true
  aapt2 compile --dir $a.d/res -o $a.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a.d/AndroidManifest.xml) R="$R -R $a.zip"
done
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  -A ../src/main/assets --java r --auto-add-overlay --extra-packages $P $R -R res.zip -o app.apk
javac -d classes $(find r -name '*.java')
