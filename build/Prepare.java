// The build step (exec-maven-plugin, generate-sources): mirrors the listed sources and stubs/java under
// target/srcs, the test sources and stubs/server under target/test-srcs,
// unpacks the AARs' classes onto the class paths, links the resources with Debian's aapt2 into
// target/resources.ap_ and R.java, and writes Robolectric's test config.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * base and target are set once by main before any helper runs, and every helper resolves its paths
 * against them, so the helpers cannot be called on their own.
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Both paths are made absolute so the symlinks created later point at absolute targets,
        // which do not depend on the link's own folder or on the working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // args[3] is optional; with no list the empty string splits to one empty entry, which is
        // skipped, so target/srcs is only cleared and recreated.
        mirrorSources(args.length > 3 ? args[3] : "");
        // This must run after mirrorSources, because that call deletes target/srcs first. Existing
        // links are never replaced, so a listed source wins over a stub at the same relative path.
        mirrorTree(base.resolve("stubs/java"), base.resolve("stubs/java"), target.resolve("srcs"));
        Path tests = target.resolve("test-srcs"), testRoot = base.resolve("src/test/kotlin");
        // mirrorTree never clears its output, so the test tree is wiped here to drop links to
        // removed files.
        deleteTree(tests);
        // args[4] is resolved against the working directory, not base. It names a test folder; a
        // plain file is ignored by mirrorTree.
        Path testSources = Paths.get(args.length > 4 ? args[4] : testRoot.toString()).toAbsolutePath();
        // A folder inside src/test/kotlin keeps its package path. For example,
        // src/test/kotlin/foo/A.kt is linked at test-srcs/foo/A.kt; other folders are linked
        // relative to themselves.
        mirrorTree(testSources, testSources.startsWith(testRoot) ? testRoot : testSources, tests);
        mirrorTree(base.resolve("stubs/server"), base.resolve("stubs/server"), tests);
        List<String> packages = new ArrayList<>();
        List<Path> libraries = new ArrayList<>();
        unpack(target.resolve("aars"), target.resolve("classes"), packages, libraries);
        // With null lists, unpack stops after the classes, so test AARs add no packages or
        // resources.
        unpack(target.resolve("test-aars"), target.resolve("test-classes"), null, null);
        // Extra package names are split on commas, colons or whitespace and appended after the AAR
        // packages, without duplicates. An empty leading piece, as from " a.b", is skipped.
        for (String p : args[2].split("[,:\\s]+")) if (!p.isEmpty() && !packages.contains(p)) packages.add(p);
        link(packages, libraries);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        // The folder is created here because test-classes may not exist when there are no test
        // AARs.
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.zaldanor\n");
    }

    /** Each entry: a folder of src/main/java (its own files) or one file. */
    static void mirrorSources(String list) throws IOException {
        Path java = base.resolve("src/main/java"), out = target.resolve("srcs");
        // Cleared each run so entries taken off the list drop out of the build.
        deleteTree(out);
        for (String entry : list.trim().split("\\s+")) {
            if (entry.isEmpty()) continue;
            Path source = java.resolve(entry);
            List<Path> files;
            if (Files.isDirectory(source)) {
                // Files.list is not recursive: listing F7 links F7's own files but not those in
                // its subfolders.
                try (Stream<Path> s = Files.list(source)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            } else if (Files.isRegularFile(source)) {
                files = List.of(source);
            } else {
                // A misspelled entry fails the build instead of silently building without it.
                throw new IOException("Listed source not found: " + entry);
            }
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                // The link keeps the path relative to src/main/java, so package folders match the
                // sources.
                Path link = out.resolve(java.relativize(f).toString());
                Files.createDirectories(link.getParent());
                // NOFOLLOW_LINKS makes an existing link count even when it dangles. A file reached
                // twice, once through its folder and once by name, is linked once instead of
                // createSymbolicLink throwing.
                if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, f);
            }
        }
        // This makes sure srcs exists for an empty list, since aapt2 link writes R.java into it.
        Files.createDirectories(out);
    }

    /** Links every source file below dir into out, at its path relative to root. */
    static void mirrorTree(Path dir, Path root, Path out) throws IOException {
        // The output folder exists even when dir is missing, which is not an error.
        Files.createDirectories(out);
        if (!Files.isDirectory(dir)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String name = f.getFileName().toString();
            if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
            // Paths are taken relative to root rather than dir, so a subfolder keeps its package
            // prefix.
            Path link = out.resolve(root.relativize(f).toString());
            Files.createDirectories(link.getParent());
            if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, f);
        }
    }

    static void unpack(Path aars, Path classes, List<String> packages, List<Path> libraries) throws Exception {
        // With no AAR folder the lists stay untouched.
        if (!Files.isDirectory(aars)) return;
        List<Path> all;
        // Sorting fixes the order of the -R overlays and of class extraction between runs.
        try (Stream<Path> s = Files.list(aars)) { all = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        // Each extracted AAR leaves an empty marker file named after it. Deleting the classes
        // folder removes the markers and forces re-extraction.
        Path marks = classes.resolve("META-INF/aars");
        Files.createDirectories(marks);
        for (Path aar : all) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resDir = target.resolve("aar-res").resolve(name);
            Path mark = marks.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // Only extraction is skipped for marked AARs; packages and resources are still
                // gathered on every run.
                if (!Files.exists(mark)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) { extractJar(jar, classes); }
                        }
                    }
                    // The marker is written after every jar is copied, so an interrupted
                    // extraction is redone.
                    Files.writeString(mark, "");
                }
                if (packages == null) continue;
                ZipEntry rtxt = zip.getEntry("R.txt");
                // getSize returns -1 when the size is unknown, which counts as present. Only an
                // AAR with a non-empty R.txt adds its package.
                boolean hasR = rtxt != null && rtxt.getSize() != 0;
                String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes());
                // The first package attribute in the manifest is taken. For example, package="a.b"
                // gives a.b.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (hasR && m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                boolean hasRes = zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                if (!hasRes) continue;
                Path compiled = target.resolve("aapt").resolve(name + ".zip");
                // The compiled zip is listed even when it is reused. Its existence is the only
                // freshness check, so it is recompiled only after being deleted.
                libraries.add(compiled);
                if (Files.exists(compiled)) continue;
                // The extraction folder is cleared so files left from an earlier AAR are not
                // compiled.
                deleteTree(resDir);
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!n.startsWith("res/") || e.isDirectory()) continue;
                    Matcher v = Pattern.compile("-v(\\d+)(/|-)").matcher(n);
                    // For example, res/values-v30/values.xml matches and is skipped, while
                    // res/drawable-v21/a.xml is kept because 21 < 30.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue; // needs a newer framework than API 29
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                }
                patchResources(resDir.resolve("res"));
                Files.createDirectories(compiled.getParent());
                // Patching has to happen before this, since aapt2 compiles the files as they are
                // on disk.
                run("aapt2", "compile", "--dir", resDir.resolve("res").toString(), "-o", compiled.toString());
            }
        }
    }

    static void extractJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry j; (j = jar.getNextEntry()) != null; ) {
            String n = j.getName();
            // Signature files describe their own jar, not the merged class folder, so they are
            // skipped along with module-info.
            if (j.isDirectory() || n.endsWith("module-info.class") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry. REPLACE_EXISTING lets a later jar override
            // a same-named class.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Against the API 29 framework: inline material's @macro references, and keep core's lStar styleable field. */
    static void patchResources(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // Macros are gathered from all files first, because a macro may be used in a file other
        // than the one defining it. A repeated name keeps the last one walked.
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String text = Files.readString(p), before = text;
            if (!macros.isEmpty()) {
                // Definitions are removed before references are replaced.
                text = macro.matcher(text).replaceAll("");
                // Up to five rounds resolve macros whose value is another @macro reference.
                // Unknown names are kept unchanged, so they and cycles stop at the round limit.
                for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    text = sb.toString();
                }
            }
            // A local float attr named android_lStar gives the styleable the same R field name
            // that android:lStar would.
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // For example, the text android:lStar="0.5" is removed from any element, together with
            // its leading space.
            text = text.replaceAll("\\s(android|app):lStar=\"[^\"]*\"", "");
            // A file is written only when it changed, which keeps the timestamps of untouched
            // files.
            if (!text.equals(before)) Files.writeString(p, text);
        }
    }

    static void link(List<String> packages, List<Path> libraries) throws Exception {
        Path appRes = base.resolve("src/main/res"), app = target.resolve("aapt/app.zip");
        Files.createDirectories(app.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK, "--manifest",
                base.resolve("src/main/AndroidManifest.xml").toString(), "-o", target.resolve("resources.ap_").toString(),
                "--java", target.resolve("srcs").toString(), "--auto-add-overlay", "--no-version-vectors"));
        // Joined with ':', so [a.b, c.d] becomes "a.b:c.d" and R classes are generated for each
        // package.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // Each library goes in as an -R overlay in sorted AAR order.
        for (Path l : libraries) { cmd.add("-R"); cmd.add(l.toString()); }
        if (Files.isDirectory(appRes)) {
            // The app resources are compiled only when some file under src/main/res is newer than
            // app.zip, and they are then passed as the last input.
            if (newer(appRes, app)) { Files.deleteIfExists(app); run("aapt2", "compile", "--dir", appRes.toString(), "-o", app.toString()); }
            cmd.add(app.toString());
        }
        run(cmd.toArray(new String[0]));
    }

    static boolean newer(Path dir, Path than) throws IOException {
        // A missing output always counts as stale.
        if (!Files.exists(than)) return true;
        long t = Files.getLastModifiedTime(than).toMillis();
        try (Stream<Path> s = Files.walk(dir)) {
            // Files.walk includes the folders themselves, so adding or deleting a file changes its
            // folder's time and triggers a rebuild. An unreadable time counts as newer.
            return s.anyMatch(p -> { try { return Files.getLastModifiedTime(p).toMillis() > t; } catch (IOException e) { return true; } });
        }
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends the tool's output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The message is cut to 400 characters because the link command can carry long -R lists.
        if (p.waitFor() != 0) throw new IllegalStateException("Failed: " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a dangling link at p still be deleted.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their folder. Files.walk does not follow
            // links, so mirrored links are removed and their target sources are kept.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
