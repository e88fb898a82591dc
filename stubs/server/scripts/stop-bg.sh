#!/bin/sh
# Part of the stand-in for the app's backend (the real one can't be had here): stops the
# server started by scripts/start-bg.sh (same PORT / PID_FILE).
PORT="${PORT:-8090}"
PID_FILE="${PID_FILE:-/tmp/backend-stand-in-$PORT.pid}"
[ -f "$PID_FILE" ] || exit 0
PID="$(cat "$PID_FILE")"
kill "$PID" 2>/dev/null || true
i=0
while kill -0 "$PID" 2>/dev/null && [ "$i" -lt 50 ]; do i=$((i + 1)); sleep 0.1; done
rm -f "$PID_FILE"
