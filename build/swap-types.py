#!/usr/bin/env python3
# Why this exists: the committed R.java numbers `anim` as type 0x01 and `attr` as type 0x03 of
# package 0x7f, but Debian's aapt 1 aborts unless `attr` is type 1 ("First type is not attr!"), so
# src/main/res/values/public.xml pins them the other way round. After each `aapt package` run,
# this script swaps the two type ids back in the built .ap_ (resources.arsc and every compiled
# XML file in it) so the resource table matches R.java. Given directories of aapt-generated R.java
# files (the library R classes), it swaps their 0x7f01xxxx/0x7f03xxxx ids the same way.
#
#   python3 build/swap-types.py target/multiui.ap_ [R.java directory ...]
#
# The zip is rewritten in place, keeping each entry's compression method. A table whose first
# type name is already "anim" counts as swapped and is left alone (likewise an R.java whose
# attrs are already 0x7f03xxxx), so running it twice does no harm.
import os
import re
import struct
import sys
import zipfile

APP_PACKAGE = 0x7F
TYPE_A, TYPE_B = 0x01, 0x03            # attr (as aapt built it) <-> anim
NAME_A, NAME_B = "attr", "anim"        # type names at string indices 0 and 2 before the swap
ID_TYPES = {0x01, 0x02, 0x07, 0x08}    # Res_value: REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE

# chunk types (ResourceTypes.h)
RES_STRING_POOL_TYPE = 0x0001
RES_TABLE_TYPE = 0x0002
RES_XML_TYPE = 0x0003
RES_XML_START_NAMESPACE_TYPE = 0x0100
RES_XML_END_NAMESPACE_TYPE = 0x0101
RES_XML_START_ELEMENT_TYPE = 0x0102
RES_XML_END_ELEMENT_TYPE = 0x0103
RES_XML_CDATA_TYPE = 0x0104
RES_XML_RESOURCE_MAP_TYPE = 0x0180
RES_TABLE_PACKAGE_TYPE = 0x0200
RES_TABLE_TYPE_TYPE = 0x0201
RES_TABLE_TYPE_SPEC_TYPE = 0x0202
RES_TABLE_LIBRARY_TYPE = 0x0203
RES_TABLE_OVERLAYABLE_TYPE = 0x0204
RES_TABLE_OVERLAYABLE_POLICY_TYPE = 0x0205
RES_TABLE_STAGED_ALIAS_TYPE = 0x0206

FLAG_SPARSE, FLAG_OFFSET16 = 0x01, 0x02          # ResTable_type flags
ENTRY_COMPLEX, ENTRY_COMPACT = 0x0001, 0x0008    # ResTable_entry flags


class Fail(Exception):
    pass


def check(cond, msg):
    if not cond:
        raise Fail(msg)


def swap_id(ident):
    """0x7f01xxxx <-> 0x7f03xxxx; every other id unchanged."""
    if ident >> 24 == APP_PACKAGE:
        t = (ident >> 16) & 0xFF
        if t == TYPE_A:
            return (ident & 0xFF00FFFF) | (TYPE_B << 16)
        if t == TYPE_B:
            return (ident & 0xFF00FFFF) | (TYPE_A << 16)
    return ident


def swap_type(t):
    return {TYPE_A: TYPE_B, TYPE_B: TYPE_A}.get(t, t)


def chunk_header(buf, off, end):
    check(off + 8 <= end, "truncated chunk header at 0x%x" % off)
    typ, hsize, size = struct.unpack_from("<HHI", buf, off)
    check(hsize >= 8 and size >= hsize and off + size <= end,
          "bad chunk 0x%04x at 0x%x (header %d, size %d)" % (typ, off, hsize, size))
    return typ, hsize, size


def children(buf, start, end):
    """(offset, type, header size, size) of the chunks laid end to end in buf[start:end]."""
    off = start
    while off < end:
        typ, hsize, size = chunk_header(buf, off, end)
        yield off, typ, hsize, size
        off += size
    check(off == end, "chunks overrun their parent at 0x%x" % end)


def remap_value(buf, off, stats):
    """Res_value at off: remap the data if it is a resource id."""
    vsize, _res0, dtype, data = struct.unpack_from("<HBBI", buf, off)
    check(vsize == 8, "Res_value of size %d at 0x%x" % (vsize, off))
    if dtype in ID_TYPES:
        new = swap_id(data)
        if new != data:
            struct.pack_into("<I", buf, off + 4, new)
            stats["values"] += 1


