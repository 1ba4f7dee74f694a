#!/usr/bin/env bash
# Starts the app: the server stand-in on 127.0.0.1 and the app under Robolectric from its launcher.
# Where the machine allows (x86_64), the last screen is also drawn to target/screen.png.
cd "$(dirname "$0")"
graphics=()
[ "$(uname -m)" = x86_64 ] && graphics=(-Drobolectric.graphicsMode=NATIVE)
mvn -B -q test -Dtest=AppStart -Dredirect.output=false -DargLine.extra="${graphics[*]}" "$@"
