#!/usr/bin/env bash
# Build step, run by Maven: Debian's aapt compiles the manifest and res/ into target/resources.apk with
# every id pinned to the value R.java gives it, and the build fails when the R that aapt makes differs.
# Usage: aapt.sh MAVEN_REPOSITORY ANDROID_ALL_VERSION
set -euo pipefail
repo=$1 android=$2 r=src/main/java/com/galdavia/app/R.java
ids() { awk '/class /{sub(/.*class /, ""); t = $1} match($0, /[A-Za-z0-9_]+=0x[0-9a-f]+/) {print t, substr($0, RSTART, RLENGTH)}' "$1" | sort; }
mkdir -p target/public/values target/aapt target/monitor
{ echo '<resources>'
  ids $r | awk '{split($2, a, "="); if ($1 == "style") gsub("_", ".", a[1]); print "<public type=\"" $1 "\" name=\"" a[1] "\" id=\"" a[2] "\"/>"}'
  echo '</resources>'; } > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  -I "$repo/org/robolectric/android-all/$android/android-all-$android.jar" -F target/resources.apk -J target/aapt
diff <(ids $r) <(ids target/aapt/R.java)
# Robolectric's androidx.test:monitor comes as an AAR, whose classes Maven leaves off the test class path.
cd target/monitor && jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
