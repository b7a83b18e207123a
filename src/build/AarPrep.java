/*
 * Explodes each .aar beside itself, unpacks its jars into a class folder and, for main archives,
 * gathers the res folder and manifest package; it then runs aapt unless its outputs are newer than
 * every input. main drives the whole path, and explode and extractJars both go through unzip,
 * which also keeps every entry inside its target folder. Work is skipped at two levels: an archive
 * is unzipped again only when it is newer than its .exploded stamp, and aapt runs only when the
 * APK is older than the newest input. Archives are handled in sorted name order, which fixes both
 * the res overlay priority and which jar's classes land last.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by Maven (exec-maven-plugin, JDK single-file source launch, JDK only):
 *
 * 1. explodes every *.aar that maven-dependency-plugin:copy-dependencies put in --main-aars and
 *    --test-aars into a folder of its own (Maven's own unpack cannot: "No such archiver: 'aar'");
 * 2. extracts each AAR's classes.jar and libs/*.jar into --classes (main AARs) or
 *    --test-classes (test-scoped AARs), so the compiler and Surefire see them;
 * 3. runs aapt once: R.java for the app package plus, via --extra-packages, for every AAR's
 *    manifest package, and the resource APK (resources.arsc + binary manifest) for Robolectric.
 */
public class AarPrep {

    /**
     * Options must come as --name value pairs. A token in a name slot without the leading dashes
     * stops the run, and a repeated name keeps its last value.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
            o.put(args[i].substring(2), args[i + 1]);
        }
        String appPackage = required(o, "app-package");
        Path manifest = Paths.get(required(o, "manifest"));
        Path appRes = Paths.get(required(o, "res"));
        Path classes = Paths.get(required(o, "classes"));
        Path testClasses = Paths.get(required(o, "test-classes"));
        Path rOut = Paths.get(required(o, "r-out"));
        Path apkOut = Paths.get(required(o, "apk-out"));

        // resDirs keeps archive res folders in sorted archive order. packages is a TreeSet, so
        // each manifest package appears once and in sorted order in --extra-packages.
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        // Main archives are exploded and their jars unpacked on every run, before the up-to-date
        // check, so the classes folder is filled even when aapt is skipped.
        for (Path aar : aars(Paths.get(required(o, "main-aars")))) {
            Path dir = explode(aar);
            extractJars(dir, classes);
            Path res = dir.resolve("res");
            if (hasFiles(res)) resDirs.add(res);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The app's own package is left out because its R.java already comes from the main
            // manifest given with -M.
            if (pkg != null && !pkg.equals(appPackage)) packages.add(pkg);
        }
        // Test archives are optional and add only jars to test-classes; their resources and
        // packages never reach aapt.
        if (o.containsKey("test-aars")) {
            for (Path aar : aars(Paths.get(o.get("test-aars")))) {
                extractJars(explode(aar), testClasses);
            }
        }

        // Up to date? (keeps R.java untouched, so maven-compiler-plugin can skip recompiling)
        long newestInput = Math.max(newest(manifest), newest(appRes));
        // The whole main-aars folder is walked, so a freshly re-exploded archive (new files and a
        // new .exploded stamp) counts as a changed input. Example: APK written at 1000 ms and
        // newest input at 1200 ms gives 1000 > 1200 false, so aapt runs again.
        newestInput = Math.max(newestInput, newest(Paths.get(required(o, "main-aars"))));
        // The APK must be strictly newer, so equal timestamps rerun aapt; a missing rOut folder
        // also forces a run.
        if (Files.exists(apkOut) && Files.isDirectory(rOut)
                && Files.getLastModifiedTime(apkOut).toMillis() > newestInput) {
            System.out.println("[AarPrep] aapt outputs up to date");
            return;
        }
        // apkOut needs a parent folder; a bare file name has no parent to create here.
        Files.createDirectories(rOut);
        Files.createDirectories(apkOut.getParent());
        // When --aapt is absent, the plain name aapt is looked up on the PATH by ProcessBuilder.
        List<String> cmd = new ArrayList<>(List.of(
                o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay",
                "-M", manifest.toString(),
                "-I", required(o, "android-jar"),
                "-S", appRes.toString()));          // first -S wins on duplicates
        // Archive res folders follow the app's in sorted archive-name order, so on a clash the app
        // wins, then the earlier-named archive.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Example: packages {com.b, com.a} become the single argument com.a:com.b.
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", apkOut.toString()));
        System.out.println("[AarPrep] " + String.join(" ", cmd));
        // inheritIO sends aapt's output straight to this process's console, and waitFor blocks
        // until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[AarPrep] aapt failed with exit code " + rc);
            // The nonzero aapt code becomes this launcher's own exit code, which fails the build
            // step; the Manifest.java deletion below is then not reached.
            System.exit(rc);
        }
        // the app's own Manifest.java (its permission constants) is kept in the sources
        Files.deleteIfExists(rOut.resolve(appPackage.replace('.', '/')).resolve("Manifest.java"));
    }

    /**
     * Looks up an option by its name without dashes; a missing one throws, naming the option with
     * its -- prefix as typed on the command line.
     */
    private static String required(Map<String, String> o, String key) {
        String v = o.get(key);
        if (v == null) throw new IllegalArgumentException("missing --" + key);
        return v;
    }

