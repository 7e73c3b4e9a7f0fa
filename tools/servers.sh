#!/bin/bash
# Builds the replacement servers in stubs/ and starts them on this machine (127.0.0.1); sourced by
# run-tests.sh and start-app.sh, which stop them again on exit.
# SHOP_PORT (default 18080): the retail and file backend; its login hands out the chat address (the
# chat server in the same program, on the seed's chat_port 18081).
SHOP_PORT=${SHOP_PORT:-18080}
export SHOP_SERVER="http://127.0.0.1:$SHOP_PORT"
mvn -B -q -f "$ROOT/stubs/server/pom.xml" package
mkdir -p "$ROOT/target"
java -jar "$ROOT/stubs/server/target/retail-server.jar" "$SHOP_PORT" > "$ROOT/target/server.log" 2>&1 &
SERVER_PID=$!
trap 'kill $SERVER_PID 2>/dev/null' EXIT
for _ in $(seq 1 60); do
  curl -s -o /dev/null -X POST "$SHOP_SERVER/api/App/AppSetting" && break
  sleep 0.5
done
