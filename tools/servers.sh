#!/bin/bash
# Builds the replacement servers in stubs/ and starts them on this machine (127.0.0.1); sourced by
# run-tests.sh and start-app.sh, which stop them again on exit.
# SHOP_PORT (default 18080): the retail and file backend; CHAT_PORT (default SHOP_PORT + 1): the chat
# server in the same program, whose address the backend's login hands out.
SHOP_PORT=${SHOP_PORT:-18080}
CHAT_PORT=${CHAT_PORT:-$((SHOP_PORT + 1))}
export SHOP_SERVER="http://127.0.0.1:$SHOP_PORT"
mvn -B -q -f "$ROOT/stubs/server/pom.xml" package
mkdir -p "$ROOT/target"
java -jar "$ROOT/stubs/server/target/retail-server.jar" "$SHOP_PORT" "http://127.0.0.1:$CHAT_PORT" > "$ROOT/target/server.log" 2>&1 &
SERVER_PID=$!
trap 'kill $SERVER_PID 2>/dev/null' EXIT
for _ in $(seq 1 60); do
  curl -s -o /dev/null -X POST "$SHOP_SERVER/api/App/AppSetting" && break
  sleep 0.5
done
if ! kill -0 "$SERVER_PID" 2>/dev/null; then
  echo "the replacement servers did not start:" >&2; cat "$ROOT/target/server.log" >&2; exit 1
fi
