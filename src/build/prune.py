#!/usr/bin/env python3
"""Keeps the pom's list of left-out sources (between the left-out markers) to the files that do not compile.

python3 src/build/prune.py
It starts from every file of src/main/java but the fixed ones below, compiles (Kotlin, then javac), adds each
source file that reports an error (and the files that name its classes) to the list, and repeats until the
build compiles; then it leaves out the tests that do not compile against it (the tests-left-out list).
Run `mvn -q generate-sources` once before it (unpacked libraries and R)."""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
POM = os.path.join(ROOT, 'pom.xml')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
START, END = '<!-- left-out:start -->', '<!-- left-out:end -->'
INDENT = ' ' * 20
GOALS = ['clean:clean@clean-copied-sources', 'resources:copy-resources@copy-built-sources',
         'build-helper:add-source@add-sources', 'org.jetbrains.kotlin:kotlin-maven-plugin:compile@compile', 'compiler:compile@java-compile']
TEST_MARKS = ('<!-- tests-left-out:start -->', '<!-- tests-left-out:end -->')
TEST_ERR = re.compile(r'src/test/java/(\S+?\.java)')
ERR = re.compile(r'target/src-main/(\S+?\.(?:kt|java))')
OUTSIDE = re.compile(r'((?:stubs|target/generated-sources)/\S+?\.(?:kt|java))')
OWN_CLASSES = ['cn/com/brirovan', 'app', 'fm', 'com/android', 'com/brirovan', 'com/dalrolin', 'androidx/transition/ViewUtilsApi22.class']


def all_sources():
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith('.java') or f.endswith('.kt'):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def write_list(paths, marks=(START, END), tag='exclude', indent=INDENT):
    s = open(POM).read()
    a, b = s.index(marks[0]) + len(marks[0]), s.index(marks[1])
    body = ''.join('\n%s<%s>%s</%s>' % (indent, tag, p, tag) for p in sorted(paths))
    open(POM, 'w').write(s[:a] + body + '\n' + indent + s[b:])


def compile_errors():
    for p in OWN_CLASSES:
        t = os.path.join(ROOT, 'target', 'classes', p)
        if os.path.isdir(t):
            shutil.rmtree(t)
        elif os.path.exists(t):
            os.remove(t)
    r = subprocess.run(['mvn', '-o', '-q', '-B'] + GOALS, cwd=ROOT, capture_output=True, text=True)
    text = r.stdout + r.stderr
    bad = set(ERR.findall('\n'.join(l for l in text.splitlines() if l.startswith('[ERROR]'))))
    if r.returncode != 0 and not bad:
        outside = set(OUTSIDE.findall(text))
        sys.stderr.write(text[-6000:] if not outside else 'errors outside src/main/java: %s\n' % sorted(outside))
        sys.exit(1)
    return bad


# always out: the first commit's R and its pieces (the aapt-made R replaces them) and the older copy of
# HomeFragment (HomeFragment.kt is the one built)
FIXED = re.compile(r'cn/com/brirovan/R(\.\d+)?\.java$|cn/com/brirovan/fragment/HomeFragment\.java$')


CODE_ONLY = re.compile(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', re.S)
DECLARED = re.compile(r'^(?:[\w@]+\s+)*(?:class|interface|object|enum|@interface)\s+(\w+)', re.M)


def dependents(bad, kept):
    """Files of `kept` that name a class of a file in `bad` (import, full name, or simple name in the same package):
    they cannot compile without it, so they are left out in the same round."""
    # names inside strings and comments are no use of a class
    texts = {p: CODE_ONLY.sub(' ', open(os.path.join(SRC, p), encoding='utf-8', errors='replace').read()) for p in kept
             if os.path.exists(os.path.join(SRC, p))}
    out, todo = set(), set(bad)
    while todo:
        names = []
        for p in todo:
            pkg = os.path.dirname(p).replace('/', '.')
            path = os.path.join(SRC, p)
            text = open(path, encoding='utf-8', errors='replace').read() if os.path.exists(path) else ''
            # the classes the file declares (a Kotlin file may declare several, under other names than its own)
            classes = set(DECLARED.findall(text)) | {os.path.basename(p).rsplit('.', 1)[0]}
            for cls in classes:
                names.append((pkg, cls, re.compile(r'\b%s\b' % re.escape(cls)), pkg + '.' + cls))
        todo = set()
        for p, text in texts.items():
            if p in out:
                continue
            own = os.path.dirname(p).replace('/', '.')
            for pkg, cls, word, fqn in names:
                if (fqn in text or own == pkg) and word.search(text):
                    out.add(p)
                    todo.add(p)
                    break
        for p in todo:
            texts.pop(p, None)
    return out


def main():
    existing = set(all_sources())
    left = {p for p in existing if FIXED.match(p)}
    rounds = 0
    open(os.path.join(ROOT, 'target', 'prune-errors.txt'), 'w').close()
    while True:
        write_list(left)
        bad = compile_errors()
        rounds += 1
        print('round %d: %d files with errors, %d left out %s' % (rounds, len(bad), len(left | bad),
                                                               sorted(bad) if len(bad) < 4 else ''), flush=True)
        if not bad:
            break
        left |= bad
        with open(os.path.join(ROOT, 'target', 'prune-errors.txt'), 'a') as f:
            f.write(''.join('round %d: %s\n' % (rounds, p) for p in sorted(bad)))
        left |= dependents(bad, existing - left)
    print('in the build: %d, left out: %d' % (len(existing - left), len(left)))
    # then the tests: a test of classes that are not in the build is left out too
    tests = set()
    while True:
        write_list(tests, TEST_MARKS, 'testExclude', INDENT + '  ')
        r = subprocess.run(['mvn', '-o', '-q', '-B', 'resources:testResources', 'compiler:testCompile@java-test-compile'],
                           cwd=ROOT, capture_output=True, text=True)
        bad = set(TEST_ERR.findall('\n'.join(l for l in (r.stdout + r.stderr).splitlines() if l.startswith('[ERROR]'))))
        if r.returncode == 0 or not bad:
            break
        tests |= bad
    print('tests left out: %s' % sorted(tests))


if __name__ == '__main__':
    main()
