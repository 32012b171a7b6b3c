import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Mirrors the sources that the build compiles into one directory: every .java/.kt file under the given
 * source roots, less the paths (relative to the first root) named in the left-out list, one per line
 * ('#' starts a comment). Files that are unchanged keep their time stamps, so the compilers can skip work.
 * usage: java Sources.java <left-out list> <out dir> <source root> [<source root> ...]
 */
public class Sources {
  public static void main(String[] a) throws IOException {
    Set<String> leftOut = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(a[0]))) {
      String l = line.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) leftOut.add(l);
    }
    Path out = Paths.get(a[1]);
    Set<Path> wanted = new HashSet<>();
    for (int i = 2; i < a.length; i++) {
      Path root = Paths.get(a[i]);
      if (!Files.isDirectory(root)) continue;
      boolean main = i == 2;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) {
          String rel = root.relativize(f).toString();
          if (main && leftOut.contains(rel)) continue;
          Path t = out.resolve(rel);
          wanted.add(t);
          if (Files.exists(t) && Files.size(t) == Files.size(f) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))) continue;
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
      }
    }
    System.out.println("Sources: " + wanted.size() + " files to compile, " + leftOut.size() + " left out");
  }
}
