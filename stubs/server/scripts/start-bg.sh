#!/bin/sh
# Part of the stand-in for the app's backend (the real one can't be had here): starts
# server.js in the background and returns once it answers GET /health.
#   sh stubs/server/scripts/start-bg.sh          (PORT defaults to 8090)
# Writes the process id to $PID_FILE (default /tmp/backend-stand-in-$PORT.pid) and the output
# to $LOG_FILE (default /tmp/backend-stand-in-$PORT.log). Stop it with scripts/stop-bg.sh.
set -e
cd "$(dirname "$0")/.."
PORT="${PORT:-8090}"
PID_FILE="${PID_FILE:-/tmp/backend-stand-in-$PORT.pid}"
LOG_FILE="${LOG_FILE:-/tmp/backend-stand-in-$PORT.log}"
export PORT

if [ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
  echo "backend stand-in already running (pid $(cat "$PID_FILE"), port $PORT)"
  exit 0
fi
[ -d node_modules ] || npm ci --no-audit --no-fund >/dev/null

node server.js >"$LOG_FILE" 2>&1 &
echo $! >"$PID_FILE"

i=0
until node -e "require('http').get('http://127.0.0.1:$PORT/health', r => process.exit(r.statusCode === 200 ? 0 : 1)).on('error', () => process.exit(1))" 2>/dev/null; do
  i=$((i + 1))
  if [ "$i" -ge 100 ] || ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
    echo "backend stand-in did not start; see $LOG_FILE" >&2
    cat "$LOG_FILE" >&2
    exit 1
  fi
  sleep 0.1
done
echo "backend stand-in listening on http://localhost:$PORT (pid $(cat "$PID_FILE"))"
