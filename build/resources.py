#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (v1).

Usage: python3 build/resources.py BUILD_DIR

0. Unpacks each AAR that Maven copied to BUILD_DIR/aar-files into BUILD_DIR/aar/NAME, and the
   classes of its classes.jar and libs/*.jar into BUILD_DIR/classes (the compile and test class path).
1. Copies each unpacked AAR's res/ (BUILD_DIR/aar/NAME/res) to BUILD_DIR/lib-res/NAME with the
   preparation pass that aapt v1 and the API 29 framework need (see GUIDE.md, "Build").
2. Merges the libraries' manifest entries into the app's (BUILD_DIR/merged-manifest) and runs aapt over src/main/res, stubs/res and the library res, writing the R classes to
   BUILD_DIR/generated-sources/r and the resource apk to BUILD_DIR/resources.ap_.
3. Writes com/android/tools/test_config.properties for Robolectric into BUILD_DIR/test-classes.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, sys.argv[1] if len(sys.argv) > 1 else "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R.java is kept in the source tree with its numbers (pinned in res/values/public.xml).
GIVEN_R = {"co.evvalio.android_sdk", "org.matomo.sdk", "com.github.jalvitra.klinechart"}
OWN_PACKAGES = ["com.ixrevan.sns", "com.sp.shuftipro_sdk"]
QUALIFIER_API = re.compile(r"-v(\d+)$")


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def prepare(src, dst):
    """Copies one library's res/ applying the aapt v1 preparation pass."""
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        m = QUALIFIER_API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            files.append((folder, name))
            if folder.startswith("values") and name.endswith(".xml"):
                text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[mm.group(1)] = mm.group(2).strip()
    for folder, name in files:
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
        if not name.endswith(".xml"):
            shutil.copyfile(s, d)
            continue
        text = open(s, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
        if folder.startswith("values"):
            text = re.sub(r'<attr name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<attr format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">(-?\d+)</dimen>',
                          r'<item type="dimen" format="float" name="\1">\2.0</item>', text)
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        with open(d, "w", encoding="utf-8") as f:
            f.write(text)


# Old support-library names that some served AARs (SmartRefreshLayout) still use, and their
# AndroidX classes: their class files are rewritten to the AndroidX names, as jetifier does.
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"),
    ("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library names in one class file's constant pool."""
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    out.append(data[i:])
    return b"".join(out)


def unpack_aars():
    files_dir = os.path.join(BUILD, "aar-files")
    classes = os.path.join(BUILD, "classes")
    for name in sorted(os.listdir(files_dir)) if os.path.isdir(files_dir) else []:
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(files_dir, name)
        dst = os.path.join(BUILD, "aar", re.sub(r"-\d[^-]*(-[a-z0-9]+)*\.aar$", "", name))
        stamp = os.path.join(dst, ".unpacked-3")
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(dst, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dst)
        jars = [os.path.join(dst, "classes.jar")]
        libs = os.path.join(dst, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                        if member.endswith(".class") and not member.startswith("META-INF/"):
                            target = os.path.join(classes, member)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, "wb") as f:
                                f.write(jetify(z.read(member)))
                        elif member.endswith(".kotlin_module"):
                            z.extract(member, classes)
        open(stamp, "w").close()


def merge_manifests(manifest, aar_dir, out):
    """Writes the app's manifest with the <application> entries of each library's manifest added
    (providers, services, receivers and their meta-data, as the Android build merges them)."""
    import xml.etree.ElementTree as ET
    android = "http://schemas.android.com/apk/res/android"
    tools = "http://schemas.android.com/tools"
    ET.register_namespace("android", android)
    ET.register_namespace("tools", tools)
    name_attr = "{%s}name" % android
    tree = ET.parse(manifest)
    app = tree.getroot().find("application")
    by_name = {(c.tag, c.get(name_attr)): c for c in app}
    for lib in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        path = os.path.join(aar_dir, lib, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read().replace("${applicationId}", "com.obvitec.cpt")
        text = re.sub(r"\$\{[^}]*\}", "", text)
        lib_app = ET.fromstring(text).find("application")
        if lib_app is None:
            continue
        for child in lib_app:
            if child.get("{%s}node" % tools) == "remove" or child.tag not in (
                    "provider", "service", "receiver", "activity", "meta-data", "uses-library"):
                continue
            key = (child.tag, child.get(name_attr))
            if key in by_name:
                # Same component twice (ComponentDiscoveryService, InitializationProvider): merge
                # its meta-data.
                known = {m.get(name_attr) for m in by_name[key]}
                for meta in child:
                    if meta.get(name_attr) not in known:
                        by_name[key].append(meta)
                continue
            app.append(child)
            by_name[key] = child
    for element in tree.getroot().iter():
        for attr in [a for a in element.attrib if a.startswith("{%s}" % tools)]:
            del element.attrib[attr]
    os.makedirs(os.path.dirname(out), exist_ok=True)
    tree.write(out, encoding="utf-8", xml_declaration=True)


def write_library_r(gen, libs):
    """Writes each library's R with only the names of its R.txt, at the app's ids.

    aapt v1 writes every name into every extra package's R; with two hundred libraries that is far
    too much source, so libraries get theirs from R.txt as the Android build does."""
    main_r = open(os.path.join(gen, "com", "obvitec", "cpt", "R.java"), encoding="utf-8").read()
    values = {}
    kind = None
    for line in main_r.split("\n"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?(int\[\]|int) (\w+)\s*=\s*(.*)", line)
        if m and kind:
            values[(kind, m.group(2))] = (m.group(1), m.group(3).rstrip())
    # Array initialisers span several lines in aapt's output: read them whole.
    for m in re.finditer(r"public static final int\[\] (\w+) = \{([^}]*)\};", main_r):
        values[("styleable", m.group(1))] = ("int[]", "{" + " ".join(m.group(2).split()) + "};")
    for pkg, rtxt in libs:
        if not os.path.exists(rtxt):
            continue
        by_kind = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            value = values.get((parts[1], parts[2]))
            if value is None:
                continue
            by_kind.setdefault(parts[1], []).append((parts[2], value))
        out = ["package %s;" % pkg, "", "public final class R {"]
        for kind_name in sorted(by_kind):
            out.append("    public static final class %s {" % kind_name)
            for name, (jtype, init) in by_kind[kind_name]:
                init = init if init.endswith(";") else init + ";"
                out.append("        public static final %s %s = %s" % (jtype, name, init))
            out.append("    }")
        out.append("}")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("\n".join(out) + "\n")


def main():
    unpack_aars()
    aar_dir = os.path.join(BUILD, "aar")
    lib_res_root = os.path.join(BUILD, "lib-res")
    res_dirs, packages, libs = [], [], []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        base = os.path.join(aar_dir, name)
        manifest = os.path.join(base, "AndroidManifest.xml")
        pkg = manifest_package(manifest) if os.path.exists(manifest) else None
        if pkg and pkg not in packages:
            packages.append(pkg)
            libs.append((pkg, os.path.join(base, "R.txt")))
        res = os.path.join(base, "res")
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(lib_res_root, name)
            stamp = dst + ".prepared"
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(res):
                shutil.rmtree(dst, ignore_errors=True)
                prepare(res, dst)
                open(stamp, "w").close()
            res_dirs.append(dst)
    extra = os.path.join(ROOT, "build", "res-packages.txt")
    if os.path.exists(extra):
        packages += [l.strip() for l in open(extra) if l.strip() and not l.startswith("#")]
    packages += OWN_PACKAGES
    own = [p for p in dict.fromkeys(packages[len(libs):]) if p not in GIVEN_R and p != "com.obvitec.cpt"]

    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(BUILD, "resources.ap_")
    manifest = os.path.join(BUILD, "merged-manifest", "AndroidManifest.xml")
    merge_manifests(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), aar_dir, manifest)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "--auto-add-overlay",
           "--extra-packages", ":".join(own), "-I", FRAMEWORK, "-F", apk]
    for d in [os.path.join(ROOT, "src", "main", "res"), os.path.join(ROOT, "stubs", "res")] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    # One assets folder for aapt and Robolectric: the app's and the stand-in pages of stubs/.
    assets = os.path.join(BUILD, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    for src in (os.path.join(ROOT, "src", "main", "assets"), os.path.join(ROOT, "stubs", "assets")):
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    write_library_r(gen, [l for l in libs if l[0] not in GIVEN_R and l[0] not in own])
    # androidx.core reads ColorStateListItem_android_lStar, an attribute API 29 lacks.
    core_r = os.path.join(gen, "androidx", "core", "R.java")
    if os.path.exists(core_r):
        text = open(core_r, encoding="utf-8").read()
        if "ColorStateListItem_android_lStar" not in text and "ColorStateListItem_lStar" in text:
            text = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*[^;]+;)",
                          r"\1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;",
                          text)
            open(core_r, "w", encoding="utf-8").write(text)
    # Robolectric's binary resource mode reads these.
    cfg_dir = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else ""))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.obvitec.cpt\n")


if __name__ == "__main__":
    main()
