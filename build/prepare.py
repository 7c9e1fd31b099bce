#!/usr/bin/env python3
"""Build step run by Maven before the compilers (see pom.xml): what the Android Gradle plugin would do.

1. Copies src/main/java into target/src, less R.java (aapt writes R) and the files that
   build/out-of-build.txt lists.
2. Unpacks each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), res/ into target/aar-res/<name> with two rewrites aapt v1 needs.
   Classes built on the support library are moved onto androidx (what Jetifier does).
3. Pins every resource id of the first commit's R.java in a public.xml, then runs Debian's aapt,
   which writes R for the app and for each library package, and target/resources.ap_.
4. Writes Robolectric's test_config.properties and a copy of the Kotlin Android Extensions
   compiler plugin whose "no longer supported" error call is overwritten with NOPs.
"""
import glob, io, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PKG = "com.talbetia.city.forbiddencity365"
JAVA = os.path.join(ROOT, "src/main/java")
R_JAVA = os.path.join(JAVA, PKG.replace(".", "/"), "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def out_of_build():
    pats = []
    with open(os.path.join(ROOT, "build/out-of-build.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(re.compile(re.escape(line).replace(r"\*\*", ".*").replace(r"\*", "[^/]*") + "$"))
    return pats


def copy_sources():
    dst = os.path.join(T, "src")
    pats = out_of_build()
    keep = set()
    for dirpath, _, names in os.walk(JAVA):
        for n in names:
            src = os.path.join(dirpath, n)
            rel = os.path.relpath(src, JAVA)
            if src == R_JAVA or any(p.match(rel) for p in pats):
                continue
            keep.add(rel)
            out = os.path.join(dst, rel)
            if not os.path.exists(out) or open(out, "rb").read() != open(src, "rb").read():
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(src, out)
    for dirpath, _, names in os.walk(dst):
        for n in names:
            p = os.path.join(dirpath, n)
            if os.path.relpath(p, dst) not in keep:
                os.remove(p)


# Support-library names the served AARs still use, and where androidx keeps them.
SUPPORT = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/content/PermissionChecker", b"androidx/core/content/PermissionChecker"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/animation/", b"androidx/interpolator/view/animation/"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/app/", b"androidx/appcompat/app/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]
SUPPORT_USE = re.compile(rb"android/support/(annotation|design|v7|v4/(app|content|widget|view/(Nested|Scrolling|ViewCompat|ViewPager|animation)))")


def jetify(data):
    """Rewrites the support names in a class file's constant pool (its UTF-8 entries)."""
    if not SUPPORT_USE.search(data):
        return data
    out = io.BytesIO()
    out.write(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for a, b in SUPPORT:
                s = s.replace(a, b)
            out.write(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.write(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.write(data[pos:])
    return out.getvalue()


def unpack_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            if e.is_dir() or e.filename.startswith("META-INF/") and not (e.filename.startswith("META-INF/services/") or e.filename.endswith(".kotlin_module")):
                continue
            out = os.path.join(dest, e.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            b = z.read(e)
            if e.filename.endswith(".class"):
                b = jetify(b)
            with open(out, "wb") as f:
                f.write(b)


def dedupe_attrs(m):
    """aapt v1 refuses an attr listed twice in one declare-styleable."""
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


def unpack_aars():
    main = sorted(glob.glob(os.path.join(T, "aars/*.aar")))
    names = {os.path.basename(p) for p in main}
    test = [p for p in sorted(glob.glob(os.path.join(T, "aars-test/*.aar"))) if os.path.basename(p) not in names]
    stamp = os.path.join(T, "aar-res/.done")
    res_dirs, packages = [], []
    for aar, dest in [(p, "classes") for p in main] + [(p, "test-classes") for p in test]:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            files = z.namelist()
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode())
            res = [f for f in files if f.startswith("res/") and not f.endswith("/")]
            if dest == "classes" and res:
                res_dirs.append(os.path.join(T, "aar-res", name))
                packages.append(m.group(1))
            if os.path.exists(stamp):
                continue
            for f in ["classes.jar"] + [f for f in files if re.match(r"libs/.*\.jar$", f)]:
                if f in files:
                    unpack_jar(z.read(f), os.path.join(T, dest))
            if dest != "classes":
                continue
            for f in res:
                # aapt's framework is API 29: resources only for API 31 and newer name what it lacks.
                if re.match(r"res/[^/]*-v(3[1-9]|[4-9]\d)(-|/)", f):
                    continue
                b = z.read(f)
                if f.endswith(".xml"):
                    s = b.decode("utf-8")
                    s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
                    s = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", s)
                    s = re.sub(r'\s*android:lStar="[^"]*"', "", s)
                    s = re.sub(r'"@id/', '"@+id/', s)  # aapt v1 wants an id defined before it is used
                    s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
                    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                    s = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_attrs, s, flags=re.S)
                    b = s.encode("utf-8")
                out = os.path.join(T, "aar-res", name, f[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as o:
                    o.write(b)
    if not os.path.exists(stamp):
        inline_macros(os.path.join(T, "aar-res"))
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").close()
    return res_dirs, packages


def defined(res):
    """The (type, name) pairs that the app's res/ defines."""
    have = set()
    for d in os.listdir(res):
        typ = d.split("-")[0]
        for n in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, n)
            if typ != "values":
                have.add((typ, n.split(".")[0]))
                continue
            for tag, name in re.findall(r'<(\w[\w-]*)[^>]*?\bname="([^"]+)"', open(path).read()):
                if tag == "item":
                    continue
                have.add(({"declare-styleable": "styleable", "string-array": "array", "integer-array": "array"}.get(tag, tag), name))
    return have


def inline_macros(res):
    """aapt v1 knows no <macro>: put each macro's value where @macro/name stands, as aapt2 does."""
    files = glob.glob(os.path.join(res, "**/*.xml"), recursive=True)
    macros = {}
    for p in files:
        s = open(p, encoding="utf-8").read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    for p in files:
        s = open(p, encoding="utf-8").read()
        if "macro" not in s:
            continue
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        while "@macro/" in s:
            s = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], s)
        open(p, "w", encoding="utf-8").write(s)


def public_xml(res):
    """Pins the first commit's R.java ids of the resources res/ holds, so aapt's R keeps each value."""
    src = open(R_JAVA).read()
    have = defined(res)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for typ, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        # aapt v1 needs attr as the package's first type (0x7f01), where R.java has anim and puts
        # attr at 0x7f04: these two types keep their names but take the ids aapt gives.
        if typ in ("styleable", "anim", "attr"):
            continue
        for name, value in re.findall(r"public static int (\w+) = (\d+);", body):
            if typ == "id":
                lines.append(f'  <item type="id" name="{name}"/>')
            elif (typ, name) not in have:
                continue
            lines.append(f'  <public type="{typ}" name="{name}" id="0x{int(value):08x}"/>')
    lines.append("</resources>")
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values/public.xml"), "w") as f:
        f.write("\n".join(lines) + "\n")


def aapt(res_dirs, packages):
    res = os.path.join(T, "res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), res)
    public_xml(res)
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(T, "resources.ap_"), "-S", res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages) - {PKG})
    cmd += ["--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    # core reads ColorStateListItem_android_lStar on SDK 31 and newer; aapt's framework (API 29) lacks it.
    for p in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
        s = open(p).read()
        m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}", s)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", m.group(2))]
        at = sum(1 for x in ids if x < 0x01010647)
        ids.insert(at, 0x01010647)
        s = s.replace(m.group(0), m.group(1) + "\n            " + ", ".join(f"0x{x:08x}" for x in ids) + "\n        }")
        s = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                   lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ";", s)
        s = s.replace("public static final int ColorStateListItem_alpha",
                      f"public static final int ColorStateListItem_android_lStar = {at};\n        public static final int ColorStateListItem_alpha", 1)
        open(p, "w").write(s)


def test_config():
    d = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={PKG}\n")


def android_extensions_plugin():
    src = glob.glob(os.path.join(T, "plugins/kotlin-android-extensions-*.jar"))[0]
    dst = os.path.join(T, "plugins/android-extensions.jar")
    if os.path.exists(dst):
        return
    call = bytes.fromhex("b200302cb60034")
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            b = zin.read(e)
            if e.filename.endswith("AndroidComponentRegistrar.class"):
                assert b.count(call) == 1, "unexpected plugin bytes"
                b = b.replace(call, bytes(len(call)))
            zout.writestr(e, b)


if __name__ == "__main__":
    copy_sources()
    res_dirs, packages = unpack_aars()
    aapt(res_dirs, packages)
    test_config()
    android_extensions_plugin()
