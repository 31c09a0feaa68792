#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, and compiles the
# app's resources (with the AARs' and the stand-ins' resources) with Debian's aapt into R.java
# and target/resources.apk, which Robolectric reads.
# Usage: android-prep.sh <basedir> <target> <app package> <framework-res.apk> [<app res dir>]
set -euo pipefail
base=$1; target=$2; pkg=$3; framework=$4; appres=${5:-$1/src/main/res}

extract() { # extract <zip> <dir> [entries...]
  local zip=$1 dir=$2; shift 2
  mkdir -p "$dir"
  if command -v unzip >/dev/null; then unzip -qo "$zip" "$@" -d "$dir" 2>/dev/null || true
  else (cd "$dir" && jar xf "$zip" "$@") || true; fi
}

# aapt v1 can't read some newer AndroidX resource forms: rewrite the unpacked copies.
aapt1_compat() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

unpack_all() { # unpack_all <main|test> <classes dir>
  local kind=$1 classes=$2
  local src="$target/aar-files/$kind"
  [ -d "$src" ] || return 0
  mkdir -p "$classes"
  for f in "$src"/*.aar "$src"/*.jar; do
    [ -e "$f" ] || continue
    local name; name=$(basename "$f"); name=${name%.*}
    local dir="$target/aars/$kind/$name" stamp="$target/aars/$kind/$name.stamp"
    if [ ! -e "$stamp" ] || [ "$f" -nt "$stamp" ] || [ ! -e "$classes/.$kind-$name" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      if [[ $f == *.aar ]]; then
        extract "$f" "$dir"
        aapt1_compat "$dir/res"
        [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$classes"
        for j in "$dir"/libs/*.jar; do [ -e "$j" ] && extract "$j" "$classes"; done
      else
        extract "$f" "$classes"
      fi
      rm -rf "$classes/META-INF/"*.SF "$classes/META-INF/"*.RSA "$classes/META-INF/"*.DSA
      touch "$stamp" "$classes/.$kind-$name"
    fi
  done
}

unpack_all main "$target/classes"
unpack_all test "$target/test-classes"

# Resource folders: the app first, then the stand-ins', then each AAR's (alphabetical).
res_args=(-S "$appres")
extra=()
for d in "$base"/stubs/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
for p in "$base"/stubs/*/package.txt; do [ -f "$p" ] && extra+=("$(tr -d '[:space:]' < "$p")"); done
for kind in main test; do
  [ -d "$target/aars/$kind" ] || continue
  for dir in "$target/aars/$kind"/*/; do
    dir=${dir%/}
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && extra+=("$p")
    fi
  done
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra_joined=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra_joined" \
  --output-text-symbols "$target" -F "$target/resources.apk"
