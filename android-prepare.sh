#!/usr/bin/env bash
# Turns the unpacked AARs into something javac, aapt and Robolectric can use.
# Args: <target dir> <framework-res.apk> <keystore password>
set -euo pipefail
T=$1; FW=$2; PASS=$3
BASE=$(cd "$(dirname "$0")" && pwd)
PKG=receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. unpack the AAR files copied by maven-dependency-plugin
unpack_aars() { # <dir of .aar files> <dest root>
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
}
unpack_aars "$T/aar-files" "$T/aars"
unpack_aars "$T/test-aar-files" "$T/test-aars"

# 1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (main) / target/test-classes (androidx.test)
extract_classes() { # <aar root> <dest>
  mkdir -p "$2"
  for aar in "$1"/*/; do
    for j in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2"/META-INF/MANIFEST.MF
}
extract_classes "$T/aars" "$T/classes"
[ -d "$T/test-aars" ] && extract_classes "$T/test-aars" "$T/test-classes"

# 2a. old aapt does not know aapt2's <id name="x"/> shorthand ("Found tag id where item is expected")
for v in "$T"/aars/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
         -e 's#<id name="\([^"]*\)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$v"
done

# 2. aapt: app res first (wins), then every AAR res/ as overlay; one R class per library package
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
for aar in "$T"/aars/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && EXTRA+=("$p")
  fi
done
EXTRA_JOINED=$(IFS=:; echo "${EXTRA[*]}")
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA_JOINED" \
  -F "$T/resources.apk"

# 3. tell Robolectric (binary resources) where the app's manifest and compiled resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$PKG
PROPS

# 4. TLS material + hosts file: the stand-in sites (stubs/stubsites) answer for these hosts on 127.0.0.1
if [ ! -f "$T/test-tls.p12" ]; then
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=www.receivesms.co" -ext SAN=dns:www.receivesms.co,dns:sms24.me,dns:mytempsms.com,dns:temporary-phone-number.com \
    -storetype PKCS12 -keystore "$T/test-tls.p12" -storepass "$PASS" -keypass "$PASS" -noprompt
fi
cat > "$T/test-hosts" <<HOSTS
127.0.0.1 localhost www.receivesms.co sms24.me mytempsms.com temporary-phone-number.com
::1 localhost
HOSTS
echo "android-prepare: ${#EXTRA[@]} library packages with resources: $EXTRA_JOINED"
