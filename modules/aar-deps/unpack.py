"""Unzips each copied AAR into target/aar/<name>/ and merges its classes.jar and libs/*.jar into target/classes."""
import os
import sys
import zipfile
import io

target = sys.argv[1]
src = os.path.join(target, "aar-files")
aars = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)

for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
        jars = [n for n in aar.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as inner:
                for entry in inner.infolist():
                    if entry.is_dir() or entry.filename.startswith("META-INF/"):
                        continue
                    inner.extract(entry, classes)
