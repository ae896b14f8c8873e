"""Rewrites the few resource forms of published AARs that Debian's aapt (Android 10) can't read:
<id name=.../>, format= on android: attrs in styleables, forward @id/ references in layouts, <macro>,
and percentage dimens."""
import os
import re
import sys

res = sys.argv[1]
if not os.path.isdir(res):
    sys.exit(0)
macros = {}
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
for path in files:
    text = open(path, encoding="utf-8").read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()
for path in files:
    text = original = open(path, encoding="utf-8").read()
    folder = os.path.basename(os.path.dirname(path))
    if folder.startswith("values"):
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    elif folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if text != original:
        open(path, "w", encoding="utf-8").write(text)
