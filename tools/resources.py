#!/usr/bin/env python3
"""The Android resource step of the Maven build (run by exec-maven-plugin, argument: target/).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars, and puts its classes.jar
   (and libs/*.jar) into target/classes, since Maven puts no AAR on the class path.
2. Copies each AAR's res/ to target/aar-res/<aar>, rewritten where aapt v1 refuses what aapt2 takes.
3. Runs Debian's aapt over src/main/res and those folders: R.java for the app and every library
   package (target/generated-sources/r) and the resource apk (target/resources.ap_).
4. Writes com/android/tools/test_config.properties, which tells Robolectric the manifest, the
   resource apk and the package.
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
res_out = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")
r_out = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
framework = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29


def extract_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # .kotlin_module files tell kotlinc where the library's top-level functions are
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                z.extract(name, classes)


def rewrite_values(text):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<dimen\s+name=(\"[^\"]*\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r"<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r"<staging-public-group(-final)?\b.*?</staging-public-group(-final)?>", "", text, flags=re.S)
    # android:lStar is newer than the framework aapt links against: a local attr stands in, and
    # its styleable field keeps the name that the library's classes read (..._android_lStar).
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        out = {}
        body = re.sub(r"<!--.*?-->", "", m.group(2), flags=re.S)
        for attr in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]*)"', a).group(1)
            if name.startswith("android:"):
                a = '<attr name="%s"/>' % name
            if len(a) > len(out.get(name, "")):  # of duplicates, the one that defines it
                out[name] = a
        return m.group(1) + "".join(out.values()) + "</declare-styleable>"

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def collect_macros(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro\s+name="([^"]*)"\s*>(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) > FRAMEWORK_API


def rewrite_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        for root, _, files in os.walk(os.path.join(src, folder)):
            rel = os.path.relpath(root, src)
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            for f in files:
                s, d = os.path.join(root, f), os.path.join(dst, rel, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(s, d)
                    continue
                text = open(s, encoding="utf-8").read()
                text = re.sub(r"<macro\s+name=\"[^\"]*\"\s*>.*?</macro>", "", text, flags=re.S)
                for _ in range(3):
                    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                if folder.startswith("values"):
                    text = rewrite_values(text)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                open(d, "w", encoding="utf-8").write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    if os.path.isdir(res_out):
        shutil.rmtree(res_out)
    # hbs.com.jandiview is a package of this tree whose resources live in src/main/res: it gets its R here.
    res_dirs, packages = [], ["hbs.com.jandiview"]
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(unpacked, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(out)
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith(".jar") and (f == "classes.jar" or os.path.basename(root) == "libs"):
                    extract_classes(os.path.join(root, f))
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
        res = os.path.join(out, "res")
        if m and os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(res_out, name)
            rewrite_res(res, dst, collect_macros(res))
            res_dirs.append(dst)
            if m.group(1) not in packages:
                packages.append(m.group(1))

    if os.path.isdir(r_out):
        shutil.rmtree(r_out)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", r_out, "-F", apk]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)

    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=hbs.com.timetablescreen\n"
                % (manifest, apk))


main()
