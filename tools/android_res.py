#!/usr/bin/env python3
"""Does what the Android Gradle plugin would do for this Maven build, with Debian's aapt:
unpacks the AARs (classes into target/classes, test-only ones into target/test-classes),
compiles src/main/res with every AAR's res into target/app.ap_ (which Robolectric loads),
pins the ids that the first commit's R classes hold, and writes the R classes of the
modules and libraries into target/generated-sources/r.

usage: python3 tools/android_res.py ANDROID_ALL_JAR   (run by Maven in generate-sources)
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGE = 'com.example.module_hzd_host'
# R classes that the first commit holds: they stay, and the table must carry their ids.
PINNED_R = ['coil/base/R.java', 'com/chen/module_visual_examination/R.java', 'com/example/module_hzd_host/R.java']
# Module packages whose R the first commit lacks: each gets the whole table.
MODULES = ['com.dev.module_zqc_sleep', 'com.torvato.module_video', 'com.jtkj.common', 'com.torvato.lib_base',
           'com.dev.module_ui_composable', 'com.example.module_ui_compose']
# aapt1 always gives attr the type id 1, so anim is pinned at 2 and the two are swapped afterwards.
SWAP = {1: 2, 2: 1}
TYPE_IDS = {'anim': 2, 'drawable': 7, 'id': 8, 'layout': 0xb, 'mipmap': 0xe, 'string': 0x11}


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('%s\n%s%s' % (' '.join(cmd), r.stdout, r.stderr))
    return r.stdout


def unpack_aars():
    """Returns [(package, res dir, R.txt)] of the main AARs."""
    main = set(os.listdir(os.path.join(T, 'aars/main')))
    libs = []
    for name in sorted(os.listdir(os.path.join(T, 'aars/test'))):
        test_only = name not in main
        out = os.path.join(T, 'aar', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(T, 'aars/test', name)) as z:
                z.extractall(out)
            fix_res(os.path.join(out, 'res'))
        classes = os.path.join(T, 'test-classes' if test_only else 'classes')
        libs_dir = os.path.join(out, 'libs')
        jars = ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(libs_dir))] if os.path.isdir(libs_dir) else ['classes.jar']
        for jar in (os.path.join(out, j) for j in jars):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        if not test_only:
            package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
            libs.append((package, os.path.join(out, 'res'), os.path.join(out, 'R.txt')))
    return libs


def fix_res(res):
    """Rewrites what Debian's aapt (API 29) rejects in newer AAR resources."""
    if not os.path.isdir(res):
        return
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = t = open(p, encoding='utf-8').read()
            if os.path.basename(d).startswith('values'):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', t)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def pinned():
    """(type, name, id) of every field of the first commit's R classes."""
    out = []
    for f in PINNED_R:
        src = open(os.path.join(ROOT, 'src/main/java', f)).read()
        for cls, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', src, re.S):
            for name, value in re.findall(r'int (\w+) = (\d+);', body):
                out.append((cls, name, int(value)))
    return sorted(set(out))


def write_pins(pins):
    values = os.path.join(T, 'res-pins/values')
    os.makedirs(values, exist_ok=True)
    lines = []
    for typ, name, value in pins:
        if typ == 'id':
            lines.append('  <item type="id" name="%s"/>' % name)
        type_id = TYPE_IDS[typ] if typ != 'anim' else SWAP[value >> 16 & 0xff]
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, value & 0xff00ffff | type_id << 16))
    open(os.path.join(values, 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))


