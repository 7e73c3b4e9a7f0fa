#!/bin/bash
# Builds the app and runs its tests under Robolectric, with the replacement servers running.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
source "$ROOT/tools/servers.sh"
mvn -B -f "$ROOT/pom.xml" test -Dshop.server="$SHOP_SERVER" "$@"
