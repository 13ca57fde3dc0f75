import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build-time helper run by exec-maven-plugin as a single-file Java program
 * ({@code java src/build/AndroidPrep.java --option value ...}); JDK only, no dependencies.
 *
 * <p>Does for a Maven build what the Android Gradle plugin does for a unit-test build:
 * <ol>
 *   <li>explodes every AAR listed in --aars (a path list written by dependency:build-classpath,
 *       in Maven's resolution order) under --unpack. Maven's own dependency:unpack cannot:
 *       plexus-archiver has no "aar" unarchiver ("No such archiver: 'aar'");
 *   <li>unzips each AAR's classes.jar and libs/*.jar into --classes, a directory that is on the
 *       class path (target/classes for compile/runtime AARs, target/test-classes for test ones);
 *   <li>with --manifest: compiles the app's res/ plus every AAR's res/ with aapt (default) or
 *       aapt2 (--tool aapt2) against --framework-res, writing the app's R.java, an R.java per
 *       library package (--library-r trimmed|extra-packages) and the binary resource APK --apk;
 *   <li>with --test-config: writes com/android/tools/test_config.properties, which
 *       RobolectricTestRunner reads from the class path to find the manifest and the APK.
 * </ol>
 */
public class AndroidPrep {

    private static final String TAG = "[android-prep] ";

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            if (!args[i].startsWith("--") || i + 1 >= args.length) {
                throw new IllegalArgumentException("expected --option value pairs, got " + args[i]);
            }
            opt.put(args[i].substring(2), args[i + 1]);
        }
        long t0 = System.nanoTime();
        String tool = opt.getOrDefault("tool", "aapt");
        if (!tool.equals("aapt") && !tool.equals("aapt2")) throw new IllegalArgumentException("--tool aapt|aapt2");

        // 1 + 2: explode the AARs, merge their classes into the class-path directory
        List<Path> aars = readPathList(Paths.get(req(opt, "aars")));
        Path unpackRoot = Paths.get(req(opt, "unpack"));
        Path classesDir = Paths.get(req(opt, "classes"));
        Files.createDirectories(classesDir);
        List<Path> libResDirs = new ArrayList<>();                  // Maven order
        Map<String, List<Path>> rTxtByPackage = new LinkedHashMap<>();
        int n = 0;
        for (Path aar : aars) {
            Path dir = unpackRoot.resolve(String.format("%02d-%s", n++, stripExtension(aar.getFileName())));
            explode(aar, dir, tool);
            Path copied = dir.resolve(".classes-copied");
            if (!isFresh(copied, aar) || !Files.readString(copied).equals(classesDir.toString())) {
                unzipClasses(dir.resolve("classes.jar"), classesDir);
                for (Path jar : list(dir.resolve("libs"))) {
                    if (jar.toString().endsWith(".jar")) unzipClasses(jar, classesDir);
                }
                Files.writeString(copied, classesDir.toString());
            }
            Path res = dir.resolve("res");
            if (!list(res).isEmpty()) libResDirs.add(res);
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rTxt = dir.resolve("R.txt");
            if (Files.isRegularFile(manifest) && Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                rTxtByPackage.computeIfAbsent(packageOf(manifest), k -> new ArrayList<>()).add(rTxt);
            }
        }
        System.out.printf(TAG + "%d AARs -> classes in %s%n", aars.size(), classesDir);

        if (opt.containsKey("manifest")) {
            // 3: resources
            Path manifest = Paths.get(req(opt, "manifest"));
            String appPackage = packageOf(manifest);
            rTxtByPackage.remove(appPackage);
            Path rJavaOut = Paths.get(req(opt, "r-java"));
            Path apk = Paths.get(req(opt, "apk")).toAbsolutePath();
            Path work = apk.getParent().resolve(tool + "-work");
            Path symbols = work.resolve("symbols");
            Path rJava = work.resolve("r-java"); // synced to --r-java afterwards, if changed
            deleteTree(rJava);
            Files.createDirectories(rJava);
            Files.createDirectories(symbols);
            opt.put("r-java", rJava.toString());
            Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
            if (assets != null && !Files.isDirectory(assets)) assets = null;
            String libraryR = opt.getOrDefault("library-r", "trimmed");

            List<String> cmd = tool.equals("aapt")
                    ? aapt1Command(opt, manifest, libResDirs, assets)
                    : aapt2Command(opt, manifest, libResDirs, assets, work);
            if (opt.containsKey("extra-packages")) {
                // packages of this source tree that share the app's resources (a full R each)
                cmd.add("--extra-packages");
                cmd.add(opt.get("extra-packages"));
            } else if (libraryR.equals("extra-packages")) {
                // aapt writes a complete copy of the app's R into every listed package
                cmd.add("--extra-packages");
                cmd.add(String.join(":", rTxtByPackage.keySet()));
            } else if (!libraryR.equals("trimmed")) {
                throw new IllegalArgumentException("--library-r trimmed|extra-packages");
            }
            cmd.addAll(List.of("--output-text-symbols", tool.equals("aapt")
                    ? symbols.toString() : symbols.resolve("R.txt").toString()));
            run(cmd);

            if (libraryR.equals("trimmed")) {
                // one R per library package with just the symbols of its R.txt, values from the
                // app's table (what the Android Gradle plugin generates)
                Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
                for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
                    writeLibraryR(e.getKey(), e.getValue(), table, rJava);
                }
            }
            syncTree(rJava, rJavaOut); // unchanged R.java files keep their time stamp: no recompile
            System.out.printf(TAG + "%s: %d res dirs, R for %s + %d library packages (%s) -> %s%n",
                    tool, libResDirs.size() + 1, appPackage, rTxtByPackage.size(), libraryR, apk);

            // 4: tell Robolectric where things are
            if (opt.containsKey("test-config")) {
                Properties props = new Properties();
                props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
                props.setProperty("android_resource_apk", apk.toString());
                props.setProperty("android_custom_package", appPackage);
                Path tc = Paths.get(opt.get("test-config"));
                Files.createDirectories(tc.toAbsolutePath().getParent());
                try (Writer w = Files.newBufferedWriter(tc, StandardCharsets.ISO_8859_1)) {
                    props.store(w, "written by src/build/AndroidPrep.java for Robolectric");
                }
            }
        }
        System.out.printf(TAG + "done in %d ms%n", (System.nanoTime() - t0) / 1_000_000);
    }

    /** aapt (v1): one call; several -S, the FIRST one wins, so the app's res goes first. */
    private static List<String> aapt1Command(Map<String, String> opt, Path manifest, List<Path> libRes,
            Path assets) {
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package",
                "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", req(opt, "framework-res"),
                "-S", req(opt, "res")));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (assets != null) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-J", req(opt, "r-java"), "-F", req(opt, "apk")));
        return cmd;
    }

    /** aapt2: compile each res dir to a .zip of .flat files, then link; the LAST -R wins. */
    private static List<String> aapt2Command(Map<String, String> opt, Path manifest, List<Path> libRes,
            Path assets, Path work) throws Exception {
        String aapt2 = opt.getOrDefault("aapt2", "aapt2");
        List<Path> flats = new ArrayList<>();
        for (Path r : libRes) {
            Path zip = work.resolve(r.getParent().getFileName() + ".zip");
            if (!isFresh(zip, r.getParent().resolve(".exploded"))) {
                run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", zip.toString()));
            }
            flats.add(zip);
        }
        Path appZip = work.resolve("app.zip");
        Files.deleteIfExists(appZip);
        run(List.of(aapt2, "compile", "--dir", req(opt, "res"), "-o", appZip.toString()));
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay", "--non-final-ids",
                "--manifest", manifest.toString(), "-I", req(opt, "framework-res")));
        List<Path> reversed = new ArrayList<>(flats);
        Collections.reverse(reversed);
        for (Path z : reversed) cmd.addAll(List.of("-R", z.toString()));
        cmd.addAll(List.of("-R", appZip.toString()));
        if (assets != null) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("--java", req(opt, "r-java"), "-o", req(opt, "apk")));
        return cmd;
    }

    private static void run(List<String> cmd) throws Exception {
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            System.err.println(TAG + "failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
    }

    // ---------------------------------------------------------------- AARs

    private static boolean isFresh(Path stamp, Path source) throws IOException {
        return Files.exists(stamp)
                && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(source)) >= 0;
    }

    /** Unzips the AAR unless an up-to-date copy (for the same tool) is already there. */
    private static void explode(Path aar, Path dir, String tool) throws IOException {
        Path stamp = dir.resolve(".exploded");
        if (isFresh(stamp, aar) && Files.readString(stamp).equals(tool)) return;
        deleteTree(dir);
        unzip(aar, dir, name -> true);
        Path res = dir.resolve("res");
        if (tool.equals("aapt") && Files.isDirectory(res)) {
            Set<String> declaredIds = new HashSet<>();
            for (Path valuesDir : list(res)) {
                if (!valuesDir.getFileName().toString().startsWith("values")) continue;
                for (Path f : list(valuesDir)) {
                    if (f.toString().endsWith(".xml")) declaredIds.addAll(downgradeForAapt1(f));
                }
            }
            declareIdsForAapt1(dir.resolve("R.txt"), res, declaredIds);
        }
        Files.writeString(stamp, tool);
    }

    private static final Pattern ID_ITEM = Pattern.compile(
            "<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    /**
     * Rewrites what aapt (v1) rejects in newer AAR value files: {@code <id name="x"/>}
     * ("Found tag id where item is expected") and a format on a framework attribute in a
     * declare-styleable ({@code <attr format="float" name="android:alpha"/>}: "Attribute
     * android:alpha has already been defined"). Returns the ids the file declares.
     */
    private static Set<String> downgradeForAapt1(Path f) throws IOException {
        String s = Files.readString(f);
        String t = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        if (!t.equals(s)) Files.writeString(f, t);
        Set<String> ids = new HashSet<>();
        Matcher m = ID_ITEM.matcher(t);
        while (m.find()) ids.add(m.group(1) != null ? m.group(1) : m.group(2));
        return ids;
    }

    /**
     * aapt (v1) resolves "@id/x" only once x is declared (aapt2 collects all "@+id" first), and
     * material's layouts refer to ids declared further down the same file. Declares every id of
     * the AAR's R.txt up front, minus those its values already declare (a second declaration in
     * the same res dir is an error).
     */
    private static void declareIdsForAapt1(Path rTxt, Path res, Set<String> declared) throws IOException {
        if (!Files.isRegularFile(rTxt)) return;
        StringBuilder sb = new StringBuilder();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.trim().split("\\s+");
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id") && declared.add(f[2])) {
                sb.append("    <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
            }
        }
        if (sb.length() == 0) return;
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aapt1-ids.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + sb + "</resources>\n");
    }

    private static void unzipClasses(Path jar, Path dest) throws IOException {
        if (!Files.isRegularFile(jar)) return;
        unzip(jar, dest, name -> !name.equals("META-INF/MANIFEST.MF")
                && !name.endsWith("module-info.class") // would make surefire use the module path
                && !(name.startsWith("META-INF/") && name.matches(".*\\.(SF|RSA|DSA|EC)")));
    }

    private static void unzip(Path zip, Path dest, Predicate<String> accept) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> en = zf.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                if (!accept.test(e.getName())) continue;
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- R classes

    /** "type name" -> R.txt line ("int attr foo 0x7f010000", "int[] styleable Bar { ... }"). */
    private static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length == 4) table.put(f[1] + " " + f[2], line.trim());
        }
        return table;
    }

    private static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> table, Path outRoot)
            throws IOException {
        Map<String, StringBuilder> classes = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        int missing = 0;
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.trim().split("\\s+", 4);
                if (f.length < 3 || !seen.add(f[1] + " " + f[2])) continue;
                String app = table.get(f[1] + " " + f[2]);
                if (app == null) {
                    missing++; // e.g. symbols of an older version of a dependency
                    continue;
                }
                String[] a = app.split("\\s+", 4);
                String decl = a[0].equals("int[]")
                        ? "public static int[] " + a[2] + " = new int[] " + a[3].trim() + ";"
                        : "public static int " + a[2] + " = " + a[3].trim() + ";";
                classes.computeIfAbsent(a[1], k -> new StringBuilder()).append("        ").append(decl).append('\n');
            }
        }
        StringBuilder src = new StringBuilder("/* Generated by src/build/AndroidPrep.java from R.txt. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n");
        classes.forEach((type, fields) -> src.append("    public static final class ").append(type)
                .append(" {\n").append(fields).append("    }\n"));
        src.append("}\n");
        Path dir = outRoot.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), src.toString());
        if (missing > 0) {
            System.out.printf(TAG + "%s: skipped %d R.txt symbols that no resource defines%n", pkg, missing);
        }
    }

    // ---------------------------------------------------------------- small things

    /** Copies changed/new files from src to dest and deletes files dest has but src has not. */
    private static void syncTree(Path src, Path dest) throws IOException {
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                wanted.add(rel);
                Path out = dest.resolve(rel);
                if (Files.exists(out) && Files.mismatch(f, out) == -1) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (!Files.isDirectory(dest)) return;
        try (Stream<Path> s = Files.walk(dest)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                if (!wanted.contains(dest.relativize(f))) Files.delete(f);
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Collections.reverseOrder())::iterator) Files.delete(p);
        }
    }

    private static String req(Map<String, String> opt, String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing --" + key);
        return v;
    }

    private static List<Path> readPathList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String part : Files.readString(file).trim().split(Pattern.quote(File.pathSeparator))) {
            if (!part.isBlank()) out.add(Paths.get(part.trim()));
        }
        return out;
    }

    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    private static String stripExtension(Path file) {
        String f = file.toString();
        int dot = f.lastIndexOf('.');
        return dot > 0 ? f.substring(0, dot) : f;
    }

    private static String packageOf(Path manifest) throws Exception {
        String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute("package");
        if (pkg.isEmpty()) throw new IllegalStateException("no package attribute in " + manifest);
        return pkg;
    }
}
