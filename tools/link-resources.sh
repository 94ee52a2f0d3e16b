#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes into target/classes, and links the app's res with theirs
# through Debian's aapt against framework-res.apk. Out: target/app.ap_ and R.java for
# com.weltevo and every library package, in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r" "$t/lib-ids"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/lib-ids/values"

packages=()
res_args=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # aapt v1 reads none of these: API 30+ dirs, <id> tags, format on android: attrs, fractions.
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  res_args+=(-S "$dir/res")
done

# Forward references between the libraries' res: declare every @id they name.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$t"/aar/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/lib-ids/values/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com\.weltevo$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -I "$framework" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -S "$t/lib-ids" \
  -A src/main/assets \
  -F "$t/app.ap_" -J "$t/generated-sources/r"