def pool_string(buf, pool, index):
    """String `index` of the string pool chunk at `pool` (UTF-8 or UTF-16)."""
    _t, hsize, _s = struct.unpack_from("<HHI", buf, pool)
    count, _styles, flags, strings_start, _ = struct.unpack_from("<5I", buf, pool + 8)
    check(index < count, "string index %d out of range" % index)
    p = pool + strings_start + struct.unpack_from("<I", buf, pool + hsize + 4 * index)[0]
    if flags & 0x100:  # UTF-8: UTF-16 length, then UTF-8 byte length, each 1 or 2 bytes
        if buf[p] & 0x80:
            p += 1
        p += 1
        n = buf[p]
        p += 1
        if n & 0x80:
            n = ((n & 0x7F) << 8) | buf[p]
            p += 1
        return bytes(buf[p:p + n]).decode("utf-8")
    n = struct.unpack_from("<H", buf, p)[0]
    p += 2
    if n & 0x8000:
        n = ((n & 0x7FFF) << 16) | struct.unpack_from("<H", buf, p)[0]
        p += 2
    return bytes(buf[p:p + 2 * n]).decode("utf-16-le")


def swap_pool_strings(buf, pool, i, j, notes):
    """Swap strings i and j of a string pool by swapping their offsets (any lengths/encoding)."""
    _t, hsize, _s = struct.unpack_from("<HHI", buf, pool)
    _count, styles, flags, _ss, _ys = struct.unpack_from("<5I", buf, pool + 8)
    check(styles == 0, "type string pool has styles")
    if flags & 0x1:  # SORTED: the order changes, so drop the flag
        struct.pack_into("<I", buf, pool + 16, flags & ~0x1)
        notes.append("cleared the SORTED flag of the type string pool")
    a, b = pool + hsize + 4 * i, pool + hsize + 4 * j
    oi, oj = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
    struct.pack_into("<I", buf, a, oj)
    struct.pack_into("<I", buf, b, oi)


def type_entries(buf, t, hsize, size):
    """Absolute offsets of the entries of the ResTable_type chunk at t."""
    _tid, flags, _res, count, entries_start = struct.unpack_from("<BBHII", buf, t + 8)
    check(flags & ~(FLAG_SPARSE | FLAG_OFFSET16) == 0,
          "unexpected ResTable_type flags 0x%02x at 0x%x" % (flags, t))
    index = t + hsize
    base = t + entries_start
    out = []
    if flags & FLAG_SPARSE:  # ResTable_sparseTypeEntry {uint16 idx; uint16 offset/4}
        for k in range(count):
            _idx, off4 = struct.unpack_from("<HH", buf, index + 4 * k)
            out.append(base + off4 * 4)
    elif flags & FLAG_OFFSET16:  # uint16 offset/4, 0xffff = no entry
        for k in range(count):
            off4 = struct.unpack_from("<H", buf, index + 2 * k)[0]
            if off4 != 0xFFFF:
                out.append(base + off4 * 4)
    else:  # uint32 offsets, 0xffffffff = no entry
        for k in range(count):
            off = struct.unpack_from("<I", buf, index + 4 * k)[0]
            if off != 0xFFFFFFFF:
                out.append(base + off)
    for e in out:
        check(e + 8 <= t + size, "entry outside its type chunk at 0x%x" % t)
    return out, flags


def remap_entry(buf, e, stats):
    esize, eflags, _key = struct.unpack_from("<HHI", buf, e)
    check(not eflags & ENTRY_COMPACT, "compact entry at 0x%x" % e)
    if not eflags & ENTRY_COMPLEX:
        remap_value(buf, e + esize, stats)
        return
    check(esize >= 16, "map entry header of size %d at 0x%x" % (esize, e))
    parent, count = struct.unpack_from("<II", buf, e + 8)
    if swap_id(parent) != parent:
        struct.pack_into("<I", buf, e + 8, swap_id(parent))
        stats["parents"] += 1
    maps = e + esize
    names_before = [struct.unpack_from("<I", buf, maps + 12 * k)[0] for k in range(count)]
    for k in range(count):
        m = maps + 12 * k
        name = names_before[k]
        if swap_id(name) != name:
            struct.pack_into("<I", buf, m, swap_id(name))
            stats["map names"] += 1
        remap_value(buf, m + 4, stats)
    names_after = [swap_id(n) for n in names_before]
    if names_before != sorted(names_before):
        stats["bags unsorted by aapt (left as they were)"] += 1
    elif names_after != sorted(names_after):
        records = sorted((bytes(buf[maps + 12 * k:maps + 12 * k + 12]) for k in range(count)),
                         key=lambda r: struct.unpack_from("<I", r)[0])
        buf[maps:maps + 12 * count] = b"".join(records)
        stats["bags re-sorted"] += 1


