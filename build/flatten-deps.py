"""Rewrites the generated dependency block of pom.xml from build/deps.txt.

Maven can't reconcile the exact versions that AndroidX POMs pin, and it puts no AAR on a class path,
so the build lists the whole dependency closure itself: each artifact once, at one version, with its
packaging as type and no transitive dependencies of its own. Usage: python3 build/flatten-deps.py
"""
import re, subprocess, os, sys, xml.etree.ElementTree as ET
from functools import cmp_to_key
REPO="https://repo.maven.apache.org/maven2"
CACHE=os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "target", "poms")
os.makedirs(CACHE, exist_ok=True)
def fetch(g,a,v):
    p=f"{CACHE}/{g}_{a}_{v}.pom"
    if not os.path.exists(p):
        local=os.path.expanduser(f"~/.m2/repository/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
        if os.path.exists(local): data=open(local,'rb').read()
        else:
            data=subprocess.run(["curl","-sf","-m","30",f"{REPO}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"],capture_output=True).stdout
        open(p,'wb').write(data)
    d=open(p,'rb').read()
    if not d: return None
    d=re.sub(rb'xmlns="[^"]*"',b'',d,count=1)
    try: return ET.fromstring(d)
    except Exception: return None
def vkey(v):
    parts=re.split(r'[.-]',v); out=[]
    for x in parts:
        out.append((0,int(x)) if x.isdigit() else (-1,x))
    return out
LOCK={'androidx.lifecycle':'2.8.7','androidx.compose.ui':'1.7.6','androidx.compose.foundation':'1.7.6','androidx.compose.runtime':'1.7.6','androidx.compose.animation':'1.7.6','androidx.compose.material':'1.7.6','androidx.compose.material3':'1.3.1','androidx.activity':'1.9.3','androidx.fragment':'1.8.5','androidx.navigation':'2.8.5','androidx.camera':'1.5.3','androidx.appcompat':'1.7.0'}
ART={'androidx.core:core':'1.13.1','androidx.core:core-ktx':'1.13.1','androidx.recyclerview:recyclerview':'1.3.2','androidx.constraintlayout:constraintlayout':'2.1.4','androidx.cardview:cardview':'1.0.0','androidx.coordinatorlayout:coordinatorlayout':'1.2.0','androidx.viewpager2:viewpager2':'1.1.0','androidx.biometric:biometric':'1.1.0','androidx.security:security-crypto':'1.1.0-alpha06','androidx.webkit:webkit':'1.12.1','androidx.exifinterface:exifinterface':'1.3.7','androidx.datastore:datastore-preferences':'1.1.1','androidx.media3:media3-exoplayer':'1.4.1','androidx.databinding:viewbinding':'8.7.0'}
seen={}  # ga -> set(versions)
def want(g,a,v):
    ga=f"{g}:{a}"
    if g in LOCK: return LOCK[g]
    if ga in ART: return ART[ga]
    return v
def props(root):
    pr={}
    pe=root.find('properties')
    if pe is not None:
        for c in pe: pr[c.tag]=(c.text or '').strip()
    return pr
queue=[]
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
for line in open(os.path.join(ROOT,"build","deps.txt")):
    if line.strip() and not line.startswith("#"):
        g,a,v=line.split()[:3]; queue.append((g,a,v))
SKIP=re.compile(r"^(com\.android\.support|android\.arch\.[a-z]+):|^org\.jetbrains\.kotlin:kotlin-(compiler|daemon|compose-compiler|parcelize-compiler|android-extensions|script-runtime)|^org\.json:json$")
done=set()
KOTLIN='2.2.20'
pack={}
while queue:
    g,a,v=queue.pop()
    v=v.strip('[]()').split(',')[0]
    if g.startswith('androidx.') or g=='com.google.android.material':
        v=want(g,a,v)
    seen.setdefault(f"{g}:{a}",set()).add(v)
    if (g,a,v) in done: continue
    done.add((g,a,v))
    root=fetch(g,a,v)
    if root is None: print("NOPOM",g,a,v,file=sys.stderr); continue
    pr=props(root)
    pack[f'{g}:{a}:{v}']=(root.findtext('packaging') or 'jar')
    deps=root.find('dependencies')
    if deps is None: continue
    for d in deps.findall('dependency'):
        dg=d.findtext('groupId'); da=d.findtext('artifactId'); dv=d.findtext('version') or ''
        sc=d.findtext('scope') or 'compile'; opt=d.findtext('optional')
        if sc in ('test','provided','system') or opt=='true': continue
        dv=re.sub(r'\$\{([^}]*)\}',lambda m: pr.get(m.group(1),'') if m.group(1)!='project.version' else v, dv)
        if dg=='${project.groupId}': dg=g
        if not dv: continue
        queue.append((dg,da,dv))
out=[]
for ga,vs in sorted(seen.items()):
    g,a=ga.split(':')
    v=sorted(vs,key=vkey)[-1]
    if g.startswith('androidx.') or g=='com.google.android.material': v=want(g,a,v)
    if g=='org.jetbrains.kotlin' and a.startswith('kotlin-'): v=KOTLIN
    if (g,a,v) not in done:
        fetch_root=fetch(g,a,v)
        if fetch_root is not None: pack[f'{g}:{a}:{v}']=fetch_root.findtext('packaging') or 'jar'
    p=pack.get(f'{g}:{a}:{v}','jar')
    if p=='pom' or SKIP.search(f"{g}:{a}"): continue
    t='' if p in ('jar','bundle') else f'<type>{p}</type>'
    out.append(f'        <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
pom=os.path.join(ROOT,"pom.xml")
text=open(pom,encoding="utf-8").read()
start=text.index("\n",text.index("<!-- Generated by build/flatten-deps.py"))
start=text.index("-->",start-200)+4
end=text.index("        <!-- Tests and the host runner -->")
text=text[:start]+"\n".join(out)+"\n\n"+text[end:]
open(pom,"w",encoding="utf-8").write(text)
