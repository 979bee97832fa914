// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/** The en_us table, read from every assets/NAMESPACE/lang/en_us.json in a class-path folder. */
public class Language {
    private static Map<String, String> table;

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try {
                for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    // Assets inside jars are skipped here; the game reads language files from its
                    // jars and resource packs alike.
                    if (!"file".equals(assets.getProtocol())) {
                        continue;
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                Map<String, String> entries = new Gson().fromJson(reader, Map.class);
                                table.putAll(entries);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the language files", e);
            }
        }
        return table.get(key);
    }
}
