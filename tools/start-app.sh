#!/bin/bash
# Starts the app in its host here (Robolectric): the manifest's launcher activity through App, with
# the replacement servers running, and prints the visible texts of the first screen.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
source "$ROOT/tools/servers.sh"
mvn -B -q -f "$ROOT/pom.xml" test -Dshop.server="$SHOP_SERVER" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
