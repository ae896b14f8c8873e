"""Makes target/android-extra.apk: a resource package named android (id 0x01) that declares the public framework
resources which android-all (API 35) has and Debian's framework-res.apk (API 29) lacks, with their real ids, so
that aapt can link the libraries that use them (android:lStar, @android:color/system_*, ...)."""
import os
import re
import subprocess
import sys
import tempfile

android_all, framework_res, out = sys.argv[1:4]
dump = subprocess.run(["aapt", "dump", "resources", framework_res], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+):", dump))

types = {"attr": '<attr name="{}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>',
         "color": '<color name="{}">#ff000000</color>', "dimen": '<dimen name="{}">0dp</dimen>',
         "string": '<string name="{}"></string>', "integer": '<integer name="{}">0</integer>',
         "bool": '<bool name="{}">false</bool>', "id": '<item type="id" name="{}"/>'}
classes = ["android.R$" + t for t in types]
javap = subprocess.run(["javap", "-constants", "-cp", android_all] + classes, capture_output=True, text=True).stdout
public, values = [], []
current = None
for line in javap.splitlines():
    m = re.match(r"public final class android\.R\$(\w+)", line)
    if m:
        current = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
    if m and current in types and f"{current}/{m.group(1)}" not in known:
        name, value = m.group(1), int(m.group(2)) & 0xFFFFFFFF
        public.append(f'<public type="{current}" name="{name}" id="0x{value:08x}"/>')
        values.append(types[current].format(name))

with tempfile.TemporaryDirectory() as tmp:
    os.makedirs(os.path.join(tmp, "res", "values"))
    with open(os.path.join(tmp, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values + public) + "\n</resources>\n")
    with open(os.path.join(tmp, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(tmp, "AndroidManifest.xml"),
                    "-S", os.path.join(tmp, "res"), "-F", out], check=True)
