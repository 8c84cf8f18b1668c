#!/usr/bin/env python3
"""Pin resource ids to com.ixtatra.fruit.R: writes src/main/res/values/public.xml and ids.xml.

Run from anywhere after target/ptr/res exists (mvn generate-sources): python3 tools/pin_resources.py
Every id of R.java is declared and pinned; every other resource that src/main/res or target/ptr/res
defines is pinned to R.java's value. Defined names that R.java lacks are printed (defects).
"""
import os
import re
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R_JAVA = os.path.join(ROOT, 'src/main/java/com/ixtatra/fruit/R.java')
RES_DIRS = [os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'target/ptr/res')]
OUT = os.path.join(ROOT, 'src/main/res/values')
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array'}


def read_r():
    r, cur = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m:
            cur = r.setdefault(m.group(1), {})
            continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cur is not None:
            cur[m.group(1)] = int(m.group(2), 0)
    r.pop('styleable', None)
    r.pop('R', None)
    return r


def defined():
    found = set()  # (type, real name)

    def attr(el):
        name = el.get('name', '')
        if not name.startswith('android:'):
            found.add(('attr', name))
        for child in el:
            if child.tag in ('enum', 'flag'):
                found.add(('id', child.get('name')))

    for res in RES_DIRS:
        for sub in sorted(os.listdir(res)):
            base = sub.split('-')[0]
            for f in sorted(os.listdir(os.path.join(res, sub))):
                path = os.path.join(res, sub, f)
                if base != 'values':
                    found.add((base, f.split('.')[0]))
                    if f.endswith('.xml'):
                        for i in re.findall(r'@\+id/([\w.]+)', open(path, encoding='utf-8').read()):
                            found.add(('id', i))
                    continue
                if os.path.dirname(path) == OUT and f in ('public.xml', 'ids.xml'):
                    continue
                for el in ET.parse(path).getroot():
                    tag = el.tag
                    if tag in ('eat-comment', 'skip', 'public') or not isinstance(tag, str):
                        continue
                    if tag == 'declare-styleable':
                        for a in el.findall('attr'):
                            attr(a)
                    elif tag == 'attr':
                        attr(el)
                    elif tag == 'item':
                        found.add((el.get('type'), el.get('name')))
                    else:
                        found.add((VALUE_TAGS.get(tag, tag), el.get('name')))
    return found


def main():
    for res in RES_DIRS:
        if not os.path.isdir(res):
            raise SystemExit('missing %s: run mvn -o generate-sources first' % res)
    r = read_r()
    pins, missing = [], []
    for t, name in sorted(defined()):
        field = name.replace('.', '_')
        if field not in r.get(t, {}):
            missing.append('%s/%s' % (t, name))
        elif t != 'id':
            pins.append((r[t][field], t, name))
    ids = sorted(r['id'].items(), key=lambda kv: kv[1])
    pins += [(v, 'id', k) for k, v in ids]
    pins.sort()
    with open(os.path.join(OUT, 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for v, t, name in pins:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, name, v))
        out.write('</resources>\n')
    with open(os.path.join(OUT, 'ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for k, v in ids:
            out.write('    <item type="id" name="%s"/>\n' % k)
        out.write('</resources>\n')
    print('pinned %d resources (%d ids)' % (len(pins), len(ids)))
    for m in missing:
        print('defined in res/ but not in R.java: ' + m)


if __name__ == '__main__':
    main()
