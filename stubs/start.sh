#!/usr/bin/env bash
# Starts the app against the stand-in for its server (stubs/server): builds, then runs
# stubserver.StartApp under Robolectric, which starts the server and the app from LaunchActivity
# and prints every screen the app reaches (activity, texts, open dialog) with a PNG of each.
# Run from the project root:
#   stubs/start.sh                          clean first start (stops at the consent dialog)
#   stubs/start.sh --agree                  also taps 同意 and follows the app on
#   stubs/start.sh --login PHONE PASSWORD   also logs in on the login screen (e.g. 13800000001 123456)
# BUILD_DIR=<dir> builds elsewhere than target/. The screens go to <build dir>/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
build=${BUILD_DIR:-$PWD/target}
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --agree) props+=(-Dsxcz.agree=true); shift ;;
    --login) [ $# -ge 3 ] || { echo "--login needs PHONE PASSWORD" >&2; exit 2; }
             props+=(-Dsxcz.phone="$2" -Dsxcz.password="$3"); shift 3 ;;
    *) echo "usage: stubs/start.sh [--agree] [--login PHONE PASSWORD]" >&2; exit 2 ;;
  esac
done
mkdir -p "$build"
log=$build/start.log
echo "Building and starting the app (log: $log) ..."
if mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DbuildDir="$build" \
    ${props[@]+"${props[@]}"} > "$log" 2>&1; then
  cat "$build/screens/screens.txt"
else
  [ -f "$build/screens/screens.txt" ] && cat "$build/screens/screens.txt"
  echo "The start failed; the end of $log:" >&2
  tail -n 40 "$log" >&2
  exit 1
fi
