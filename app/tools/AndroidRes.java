import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Android resource step for a Maven build without the Android Gradle plugin, using Debian's aapt (v1).
 * usage: java AndroidRes.java <explodedAarDir> <workDir> <framework.apk> <AndroidManifest.xml> <app res dir>
 *                             <app package> <R java out dir> <test_config.properties out>
 * 1. AAR res fix-up (below) into <workDir>/res/<aar>/
 * 2. aapt package -> <workDir>/resources.ap_ , app R.java (final ids) and <workDir>/R.txt
 * 3. for every AAR with a non-empty R.txt: <its package>.R with only that library's symbols, values from the app's R.txt
 * 4. test_config.properties for Robolectric (android_resource_apk, android_merged_manifest, ...)
 * AAR fix-up:
 * - copies each <aar>/res to <outDir>/res/<aar>/ rewriting aapt2-only syntax that aapt v1 rejects:
 *   <id name="x"/> -> <item type="id" name="x"/>;  <macro name="m">v</macro> removed and @macro/m inlined;
 *   duplicate <attr> inside one <declare-styleable> dropped; format= dropped on android: attrs there;
 *   <dimen>30%</dimen> -> <item type="dimen" format="fraction">;
 *   "@id/x" -> "@+id/x" in layout/xml/... files (aapt v1 rejects forward references).
 * - writes <outDir>/aapt-res.args (-S dirs, library order as found) and <outDir>/extra-packages.txt
 *   (packages of AARs with a non-empty R.txt, i.e. whose classes reference their own R).
 */
public class AndroidRes {
  static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  public static void main(String[] a) throws IOException {
    Path in = Paths.get(a[0]), out = Paths.get(a[1]);
    Path fw = Paths.get(a[2]), manifest = Paths.get(a[3]), appRes = Paths.get(a[4]), rOut = Paths.get(a[6]), testConfig = Paths.get(a[7]);
    String appPkg = a[5];
    deleteTree(out); deleteTree(rOut);
    Files.createDirectories(out); Files.createDirectories(rOut);
    Map<String, Path> libRtxt = new LinkedHashMap<>();
    List<Path> aars;
    try (Stream<Path> s = Files.list(in)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path aar : aars) {                       // pass 1: collect macros
      Path res = aar.resolve("res");
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = MACRO.matcher(Files.readString(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    List<String> args = new ArrayList<>();
    Set<String> pkgs = new LinkedHashSet<>();
    for (Path aar : aars) {                       // pass 2: rewrite + copy
      Path res = aar.resolve("res");
      Path rtxt = aar.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
        if (m.find() && !m.group(1).equals(appPkg)) { pkgs.add(m.group(1)); libRtxt.putIfAbsent(m.group(1), rtxt); }
      }
      if (!Files.isDirectory(res)) continue;
      Path dst = out.resolve("res").resolve(aar.getFileName().toString());
      Files.createDirectories(dst);
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path t = dst.resolve(res.relativize(f).toString());
          Files.createDirectories(t.getParent());
          if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
          String x = Files.readString(f, StandardCharsets.UTF_8);
          if (f.getParent().getFileName().toString().startsWith("values")) {
            x = ID.matcher(x).replaceAll(r -> "<item type=\"id\" name=\"" + (r.group(1) != null ? r.group(1) : r.group(2)) + "\"/>");
            x = MACRO.matcher(x).replaceAll("");
            x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            x = STYLEABLE.matcher(x).replaceAll(r -> {
              Set<String> seen = new HashSet<>();
              String body = ANDROID_ATTR_FORMAT.matcher(r.group(1)).replaceAll("<attr $1");   // format= on a framework attr
              body = ATTR.matcher(body).replaceAll(q -> seen.add(q.group(1)) ? Matcher.quoteReplacement(q.group(0)) : "");
              return Matcher.quoteReplacement(r.group(0).replace(r.group(1), body));
            });
          } else {
            x = x.replace("\"@id/", "\"@+id/");                 // aapt v1 rejects forward @id refs in one file
          }
          for (int i = 0; i < 5 && x.contains("@macro/"); i++)
            x = MACRO_REF.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
          Files.writeString(t, x, StandardCharsets.UTF_8);
        }
      }
      args.add("-S"); args.add(dst.toString());
    }
    System.out.println("AndroidRes: " + args.size() / 2 + " AAR res dirs, " + pkgs.size() + " library R packages, " + macros.size() + " macros inlined");
    // 2. aapt
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", fw.toString(), "-J", rOut.toString(),
        "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    Path appAssets = appRes.resolveSibling("assets");   // the app's assets (src/main/assets)
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    cmd.addAll(args);
    Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc;
    try { rc = p.waitFor(); } catch (InterruptedException e) { throw new IOException(e); }
    if (rc != 0) throw new IOException("aapt failed: " + rc + " (command in " + out.resolve("aapt-command.txt") + ")");
    // 3. library R classes
    Map<String, String> vals = new HashMap<>();      // "type name" -> value text
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) vals.put(f[1] + " " + f[2], f[3]);
    }
    int missing = 0;
    for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String line : Files.readAllLines(e.getValue())) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String v = vals.get(f[1] + " " + f[2]);
        if (v == null) { missing++; v = f[0].equals("int[]") ? "{ }" : "0"; }  // stale symbol of an older dep version: keep the field, avoid NoSuchFieldError
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
      }
      StringBuilder sb = new StringBuilder("/* generated by AndroidRes.java */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : byType.entrySet())
        sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      sb.append("}\n");
      Path rf = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(rf.getParent());
      Files.writeString(rf, sb);
    }
    System.out.println("AndroidRes: " + libRtxt.size() + " library R classes written, " + missing + " stale library symbols set to 0");
    // 4. Robolectric test config (what the Android Gradle plugin writes for unitTests.includeAndroidResources)
    Files.createDirectories(testConfig.getParent());
    Path assets = out.resolve("assets");
    Files.createDirectories(assets);
    Files.write(testConfig, List.of(
        "android_merged_manifest=" + manifest.toAbsolutePath(),
        "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath(),
        "android_merged_assets=" + assets.toAbsolutePath(),
        "android_custom_package=" + appPkg));
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
