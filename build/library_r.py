"""Writes R.java from the one resource table's symbols (target/R.txt from aapt): all of them, as constants, for each
app package, and for each library (AAR) package the symbols of the library's own R.txt, with the table's ids."""
import os
import re
import sys

app_r, unpacked, out = sys.argv[1:4]
APP_PACKAGES = ["com.bralevo.unified", "com.bralevo.middle", "com.bralevo.unified.html", "com.total.casino"]
values = {}
app = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
    app.setdefault(rtype, {})[name] = f"    public static final {kind} {name} = {value};"

packages = {package: app for package in APP_PACKAGES}
for lib in sorted(os.listdir(unpacked)):
    r_txt = os.path.join(unpacked, lib, "R.txt")
    manifest = os.path.join(unpacked, lib, "AndroidManifest.xml")
    if not (os.path.exists(r_txt) and os.path.exists(manifest)) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    classes = packages.setdefault(package, {})
    for line in open(r_txt):
        kind, rtype, name, _ = line.rstrip("\n").split(" ", 3)
        kind, value = values.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))
        classes.setdefault(rtype, {})[name] = f"    public static {kind} {name} = {value};"

for package, classes in packages.items():
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, fields in classes.items():
            f.write(f"  public static final class {rtype} {{\n" + "\n".join(fields.values()) + "\n  }\n")
        f.write("}\n")
