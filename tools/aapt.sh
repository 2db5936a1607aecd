#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as:
#   tools/aapt.sh <basedir> <build dir> <app package> <resources apk name>
# Expects maven-dependency-plugin to have copied the AARs into
#   <build dir>/aar/main/*.aar (compile scope) and <build dir>/aar/test/*.aar (test-only).
# 1. explodes every AAR, puts its classes.jar (+ libs/*.jar) into target/classes or target/test-classes
# 2. runs aapt 1 over the app's res + every library res -> R.java for the app and every library package, and the .ap_
set -euo pipefail
base=$1 out=$2 app_pkg=$3 apk_name=$4
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=() pkgs=()
explode() { # $1 = folder of .aar files, $2 = where their classes go, $3 = add their res to aapt (yes/no)
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$out/aar/exploded/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d" && touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    [ "$3" = yes ] || continue
    # library resources: one -S per AAR that has any
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    # an R class for every library whose R.txt lists symbols (what the Android Gradle plugin does)
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
explode "$out/aar/main" "$out/classes" yes
explode "$out/aar/test" "$out/test-classes" no

gen="$out/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | { grep -vx -e "$app_pkg" -e '' || true; } | sort -u | paste -sd: -)
extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  "${extra_args[@]}" \
  -J "$gen" \
  -F "$out/$apk_name"
# the app keeps its own Manifest.java (the permission it declares): drop aapt's copy
rm -f "$gen/${app_pkg//.//}/Manifest.java"