def fix_package(buf, p, hsize, size, stats, notes):
    """Returns the package chunk (as bytes) with its type chunks reordered by id."""
    pkg_id = struct.unpack_from("<I", buf, p + 8)[0]
    type_strings, _last_type, key_strings = struct.unpack_from("<III", buf, p + 268)
    is_app = pkg_id == APP_PACKAGE
    if is_app:
        pool = p + type_strings
        check(struct.unpack_from("<H", buf, pool)[0] == RES_STRING_POOL_TYPE, "no type string pool")
        names = (pool_string(buf, pool, TYPE_A - 1), pool_string(buf, pool, TYPE_B - 1))
        check(names == (NAME_A, NAME_B), "type names 1 and 3 are %r, expected %r" % (names, (NAME_A, NAME_B)))
        swap_pool_strings(buf, pool, TYPE_A - 1, TYPE_B - 1, notes)
    seen = set()  # entries are never changed twice, even if two offsets share one
    kids = list(children(buf, p + hsize, p + size))
    for off, typ, khsize, ksize in kids:
        if typ == RES_TABLE_TYPE_SPEC_TYPE:
            if is_app:
                buf[off + 8] = swap_type(buf[off + 8])
        elif typ == RES_TABLE_TYPE_TYPE:
            if is_app:
                buf[off + 8] = swap_type(buf[off + 8])
            entries, flags = type_entries(buf, off, khsize, ksize)
            if flags:
                stats["type chunks with flags 0x%02x" % flags] += 1
            for e in entries:
                if e not in seen:
                    seen.add(e)
                    remap_entry(buf, e, stats)
        elif typ == RES_STRING_POOL_TYPE:
            pass
        elif typ in (RES_TABLE_LIBRARY_TYPE, RES_TABLE_OVERLAYABLE_TYPE):
            notes.append("kept a chunk of type 0x%04x in package 0x%02x" % (typ, pkg_id))
        else:  # staged aliases hold ids; anything else is unknown
            raise Fail("unexpected chunk 0x%04x in package 0x%02x" % (typ, pkg_id))
    # put the type chunks back in type id order (a stable sort keeps each typeSpec before its types)
    slots = [k for k in kids if k[1] in (RES_TABLE_TYPE_SPEC_TYPE, RES_TABLE_TYPE_TYPE)]
    ordered = iter(sorted(slots, key=lambda k: buf[k[0] + 8]))
    body, new_pos = bytearray(), {}
    for k in kids:
        if k[1] in (RES_TABLE_TYPE_SPEC_TYPE, RES_TABLE_TYPE_TYPE):
            k = next(ordered)
        new_pos[k[0]] = hsize + len(body)
        body += buf[k[0]:k[0] + k[3]]
    header = bytearray(buf[p:p + hsize])
    for field in (268, 276):  # typeStrings, keyStrings: offsets of the pools from the package start
        old = struct.unpack_from("<I", header, field)[0]
        if old:
            check(p + old in new_pos, "package string pool offset 0x%x is not a child chunk" % old)
            struct.pack_into("<I", header, field, new_pos[p + old])
    return bytes(header + body)


def fix_arsc(data, notes):
    """Returns (new resources.arsc, stats), or (None, None) if it is already swapped."""
    buf = bytearray(data)
    typ, hsize, size = chunk_header(buf, 0, len(buf))
    check(typ == RES_TABLE_TYPE and size == len(buf), "resources.arsc is not a resource table")
    package_count = struct.unpack_from("<I", buf, 8)[0]
    stats = Counter()
    out = bytearray(buf[:hsize])
    packages = 0
    for off, ctyp, chsize, csize in list(children(buf, hsize, size)):
        if ctyp == RES_TABLE_PACKAGE_TYPE:
            packages += 1
            check(chsize >= 284, "short package header")
            if struct.unpack_from("<I", buf, off + 8)[0] == APP_PACKAGE:
                pool = off + struct.unpack_from("<I", buf, off + 268)[0]
                if pool_string(buf, pool, TYPE_A - 1) == NAME_B and pool_string(buf, pool, TYPE_B - 1) == NAME_A:
                    return None, None
            out += fix_package(buf, off, chsize, csize, stats, notes)
        elif ctyp == RES_STRING_POOL_TYPE:
            out += buf[off:off + csize]
        else:
            raise Fail("unexpected chunk 0x%04x in resources.arsc" % ctyp)
    check(packages == package_count, "header says %d packages, found %d" % (package_count, packages))
    check(len(out) == len(buf), "table size changed")
    return bytes(out), stats


