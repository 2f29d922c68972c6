#!/bin/sh
# Test browser: writes the page it is given into the file named first, then stays open.
echo "$2" > "$1"
exec sleep 30
