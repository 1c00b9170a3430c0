#!/bin/bash
# usage: r2public.sh OUT_RES_DIR ATTR_TYPE RES_DIR R.java [R.java ...]
# ATTR_TYPE: the type byte of attr in the R classes (aapt2 made them: 04). aapt v1 requires attr to be
# type 01, so attrs are pinned as 0x7f01xxxx here and tools/ArscTypeSwap.java renumbers 01 <-> ATTR_TYPE
# after linking; a type that the R classes put at 01 (anim) is pinned at ATTR_TYPE, so that the swap
# brings it back to 01.
# Reads the hand-written R classes and writes OUT_RES_DIR/values/public.xml (pins every
# resource to the value the R classes carry) and values/ids.xml (aapt v1 wants each pinned
# id declared in values, @+id in a layout is too late for public.xml).
# Only resources that RES_DIR defines are pinned (aapt v1 refuses a public symbol with no definition);
# ids are always pinned. styleable arrays are skipped (they are not resources; their attr values must match the pinned attrs).
set -e
out=$1; attrtype=$2; res=$3; shift 3
mkdir -p "$out/values"
defined="$out.defined.txt"
{ [ -d "$res" ] && find "$res" -mindepth 2 -maxdepth 2 -type f ! -path '*/values*' | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)(\.[^/]*)*$#\1/\3#'
  [ -d "$res" ] && grep -rhoE '<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|declare-styleable|plurals|fraction)[^>]* name="[^"]+"|<item [^>]*(name="[^"]+"[^>]* type="[a-z]+"|type="[a-z]+"[^>]* name="[^"]+")' "$res" --include=*.xml |
    awk '{ t=$1; sub(/^</,"",t); if (t=="item") { match($0,/type="[a-z]+"/); t=substr($0,RSTART+6,RLENGTH-7) }
           if (t ~ /-array$/) t="array"; if (t=="declare-styleable") t="styleable"
           match($0,/name="[^"]+"/); n=substr($0,RSTART+6,RLENGTH-7); gsub(/[.:]/,"_",n); print t "/" n }'
} | sort -u > "$defined"
awk '
  FNR==NR { def[$0]=1; next }
  /static final class [A-Za-z_]+/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } next }
  t!="" && t!="styleable" && /^[ \t]*(public )?(static final int )?[A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    line=$0; sub(/.*static final int /,"",line); sub(/^ +/,"",line); split(line,kv,/ *= */); name=kv[1]; v=kv[2]; sub(/ *;.*/,"",v)
    if (v ~ /^0x/) { v=tolower(v) } else { v=sprintf("0x%08x", v+0) }
    if (t=="attr" && substr(v,5,2)==attrtype) { v=substr(v,1,4) "01" substr(v,7) }
    else if (t!="attr" && substr(v,5,2)=="01") { v=substr(v,1,4) attrtype substr(v,7) }
    key=t "/" name
    if (t!="id" && !(key in def)) next
    if (key in seen) { if (seen[key]!=v) { print "r2public: " key " has two values " seen[key] " and " v > "/dev/stderr"; bad=1 } next }
    seen[key]=v; order[++n]=key
  }
  END {
    if (bad) exit 1
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > pub
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > ids
    for (i=1;i<=n;i++) { split(order[i],p,"/"); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", p[1], p[2], seen[order[i]] > pub
      if (p[1]=="id") printf "  <item type=\"id\" name=\"%s\"/>\n", p[2] > ids }
    print "</resources>" > pub; print "</resources>" > ids
  }' attrtype="$attrtype" pub="$out/values/public.xml" ids="$out/values/ids.xml" "$defined" "$@"