def fix_xml(data, name, stats):
    """Binary XML: remap the resource map and the attribute/CDATA values; check attribute order."""
    buf = bytearray(data)
    typ, hsize, size = chunk_header(buf, 0, len(buf))
    check(typ == RES_XML_TYPE and size == len(buf), "%s is not binary XML" % name)
    resmap_before, resmap_after = [], []
    for off, ctyp, chsize, csize in children(buf, hsize, size):
        if ctyp == RES_XML_RESOURCE_MAP_TYPE:
            for p in range(off + chsize, off + csize, 4):
                ident = struct.unpack_from("<I", buf, p)[0]
                resmap_before.append(ident)
                resmap_after.append(swap_id(ident))
                if swap_id(ident) != ident:
                    struct.pack_into("<I", buf, p, swap_id(ident))
                    stats["xml attribute ids"] += 1
        elif ctyp == RES_XML_START_ELEMENT_TYPE:
            ext = off + chsize
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            check(asize >= 20, "%s: attributes of size %d" % (name, asize))
            names = []
            for k in range(count):
                a = ext + start + k * asize
                names.append(struct.unpack_from("<I", buf, a + 4)[0])
                remap_value(buf, a + 12, stats)
            # the runtime walks attributes in resource id order: the swap must not break it
            before = [resmap_before[n] for n in names if n < len(resmap_before)]
            after = [resmap_after[n] for n in names if n < len(resmap_after)]
            if before == sorted(before):
                check(after == sorted(after), "%s: the swap breaks the attribute order at line %d"
                      % (name, struct.unpack_from("<I", buf, off + 8)[0]))
            else:
                stats["elements with attributes unsorted by aapt"] += 1
        elif ctyp == RES_XML_CDATA_TYPE:
            remap_value(buf, off + chsize + 4, stats)
        elif ctyp in (RES_STRING_POOL_TYPE, RES_XML_START_NAMESPACE_TYPE,
                      RES_XML_END_NAMESPACE_TYPE, RES_XML_END_ELEMENT_TYPE):
            pass
        else:
            raise Fail("%s: unexpected chunk 0x%04x" % (name, ctyp))
    return bytes(buf)


class Counter(dict):
    def __missing__(self, key):
        return 0


def fix_apk(path):
    notes = []
    with zipfile.ZipFile(path) as zin:
        infos = zin.infolist()
        datas = [zin.read(i) for i in infos]
        comment = zin.comment
    names = [i.filename for i in infos]
    check("resources.arsc" in names, "%s has no resources.arsc" % path)
    k = names.index("resources.arsc")
    arsc, stats = fix_arsc(datas[k], notes)
    if arsc is None:
        print("swap-types: %s is already swapped, left alone" % path)
        return
    datas[k] = arsc
    xml_files = 0
    for k, info in enumerate(infos):
        d = datas[k]
        if info.filename.endswith(".xml") and len(d) >= 8 and struct.unpack_from("<HH", d) == (RES_XML_TYPE, 8):
            datas[k] = fix_xml(d, info.filename, stats)
            xml_files += 1
    tmp = path + ".swap-tmp"
    try:
        with zipfile.ZipFile(tmp, "w") as zout:
            zout.comment = comment
            for info, d in zip(infos, datas):
                zi = zipfile.ZipInfo(info.filename, info.date_time)
                zi.compress_type = info.compress_type
                zi.create_system = info.create_system
                zi.external_attr = info.external_attr
                zi.comment = info.comment
                zi.extra = info.extra
                zout.writestr(zi, d)
        os.replace(tmp, path)
    finally:
        if os.path.exists(tmp):
            os.remove(tmp)
    print("swap-types: %s: types 0x%02x <-> 0x%02x swapped in resources.arsc and %d XML files"
          % (path, TYPE_A, TYPE_B, xml_files))
    for key in sorted(stats):
        print("  %s: %d" % (key, stats[key]))
    for note in sorted(set(notes)):
        print("  note: " + note)


R_ID = re.compile(r"\b0x7f0([13])([0-9a-fA-F]{4})\b")


def fix_r_java(path):
    """aapt's R.java (library R classes): swap 0x7f01xxxx <-> 0x7f03xxxx unless already done."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    state = None
    for cls, unswapped in (("attr", "1"), ("anim", "3")):
        m = re.search(r"\bclass %s\b[^{]*\{" % cls, text)
        if m:
            first = R_ID.search(text, m.end())
            if first:
                state = first.group(1) == unswapped
                break
    if state is None:
        check(not R_ID.search(text), "%s: cannot tell whether it is swapped" % path)
        return False
    if not state:
        return False
    text = R_ID.sub(lambda m: "0x7f0%s%s" % ("3" if m.group(1) == "1" else "1", m.group(2)), text)
    with open(path + ".swap-tmp", "w", encoding="utf-8") as f:
        f.write(text)
    os.replace(path + ".swap-tmp", path)
    return True


def main(argv):
    if len(argv) < 2:
        sys.exit("usage: swap-types.py <resources .ap_> [directory of generated R.java ...]")
    try:
        fix_apk(argv[1])
        for top in argv[2:]:
            changed = 0
            for root, _dirs, files in os.walk(top):
                if "R.java" in files:
                    changed += fix_r_java(os.path.join(root, "R.java"))
            print("swap-types: %d R.java files under %s swapped" % (changed, top))
    except Fail as e:
        sys.exit("swap-types: error: %s" % e)


if __name__ == "__main__":
    main(sys.argv)