def shim(android_all):
    """A package named android declaring the public attrs of android-all that framework-res (API 29) lacks."""
    apk = os.path.join(T, 'android-shim.apk')
    if os.path.exists(apk):
        return apk
    have = set(re.findall(r'android:\^?attr(?:-private)?/(\w+):', run('aapt', 'dump', 'resources', FRAMEWORK)))
    javap = run('javap', '-constants', '-cp', android_all, 'android.R$attr')
    attrs = [(n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', javap) if n not in have]
    d = os.path.join(T, 'android-shim')
    os.makedirs(d + '/res/values', exist_ok=True)
    open(d + '/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(d + '/res/values/attrs.xml', 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(
        '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction|enum|flags"/>\n  <public type="attr" name="%s" id="0x%08x"/>' % (n, n, v) for n, v in attrs))
    run('aapt', 'package', '-f', '-x', '-M', d + '/AndroidManifest.xml', '-S', d + '/res', '-I', FRAMEWORK, '-F', apk)
    return apk


def aapt(libs, shim_apk):
    gen = os.path.join(T, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', MANIFEST,
           '-I', FRAMEWORK, '-I', shim_apk, '-S', os.path.join(T, 'res-pins'), '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res, _ in libs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    run(*cmd + ['-J', gen, '-F', os.path.join(T, 'app.ap_')])
    return open(os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')).read()


# ---- swapping type ids 1 and 2 of package 0x7f in the compiled resources ----

def swap_ref(v):
    if v >> 24 == 0x7f and (v >> 16 & 0xff) in SWAP:
        return v & 0xff00ffff | SWAP[v >> 16 & 0xff] << 16
    return v


def swap_value(b, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if b[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', b, off + 4, swap_ref(struct.unpack_from('<I', b, off + 4)[0]))


def swap_table(b):
    _, header, _ = struct.unpack_from('<HHI', b, 0)
    off = header
    while off < len(b):
        typ, hsize, size = struct.unpack_from('<HHI', b, off)
        if typ == 0x0200:
            swap_package(b, off, hsize, size)
        off += size


def swap_package(b, start, hsize, size):
    type_strings = struct.unpack_from('<I', b, start + 268)[0]
    pool = start + type_strings
    pool_header = struct.unpack_from('<H', b, pool + 2)[0]
    o0, o1 = struct.unpack_from('<II', b, pool + pool_header)
    struct.pack_into('<II', b, pool + pool_header, o1, o0)
    off = start + hsize
    while off < start + size:
        typ, chsize, csize = struct.unpack_from('<HHI', b, off)
        if typ in (0x0201, 0x0202) and b[off + 8] in SWAP:
            b[off + 8] = SWAP[b[off + 8]]
        if typ == 0x0201:
            count, entries_start = struct.unpack_from('<II', b, off + 12)
            for i in range(count):
                e = struct.unpack_from('<I', b, off + chsize + 4 * i)[0]
                if e == 0xffffffff:
                    continue
                e += off + entries_start
                esize, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:
                    parent, n = struct.unpack_from('<II', b, e + 8)
                    struct.pack_into('<I', b, e + 8, swap_ref(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', b, m, swap_ref(struct.unpack_from('<I', b, m)[0]))
                        swap_value(b, m + 4)
                        m += 12
                else:
                    swap_value(b, e + esize)
        off += csize


def swap_xml(b):
    off = struct.unpack_from('<H', b, 2)[0]
    while off < len(b):
        typ, hsize, size = struct.unpack_from('<HHI', b, off)
        if typ == 0x0180:
            for i in range(off + hsize, off + size, 4):
                struct.pack_into('<I', b, i, swap_ref(struct.unpack_from('<I', b, i)[0]))
        elif typ == 0x0102:
            ext = off + hsize
            attr_start, attr_size, count = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(count):
                swap_value(b, ext + attr_start + i * attr_size + 12)
        off += size


def swap_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = bytearray(data)
                swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = bytearray(data)
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, path)


# ---- R classes ----

def parse_r(src):
    """{type: {name: declaration}} of an aapt R.java."""
    table = {}
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        table[cls] = {m.group(2): m.group(0) for m in re.finditer(r'public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body)}
    return table


def write_r(package, table, names=None):
    d = os.path.join(T, 'generated-sources/r', package.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    out = ['package %s;\n\npublic final class R {' % package]
    for cls, fields in sorted(table.items()):
        keep = [decl for name, decl in sorted(fields.items()) if names is None or (cls, name) in names]
        if keep:
            out.append('  public static final class %s {\n    %s\n  }' % (cls, '\n    '.join(keep)))
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n}\n')


def main():
    android_all = sys.argv[1]
    libs = unpack_aars()
    pins = pinned()
    write_pins(pins)
    r_java = aapt(libs, shim(android_all))
    swap_apk(os.path.join(T, 'app.ap_'))
    r_java = re.sub(r'0x7f0([12])', lambda m: '0x7f0%d' % SWAP[int(m.group(1))], r_java)
    table = parse_r(r_java)
    for typ, name, value in pins:
        got = table.get(typ, {}).get(name, '')
        if not got.endswith('0x%08x;' % value):
            sys.exit('pinned %s/%s is not 0x%08x: %s' % (typ, name, value, got))
    shutil.rmtree(os.path.join(T, 'generated-sources/r'), ignore_errors=True)
    pinned_packages = {f[:-len('/R.java')].replace('/', '.') for f in PINNED_R}
    for package in MODULES:
        write_r(package, table)
    for package, _, r_txt in libs:
        if package in pinned_packages or not os.path.exists(r_txt):
            continue
        names = {(l.split()[1], l.split()[2]) for l in open(r_txt) if len(l.split()) > 3}
        write_r(package, table, names)
    config = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (MANIFEST, os.path.join(T, 'app.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()
