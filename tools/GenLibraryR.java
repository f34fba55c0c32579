import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the R classes of the androidx libraries from each AAR's R.txt.
 * Usage: java GenLibraryR.java OUT_DIR R.txt=package ...
 * Placeholder ids (0x0) become unique non-zero ids; styleables are copied unchanged.
 */
public class GenLibraryR {
    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[0]);
        for (int a = 1; a < args.length; a++) {
            String[] spec = args[a].split("=", 2);
            write(out, Path.of(spec[0]), spec[1]);
        }
    }

    private static void write(Path out, Path rTxt, String pkg) throws IOException {
        Map<String, List<String>> types = new LinkedHashMap<>();
        Map<String, Integer> slots = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) {
                continue;
            }
            String type = p[1];
            List<String> fields = types.computeIfAbsent(type, k -> new ArrayList<>());
            if ("int[]".equals(p[0])) {
                fields.add("public static int[] " + p[2] + " = " + p[3] + ";");
                continue;
            }
            int value = Integer.decode(p[3]);
            if (value == 0 && !"styleable".equals(type)) {
                int slot = slots.computeIfAbsent(type, k -> slots.size() + 1);
                value = 0x7e000000 | (slot << 16) | fields.size();
            }
            fields.add("public static int " + p[2] + " = 0x" + Integer.toHexString(value) + ";");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : types.entrySet()) {
            src.append("    public static final class ").append(e.getKey()).append(" {\n");
            for (String f : e.getValue()) {
                src.append("        ").append(f).append('\n');
            }
            src.append("    }\n");
        }
        src.append("}\n");
        Path dir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), src);
    }
}
