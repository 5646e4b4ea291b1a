#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines and a first-commit
R.java names to that R.java's id, so that aapt gives the fixed ids the code reads. Run by the build before aapt."""
import glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, "src/main/res")

ids = {}
for path in glob.glob(os.path.join(root, "src/main/java/com/lanrelix/*/R.java")):
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) ?= ?(0x[0-9a-fA-F]+|-?\d+);", line)
        if m and kind and kind != "styleable":
            ids.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)

defined = {}
layout_ids = set()  # ids that only a layout's "@+id/" declares: aapt needs them in a values file to pin them
def define(kind, name):
    defined.setdefault(kind, set()).add(name)

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "integer": "integer", "array": "array", "string-array": "array", "integer-array": "array",
              "bool": "bool", "drawable": "drawable"}
for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    kind = d.split("-")[0]
    for f in sorted(glob.glob(os.path.join(res, d, "*"))):
        if kind == "values":
            if os.path.basename(f) == "public.xml":
                continue
            text = open(f, encoding="utf-8").read()
            for tag, name in re.findall(r"<([\w-]+)\s[^>]*?name=\"([^\"]+)\"", text):
                if tag == "item":
                    t = re.search(r"<item\s[^>]*?type=\"(\w+)\"[^>]*?name=\"%s\"|<item\s[^>]*?name=\"%s\"[^>]*?type=\"(\w+)\"" % (re.escape(name), re.escape(name)), text)
                    if t:
                        define(t.group(1) or t.group(2), name)
                elif tag in VALUE_TAGS and not name.startswith("android:"):
                    define(VALUE_TAGS[tag], name)
        else:
            define(kind, os.path.splitext(os.path.basename(f))[0].split(".")[0])
            if f.endswith(".xml"):
                for name in re.findall(r"\"@\+id/([\w.]+)\"", open(f, encoding="utf-8").read()):
                    layout_ids.add(name)

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- written by tools/pin-ids.py: the ids of the R.java files -->", "<resources>"]
for name in sorted(layout_ids - defined.get("id", set())):
    if name.replace(".", "_") in ids.get("id", {}):
        lines.append('    <item type="id" name="%s" />' % name)
        define("id", name)
for kind in sorted(defined):
    for name in sorted(defined[kind]):
        rid = ids.get(kind, {}).get(name.replace(".", "_"))
        if rid is not None:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, rid & 0xffffffff))
lines.append("</resources>")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
out = os.path.join(res, "values/public.xml")
text = "\n".join(lines) + "\n"
if not os.path.exists(out) or open(out, encoding="utf-8").read() != text:
    open(out, "w", encoding="utf-8").write(text)
