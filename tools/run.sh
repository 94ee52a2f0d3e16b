#!/usr/bin/env bash
# One command for the app: `bash tools/run.sh test` runs the tests, `bash tools/run.sh start`
# starts the app under Robolectric against the stand-in ad server. Installs aapt and Android's
# framework-res (Debian), Maven and unzip when missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v mvn >/dev/null || ! command -v unzip >/dev/null; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res maven unzip >/dev/null
fi
case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false ;;
  *) echo "usage: bash tools/run.sh [test|start]" >&2; exit 2 ;;
esac
