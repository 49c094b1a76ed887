#!/usr/bin/env bash
# Before Maven: puts the classes of every AAR the build uses into the local repository as the jar
# Maven asks for (.mvn/aar-handler), and links each plug-in's resources with the AARs' into
# <module>/gen/res.apk (for Robolectric) and gen/java (the libraries' R classes), with Debian's aapt2.
set -euo pipefail
cd "$(dirname "$0")"
ROOT=$PWD REPO=$HOME/.m2/repository T=$(mktemp -d)
trap 'rm -rf "$T"' EXIT
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# A throw-away pom outside the reactor inherits the root's dependencies; there, AARs stay .aar.
cat > "$T/pom.xml" <<POM
<project><modelVersion>4.0.0</modelVersion><artifactId>prep</artifactId><packaging>pom</packaging>
<parent><groupId>com.taltetia.plugin.sample</groupId><artifactId>samples</artifactId><version>1.0.0</version><relativePath>$(realpath --relative-to="$T" "$ROOT/pom.xml")</relativePath></parent></project>
POM
to_jars() { # classes.jar of each AAR, as the jar Maven looks for
  find "$REPO" -name '*.aar' | while read -r aar; do
    jar=${aar%.aar}.jar
    [ -f "$jar" ] && continue
    unzip -p "$aar" classes.jar > "$jar"
    echo "$(basename "$jar")>=" >> "$(dirname "$aar")/_remote.repositories"
    rm -f "$jar.lastUpdated"
  done
}
# AARs that a POM names without <type>aar</type> are asked for as jars: fetch them as AARs, then again.
until mvn -B -f "$T/pom.xml" $DEP:copy-dependencies -Dmdep.useRepositoryLayout=true -DoutputDirectory="$T/deps" > "$T/log" 2>&1; do
  missing=$(grep -oE '[[:alnum:]_.-]+:[[:alnum:]_.-]+:jar:[[:alnum:]_.-]+' "$T/log" | sort -u) || { cat "$T/log"; exit 1; }
  for m in $missing; do
    IFS=: read -r g a _ v <<< "$m"
    mvn -B -q -f "$T/pom.xml" $DEP:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false > /dev/null
  done
  to_jars
done
to_jars
# The libraries' resources, compiled once.
mkdir -p "$T/flat" "$T/aar"
packages=()
for aar in $(find "$T/deps" -name '*.[ja][ar][r]' | sed "s|^$T/deps|$REPO|; s|\.jar$|.aar|" | sort -u); do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar) d="$T/aar/$n"
  unzip -q -o "$aar" -x classes.jar -d "$d"
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -exec sed -i '/<attr name="android:lStar"/d' {} +
  aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
done
link() { # module, package id
  m=$1 id=$2 own=()
  rm -rf "$m/gen" && mkdir -p "$m/gen/java"
  if [ -d "$m/src/main/res" ]; then aapt2 compile --dir "$m/src/main/res" -o "$T/$m.zip" && own=(-R "$T/$m.zip"); fi
  # The committed R.java keeps its values: every entry is pinned to them. For ids aapt2 writes 0x7f83<entry> in
  # R and in layouts (a package above 0x7f), so their entries are pinned in a type of their own, 0x08.
  r=$(find "$m/src/main/java" -name R.java)
  pkg=$(sed -n 's/^package \(.*\);/\1/p' "$r" 2>/dev/null || true)
  [ -z "$r" ] || awk -v p="$pkg" -v id="$id" '/class [a-z]+ \{/ {t=$5} /static final int/ {
    sub(";", "", $7); n = $5; v = $7
    if (t == "style") gsub("_", ".", n)
    if (t == "id") v = id "08" substr(v, 7)
    print p ":" t "/" n " = " v }' "$r" > "$T/$m.ids"
  aapt2 link -I "$FRAMEWORK" --manifest "$m/src/main/AndroidManifest.xml" -o "$m/gen/res.apk" --java "$m/gen/java" \
    --auto-add-overlay --package-id "$id" ${r:+--stable-ids "$T/$m.ids"} \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -R "$T"/flat/*.zip "${own[@]}"
  [ -z "$r" ] || rm "$m/gen/java/${pkg//.//}/R.java"
  # Robolectric reads a package above 0x7f only without its RES_TABLE_LIBRARY chunk.
  python3 - "$m/gen/res.apk" <<'PY'
import struct, sys, zipfile
apk = sys.argv[1]
with zipfile.ZipFile(apk) as z: items = [(i, z.read(i)) for i in z.infolist()]
def strip(t):
    off = struct.unpack_from('<H', t, 2)[0]
    out = bytearray(t[:off])
    while off < len(t):
        typ, head, size = struct.unpack_from('<HHI', t, off)
        chunk = t[off:off + size]
        if typ == 0x0200:
            kept, at = bytearray(chunk[:head]), head
            while at < size:
                sub = struct.unpack_from('<HHI', chunk, at)
                if sub[0] != 0x0203: kept += chunk[at:at + sub[2]]
                at += sub[2]
            struct.pack_into('<I', kept, 4, len(kept))
            chunk = kept
        out += chunk
        off += size
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out)
with zipfile.ZipFile(apk, 'w') as z:
    for i, data in items: z.writestr(i, strip(data) if i.filename == 'resources.arsc' else data)
PY
}
link 002_component 0x7f
link 001_example 0x83
link 003_setting 0x84