    /**
     * Returns the *.aar files directly inside dir, sorted by path. A missing folder gives an empty
     * list, and exploded sibling folders do not match the pattern.
     */
    private static List<Path> aars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
            ds.forEach(out::add);
        }
        // Directory listing order is unspecified, so sorting keeps overlay and extraction order
        // the same across runs.
        out.sort(null);
        return out;
    }

    /** foo.aar -> sibling folder foo/ (re-done only when the .aar is newer). */
    private static Path explode(Path aar) throws IOException {
        String name = aar.getFileName().toString();
        // Drops the four-character .aar suffix: /deps/foo.aar becomes the folder /deps/foo.
        Path dir = aar.resolveSibling(name.substring(0, name.length() - 4));
        Path stamp = dir.resolve(".exploded");
        // The empty stamp is written only after a full unzip, so an interrupted unzip is redone
        // next time. A stamp that is not older than the archive skips the work.
        if (Files.exists(stamp)
                && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return dir;
        }
        // Existing files are overwritten entry by entry; files that are no longer in the archive
        // stay in the folder.
        unzip(aar, dir, false);
        Files.write(stamp, new byte[0]);
        return dir;
    }

    private static void extractJars(Path aarDir, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                ds.forEach(jars::add);
            }
        }
        // META-INF is skipped so that jar manifests and signature files from many jars are not
        // copied into the shared class folder.
        for (Path jar : jars) unzip(jar, dest, true);
    }

    /**
     * Each entry name is resolved and normalized against the absolute dest. A name such as ../x
     * that ends up outside dest aborts with an IOException before anything is written for it.
     */
    private static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
        Files.createDirectories(dest);
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (skipMetaInf && n.startsWith("META-INF/")) continue;
                Path out = root.resolve(n).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + n + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created here because an archive may list files without
                    // separate directory entries.
                    Files.createDirectories(out.getParent());
                    // Files.copy reads the ZipInputStream only to the end of the current entry and
                    // leaves the stream open for getNextEntry.
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Newest modification time of a file or of anything (files and folders) under a folder. */
    private static long newest(Path p) throws IOException {
        // A missing path counts as time 0, so it can never look newer than the outputs.
        if (!Files.exists(p)) return 0L;
        try (var s = Files.walk(p)) {
            return s.mapToLong(x -> {
                try {
                    return Files.getLastModifiedTime(x).toMillis();
                } catch (IOException e) {
                    // An unreadable timestamp counts as Long.MAX_VALUE, which makes the inputs
                    // look newest and forces aapt to run.
                    return Long.MAX_VALUE;
                }
            }).max().orElse(0L);
        }
    }

    /**
     * True only if a regular file exists somewhere under dir, so res folders that hold only empty
     * subfolders are not passed to aapt.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (var s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Reads the root element's package attribute with a plain DOM parse. A missing file gives
     * null, and so does a manifest without the attribute.
     */
    private static String manifestPackage(Path manifest) throws Exception {
        if (!Files.isRegularFile(manifest)) return null;
        String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(manifest.toFile()).getDocumentElement().getAttribute("package");
        return pkg.isEmpty() ? null : pkg;
    }
}
