#!/bin/bash
# Starts the app the way a phone does, under Robolectric (its host here; there is no device), and
# performs each STEP in order: a view's id name or a shown text is tapped; `alarm` delivers the
# due alarm, `notification` taps the posted notification, `relaunch` opens the app again.
# Usage: ./start.sh [STEP ...]   e.g. ./start.sh btnHiragana RadioBeginButton btnNext
cd "$(dirname "$0")"
START_STEPS=$(printf '%s\n' "$@") exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
