// Build step run by Maven (exec-maven-plugin, phase generate-sources) as:
//   java tools/AndroidRes.java --aar-files DIR --test-aar-files DIR --aars DIR --classes DIR
//        --test-classes DIR --repo DIR --manifest FILE --res DIR [--assets DIR]
//        --work DIR --gen DIR --test-config FILE [--aapt aapt] [--framework APK] [--tool THIS_FILE]
//        [--extra-r-packages P1,P2]
// It (0) unzips the .aar files copied by maven-dependency-plugin (copy-dependencies, repository
// layout) into --aars, and the classes.jar (+ libs/*.jar) of each into --classes (test-scope AARs
// into --test-classes), (1) finds the unpacked AARs,
// (2) copies their res/ folders, rewriting the few aapt2-only constructs that Debian's
// aapt v1 (Android 10) rejects, (3) runs aapt once to build the resource APK and R.txt,
// (4) writes R.java for the app package and the --extra-r-packages (all symbols, final) and for
// every AAR package that has an R.txt (only that AAR's own symbols, non-final), (5) writes
// com/android/tools/test_config.properties for Robolectric.
// Everything after step (0) is skipped when no input changed (target/android/inputs.stamp).
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AndroidRes {
  /**
   * One unpacked AAR: group, artifact and version come from its folder path below --aars, and pkg
   * from its manifest. key() leaves out the version, so pom lookups and ordering match on
   * group:artifact alone.
   */
  record Aar(String group, String artifact, String version, Path dir, String pkg) {
    String key() { return group + ":" + artifact; }
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Options are read as flag/value pairs with one leading -- dropped, so --aars target/aars
    // gives aars=target/aars. An unpaired last argument is ignored, and a repeated flag keeps its
    // last value.
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path aars = Paths.get(o.get("aars"));
    // Extraction runs before the up-to-date check on every build; extractAars keeps its own
    // per-AAR markers, so unchanged AARs are not unpacked again.
    extractAars(Paths.get(o.get("aar-files")), aars, Paths.get(o.get("classes")));
    // Test-scope AARs share the --aars folder, so their resources and R classes are built with the
    // rest; only their classes go to --test-classes.
    if (o.containsKey("test-aar-files"))
      extractAars(Paths.get(o.get("test-aar-files")), aars, Paths.get(o.get("test-classes")));
    Path repo = Paths.get(o.get("repo"));
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path appRes = Paths.get(o.get("res"));
    Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")) : null;
    Path work = Paths.get(o.get("work")).toAbsolutePath();
    Path gen = Paths.get(o.get("gen"));
    Path testConfig = Paths.get(o.get("test-config"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    List<Aar> list = findAars(aars);
    list = dependentsFirst(list, repo);
    // The app package is the first package="..." attribute in the manifest, and attr throws if
    // there is none.
    String appPkg = attr(read(manifest), "package");

    // Up-to-date check: skip everything if no input changed since the last run.
    Path stamp = work.resolve("inputs.stamp");
    // Adding the tool's own modification time means an edit to this script forces a full rerun.
    String fingerprint = fingerprint(list, manifest, appRes, assets, framework)
        + (o.containsKey("tool") ? ":" + Files.getLastModifiedTime(Paths.get(o.get("tool"))).toMillis() : "");
    Path apk = work.resolve("resources.ap_");
    // The stamp alone is not enough: a deleted APK, test config or gen folder also forces a
    // rebuild.
    if (Files.exists(stamp) && Files.exists(apk) && Files.exists(testConfig) && Files.isDirectory(gen)
        && read(stamp).equals(fingerprint)) {
      System.out.println("[AndroidRes] resources up to date (" + list.size() + " AARs)");
      return;
    }
    // Both outputs are wiped, so R.java files of packages that are gone disappear. The stamp lives
    // in work and is written last, so a run that fails part way leaves no stamp and the next build
    // starts over.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);

    // Copy + sanitize AAR res folders.
    Map<String, String> macros = new HashMap<>();
    // Macros are gathered from every AAR before any copy, because a reference can sit in a
    // different AAR from its definition. A name defined twice keeps the later AAR's value.
    for (Aar a : list) collectMacros(a.dir().resolve("res"), macros);
    List<Path> resDirs = new ArrayList<>();
    // App resources are passed first so they override library ones. They are used in place,
    // without the rewriting applied to AAR resources.
    if (Files.isDirectory(appRes)) resDirs.add(appRes.toAbsolutePath());
    for (Aar a : list) {
      Path src = a.dir().resolve("res");
      if (!Files.isDirectory(src) || isEmpty(src)) continue;
      // Copies are named group_artifact, without the version.
      Path dst = work.resolve("aar-res").resolve(a.group() + "_" + a.artifact());
      copySanitized(src, dst, macros);
      resDirs.add(dst);
    }

    // Run aapt v1 once for everything.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
        "--max-res-version", "29", "-M", manifest.toString(), "-I", framework,
        "-F", apk.toString(), "-m", "-J", work.resolve("aapt-r").toString(), // -J is needed for R.txt
        "--output-text-symbols", work.toString()));
    // Each res folder becomes its own -S, in list order: the app first, then each library before
    // its dependencies.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toAbsolutePath().toString()); }
    Files.createDirectories(work.resolve("aapt-r"));
    // The exact command line is saved so a failing aapt run can be repeated by hand, and the error
    // message points to this file.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    long t0 = System.currentTimeMillis();
    // inheritIO sends aapt's output straight to the build log; any nonzero exit aborts the build.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in " + work.resolve("aapt-command.txt"));
    System.out.println("[AndroidRes] aapt: " + resDirs.size() + " res dirs, "
        + (System.currentTimeMillis() - t0) + " ms -> " + apk);

    // R classes from R.txt: app package gets every symbol (final), each AAR package gets its own symbols.
    RTxt all = RTxt.parse(work.resolve("R.txt"));
    writeR(gen, appPkg, all, null);
    int libs = 0, missing = 0;
    Set<String> donePkgs = new HashSet<>(Set.of(appPkg));
    for (Aar a : list) {
      Path rtxt = a.dir().resolve("R.txt");
      // AARs with no R.txt or an empty one get no R class. donePkgs starts with the app package,
      // so an AAR sharing it cannot overwrite the app's full R; when two AARs share a package,
      // only the first in order is written.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !donePkgs.add(a.pkg())) continue;
      // The library's own R.txt decides which fields exist, but every value is looked up in the
      // app's R.txt, so library code sees the ids actually in the APK.
      missing += writeR(gen, a.pkg(), all, RTxt.parse(rtxt));
      libs++;
    }
    System.out.println("[AndroidRes] R.java for " + appPkg + " + " + libs + " library packages"
        + (missing > 0 ? " (" + missing + " library symbols not in the APK, set to 0)" : ""));

    // Holds one line per symbol that writeR could not find, and is written even when empty.
    Files.writeString(work.resolve("missing-library-symbols.txt"), missingLog);
    // Packages of the app's own modules that read the app's resources through their own R (all symbols).
    for (String extra : o.getOrDefault("extra-r-packages", "").split(","))
      if (!extra.isBlank() && donePkgs.add(extra.trim())) writeR(gen, extra.trim(), all, null);
    Files.createDirectories(testConfig.getParent());
    // Both paths are absolute (manifest and work were made absolute above), so Robolectric can
    // read them from any working folder.
    Files.writeString(testConfig,
        "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + appPkg + "\n");
    // Written only after every step has succeeded.
    Files.writeString(stamp, fingerprint);
  }

  // ---------- AAR extraction ----------

  /** Unzips each .aar below files (repository layout) to aars/g/a/v/ and its jars' classes into classes. */
  static void extractAars(Path files, Path aars, Path classes) throws IOException {
    // A missing folder means no AARs of that scope, e.g. no test AARs.
    if (!Files.isDirectory(files)) return;
    List<Path> list;
    // Sorted so the extraction order, and so which jar wins a same-named class file, stays the
    // same between runs.
    try (Stream<Path> s = Files.walk(files)) { list = s.filter(x -> x.toString().endsWith(".aar")).sorted().toList(); }
    int n = 0;
    for (Path aar : list) {
      // rel is the AAR's folder in repository layout (group path/artifact/version) and is mirrored
      // under aars, so findAars can read these three back.
      Path rel = files.relativize(aar.getParent());
      Path dir = aars.resolve(rel.toString());
      Path done = dir.resolve(".extracted");
      // The marker is named after rel, e.g. g/a/1.0 gives .aar-classes-g_a_1.0. It is needed
      // besides .extracted because the classes folder can be wiped while aars survives.
      Path classesDone = classes.resolve(".aar-classes-" + rel.toString().replace('/', '_'));
      // Skipped when .extracted is at least as new as the .aar and the classes marker exists; a
      // newer .aar or a missing marker redoes both steps.
      if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0
          && Files.exists(classesDone)) continue;
      // The old folder is removed first so files dropped from a newer .aar do not linger.
      deleteTree(dir);
      unzip(aar, dir, e -> true);
      Files.createDirectories(classes);
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path jar : s.filter(x -> x.toString().endsWith(".jar")).sorted().toList())
          unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.startsWith("META-INF/versions/9/module-info"));
      }
      // Markers are written only after both unzips finish, so an interrupted run extracts that AAR
      // again.
      Files.writeString(done, "");
      Files.writeString(classesDone, "");
      n++;
    }
    if (n > 0) System.out.println("[AndroidRes] extracted " + n + " AAR(s) into " + aars + ", classes into " + classes);
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
      for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        // An entry whose normalized path falls outside dest, such as ../x, stops the unzip with an
        // IOException.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------- AAR discovery and ordering ----------

  static List<Aar> findAars(Path root) throws IOException {
    if (!Files.isDirectory(root)) return new ArrayList<>();
    try (Stream<Path> s = Files.walk(root)) {
      List<Aar> out = new ArrayList<>();
      // Every AndroidManifest.xml below root counts as one AAR, in sorted path order, and its
      // folder must be at least three names deep.
      for (Path m : s.filter(x -> x.getFileName().toString().equals("AndroidManifest.xml")).sorted().toList()) {
        Path dir = m.getParent();
        Path rel = root.relativize(dir);
        int n = rel.getNameCount();
        if (n < 3) continue;
        // For root/com/example/lib/1.2 this gives version 1.2, artifact lib and group com.example.
        String version = rel.getName(n - 1).toString();
        String artifact = rel.getName(n - 2).toString();
        String group = rel.subpath(0, n - 2).toString().replace('/', '.');
        out.add(new Aar(group, artifact, version, dir, attr(read(m), "package")));
      }
      return out;
    }
  }

  /** Orders AARs so that a library comes before the libraries it depends on (aapt: first -S wins). */
  static List<Aar> dependentsFirst(List<Aar> list, Path repo) throws IOException {
    Map<String, Aar> byKey = new LinkedHashMap<>();
    for (Aar a : list) byKey.put(a.key(), a);
    Map<String, Set<String>> deps = new HashMap<>();
    // Only dependency blocks that start with groupId and then artifactId are matched; version and
    // scope are not read.
    Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>");
    for (Aar a : list) {
      // The pom is looked up in the local repository as group
      // path/artifact/version/artifact-version.pom.
      Path pom = repo.resolve(a.group().replace('.', '/')).resolve(a.artifact()).resolve(a.version())
          .resolve(a.artifact() + "-" + a.version() + ".pom");
      Set<String> d = new HashSet<>();
      // With no pom there are no known dependencies, so that AAR gets depth 0.
      if (Files.exists(pom)) {
        // dependencyManagement entries are cut first, since they only pin versions and are not
        // dependencies.
        String text = read(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
        Matcher m = dep.matcher(text);
        while (m.find()) d.add(m.group(1).trim() + ":" + m.group(2).trim());
      }
      deps.put(a.key(), d);
    }
    Map<String, Integer> depth = new HashMap<>();
    for (String k : byKey.keySet()) depthOf(k, deps, byKey.keySet(), depth, new HashSet<>());
    List<Aar> out = new ArrayList<>(list);
    // Deepest first, with ties broken by key. If A depends on B and B on C, the depths are 2, 1
    // and 0 and the order is A, B, C.
    out.sort(Comparator.comparing((Aar a) -> -depth.get(a.key())).thenComparing(Aar::key));
    return out;
  }

  /**
   * Gives the longest chain of dependencies that are themselves listed AARs, memoised in memo;
   * jar-only dependencies add nothing.
   */
  static int depthOf(String k, Map<String, Set<String>> deps, Set<String> known, Map<String, Integer> memo, Set<String> stack) {
    if (memo.containsKey(k)) return memo.get(k);
    // A key already on the current path is a cycle, so it counts as 0 and the recursion ends.
    if (!stack.add(k)) return 0;
    int d = 0;
    for (String x : deps.getOrDefault(k, Set.of())) if (known.contains(x)) d = Math.max(d, 1 + depthOf(x, deps, known, memo, stack));
    stack.remove(k);
    memo.put(k, d);
    return d;
  }

  // ---------- res sanitizing (aapt2-only constructs -> aapt v1) ----------

  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Only the self-closing <id name="x"/> form is matched.
   */
  static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches e.g. <attr name="android:textSize" format="dimension"/>, with format before or after
   * the name, so the format can be dropped.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT =
      Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"(?: format=\"[^\"]*\")?\\s*/>");
  /**
   * A dimen holding a percentage, e.g. 50% or -10%p, is turned into a fraction item of type dimen.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  /**
   * Walk depth 2 reads only files directly in values* folders, and a later definition of a name
   * overwrites an earlier one.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).toList()) {
        Matcher m = MACRO_DEF.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static void copySanitized(Path src, Path dst, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.toList()) {
        Path t = dst.resolve(src.relativize(f).toString());
        // Files.walk lists a folder before its contents, so each target folder exists before its
        // files are written.
        if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
        // Non-XML files, such as images, are copied unchanged.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String x = read(f);
        // Any folder starting with values, e.g. values-night or values-v21, counts.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
          x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");              // <id> tag
          // The framework attribute is renamed to a local android_lStar, and a float declaration
          // is added after the opening resources tag of the same file.
          x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>"); // API 31 attr
          if (x.contains("<attr name=\"android_lStar\"/>"))
            x = x.replaceFirst("<resources([^>]*)>", "<resources$1>\n    <attr format=\"float\" name=\"android_lStar\"/>");
          x = ANDROID_ATTR_WITH_FORMAT.matcher(x).replaceAll("<attr name=\"$1\"/>");          // format on android: attr
          x = FRACTION_DIMEN.matcher(x).replaceAll("<item format=\"fraction\" name=\"$1\" type=\"dimen\">$2</item>");
          // Definitions were already collected from the original files, so they can be dropped.
          x = MACRO_DEF.matcher(x).replaceAll("");                                              // <macro> definitions
        } else {
          x = x.replace("\"@id/", "\"@+id/");                                                  // forward id refs
        }
        // Up to five passes, so a macro whose value is another macro reference still resolves. An
        // unknown name stops the build and names the file.
        for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
          Matcher m = MACRO_REF.matcher(x);
          StringBuilder sb = new StringBuilder();
          while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
            // quoteReplacement keeps a $ or backslash in a macro value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          m.appendTail(sb);
          x = sb.toString();
        }
        Files.writeString(t, x);
      }
    }
  }

  // ---------- R.txt / R.java ----------

  static final StringBuilder missingLog = new StringBuilder();

  /**
   * One R.txt line: the Java type (int or int[]), the resource type, the name, and the value as
   * text.
   */
  record Sym(String javaType, String type, String name, String value) {}

  static class RTxt {
    /**
     * The TreeMap keeps the nested R classes in alphabetical order; byKey is keyed by type/name,
     * and a later duplicate replaces an earlier one.
     */
    final Map<String, List<Sym>> byType = new TreeMap<>();
    final Map<String, Sym> byKey = new HashMap<>();
    static RTxt parse(Path p) throws IOException {
      RTxt r = new RTxt();
      for (String line : Files.readAllLines(p)) {
        // A limit of four fields keeps a styleable value's spaces: int[] styleable Foo {
        // 0x7f010000, 0x7f010001 } gives the value { 0x7f010000, 0x7f010001 }. Shorter lines are
        // skipped.
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        Sym s = new Sym(f[0], f[1], f[2], f[3]);
        r.byType.computeIfAbsent(s.type(), k -> new ArrayList<>()).add(s);
        r.byKey.put(s.type() + "/" + s.name(), s);
      }
      return r;
    }
  }

  /** Writes R.java: all symbols, final; with lib != null only the lib's own symbols, non-final, valued from the
   *  app's R.txt. Returns #missing. */
  static int writeR(Path gen, String pkg, RTxt all, RTxt lib) throws IOException {
    StringBuilder sb = new StringBuilder("/* Generated from aapt R.txt by tools/AndroidRes.java. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    int missing = 0;
    // Library fields are not final, so javac does not inline their values into code that reads
    // them.
    String mod = lib == null ? "public static final " : "public static ";
    RTxt src = lib != null ? lib : all;
    for (Map.Entry<String, List<Sym>> e : src.byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n");
      // Names are de-duplicated per type, and the first line for a name wins.
      Set<String> seen = new HashSet<>();
      for (Sym s : e.getValue()) {
        if (!seen.add(s.name())) continue;
        Sym real = all.byKey.get(s.type() + "/" + s.name());
        String value;
        if (real != null) value = real.value();
        else { missing++; missingLog.append(pkg).append(' ').append(s.type()).append('/').append(s.name()).append('\n'); value = s.javaType().equals("int[]") ? "{ }" : "0"; }
        // R.txt arrays are brace lists, so this gives e.g. new int[] { 0x7f010000 }; a missing
        // array becomes new int[] { }.
        if (s.javaType().equals("int[]")) value = "new int[] " + value;
        sb.append("    ").append(mod).append(s.javaType()).append(' ').append(s.name()).append(" = ").append(value).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
    return missing;
  }

  // ---------- helpers ----------

  static String fingerprint(List<Aar> list, Path manifest, Path appRes, Path assets, String framework) throws IOException {
    // Changing this leading text changes every fingerprint.
    StringBuilder sb = new StringBuilder("v1\n");
    // AARs count by key and version only; their files are not listed.
    for (Aar a : list) sb.append(a.key()).append(':').append(a.version()).append('\n');
    // Each file under these roots adds its path, size and modification time but not its content,
    // so touching a file forces a rebuild. Walking a single file yields that file, and missing
    // roots are skipped.
    for (Path root : new Path[] {manifest, appRes, assets, Paths.get(framework)}) {
      if (root == null || !Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().toList())
          sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
      }
    }
    try {
      byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
      return java.util.HexFormat.of().formatHex(h);
    } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
  }

  static String attr(String xml, String name) {
    // The name must follow whitespace, so xpackage= is not taken for package, and only the first
    // match counts.
    Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]+)\"").matcher(xml);
    if (!m.find()) throw new IllegalStateException("no " + name + "= attribute");
    return m.group(1);
  }

  static String read(Path p) {
    // The IOException is rethrown unchecked so callers need not declare it; a failure still stops
    // the build.
    try { return Files.readString(p, StandardCharsets.UTF_8); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  static boolean isEmpty(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order deletes children before their parents, so each folder is empty when it
      // is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
