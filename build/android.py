#!/usr/bin/env python3
"""Android steps Maven lacks: unpacks the AARs (classes onto the class paths, res for aapt), runs
Debian's aapt v1 over src/main/res and the AARs' res to make the resource table and the R classes,
and writes Robolectric's test_config.properties. Usage: android.py <project dir> <build dir>"""
import os, re, shutil, subprocess, sys, zipfile

base, out = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
gen = os.path.join(out, "generated-sources", "r")
classes = os.path.join(out, "classes")
test_classes = os.path.join(out, "test-classes")
unpacked = os.path.join(out, "aar")


def aars(name):
    text = open(os.path.join(out, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")]


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest_classes, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
    return dest


# aapt v1 knows API 29's attributes and not aapt2's <id name=".."/> short form.
NEWER_ATTRS = re.compile(r'\s*<item name="android:(lStar|windowSplashScreen\w*|windowLayoutInDisplayCutoutMode)"[^>]*>[^<]*</item>'
                         r'|\s*<attr name="android:lStar"\s*/>'
                         r'|\s+android:lStar="[^"]*"')


def copy_res(src, dest):
    for root, _, files in os.walk(src):
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dest, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
                text = NEWER_ATTRS.sub("", text)
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(s, d)


main = aars("aars-main.txt")
test_only = [a for a in aars("aars-test.txt") if a not in main]
os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)
res_dirs, packages, symbols = [], [], {}
for aar in main:
    dest = unpack(aar, classes)
    res = os.path.join(dest, "res")
    if os.path.isdir(res) and os.listdir(res):
        fixed = os.path.join(out, "aar-res", os.path.basename(dest))
        if not os.path.isdir(fixed):
            copy_res(res, fixed)
        res_dirs.append(fixed)
    rtxt = os.path.join(dest, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
        if pkg != "io.fenlenix.colorme" and pkg not in packages:
            packages.append(pkg)
        symbols.setdefault(pkg, []).append(rtxt)
for aar in test_only:
    unpack(aar, test_classes)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
assets = os.path.join(base, "src", "main", "assets")
apk = os.path.join(out, "resources.ap_")
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
       "-S", os.path.join(base, "src", "main", "res")]
for r in res_dirs:
    cmd += ["-S", r]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-m", "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
subprocess.run(cmd, check=True)

# The checked-in R classes win over aapt's copies (res/values/public.xml keeps their ids).
for checked_in in ["io/fenlenix/colorme/R.java", "androidx/credentials/play/services/auth/R.java"]:
    if os.path.exists(os.path.join(base, "src", "main", "java", checked_in)):
        os.remove(os.path.join(gen, checked_in))

# Library code reads every field of its R.txt; those aapt v1 dropped (newer android: attributes)
# are added with a harmless value so the classes load.
for pkg, files in symbols.items():
    path = os.path.join(gen, pkg.replace(".", "/"), "R.java")
    if not os.path.exists(path):
        continue
    text = open(path).read()
    for rtxt in files:
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            kind, rtype, name = parts[0], parts[1], parts[2]
            cls = "public static final class %s {" % rtype
            if re.search(r"\b%s\b\s*=" % re.escape(name), text) or cls not in text:
                continue
            value = "{}" if kind == "int[]" else "-1" if rtype == "styleable" else "0"
            text = text.replace(cls, "%s\n        public static final %s %s = %s;" % (cls, kind, name, value), 1)
    open(path, "w").write(text)

config_dir = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else ""))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=io.fenlenix.colorme\n")
