#!/bin/sh
# Starts the app as a phone would, in Robolectric: builds, then runs start.Phone reading the user's actions from
# standard input (tap VIEW_ID, type VIEW_ID TEXT, back, wait MS, or a button's text). Optional argument: the
# activity to launch (default com.dalvevex.mbapp.activity.LoginSecond).
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile </dev/null >&2
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
CP="target/test-classes:target/classes:$(cat target/cp.txt)"
javac -nowarn -d target/start -cp "$CP" start/Phone.java
exec java -Drobolectric.usePreinstrumentedJars=false -Dmbapp.launcher="${1:-com.dalvevex.mbapp.activity.LoginSecond}" \
    -cp "target/start:$CP" org.junit.runner.JUnitCore start.Phone
