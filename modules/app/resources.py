"""The resource step of the build (Debian's aapt v1).

Links src/main/res with the AARs' res/ against Debian's framework-res.apk, writes R.java for the app's two R
packages (com.videochatu.vcs and com.dallario.streamap) and for each library's own package (only the symbols of
its R.txt), the resource APK Robolectric reads, and Robolectric's test_config.properties.
Three things aapt v1 can't read in the AARs are fixed in a copy: <id name=".."/> tags, android: attrs that are
given a format again, and forward @id/ references (every library id is declared up front in one ids.xml)."""
import os
import re
import shutil
import subprocess
import sys

root, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(target, "aar-deps", "aar")
fixed = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"

shutil.rmtree(fixed, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

libraries = []  # (package, R.txt path)
res_dirs = []
lib_ids = set()
for name in sorted(os.listdir(aar_dir)):
    aar = os.path.join(aar_dir, name)
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    r_txt = os.path.join(aar, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        libraries.append((package, r_txt))
        for line in open(r_txt, encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3 and parts[0] == "int" and parts[1] == "id":
                lib_ids.add(parts[2])
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dest = os.path.join(fixed, name)
    shutil.copytree(res, dest)
    for folder in os.listdir(dest):
        if not folder.startswith("values"):
            continue
        for xml in os.listdir(os.path.join(dest, folder)):
            path = os.path.join(dest, folder, xml)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"<id(\s+name=)", r'<item type="id"\1', text)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    res_dirs.append(dest)

ids_dir = os.path.join(fixed, "_ids", "values")
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, "ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(lib_ids):
        out.write('  <item type="id" name="%s"/>\n' % name)
    out.write("</resources>\n")

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(root, "src", "main", "res"), "-A", os.path.join(root, "src", "main", "assets")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-S", os.path.dirname(ids_dir), "-I", framework, "-J", gen,
        "-F", os.path.join(target, "resources.ap_"),
        "--extra-packages", "com.dallario.streamap", "--output-text-symbols", target]
result = subprocess.run(cmd, capture_output=True, text=True)
errors = [l for l in result.stderr.splitlines() if "nothing matches overlay file" not in l]
if result.returncode != 0:
    print("\n".join(errors))
    sys.exit(result.returncode)

# The values the app's resource table gave each symbol.
values = {}
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    parts = line.rstrip("\n").split(" ", 3)
    values[(parts[1], parts[2])] = (parts[0], parts[3])

own = {"com.videochatu.vcs", "com.dallario.streamap"}
for package, r_txt in libraries:
    if package in own:
        continue
    types = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        if kind == "int[]":
            value = value.strip().strip("{}").strip()
            field = "public static int[] %s = { %s };" % (parts[2], value)
        else:
            field = "public static int %s = %s;" % (parts[2], value)
        types.setdefault(parts[1], {})[parts[2]] = field
    path = os.path.join(gen, *package.split("."))
    os.makedirs(path, exist_ok=True)
    r_java = os.path.join(path, "R.java")
    if os.path.exists(r_java):
        continue
    with open(r_java, "w", encoding="utf-8") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for kind in sorted(types):
            out.write("  public static final class %s {\n" % kind)
            for name in sorted(types[kind]):
                out.write("    %s\n" % types[kind][name])
            out.write("  }\n")
        out.write("}\n")

config = os.path.join(target, "generated-test-resources", "robolectric", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
    out.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
    out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    out.write("android_custom_package=com.videochatu.vcs\n")
