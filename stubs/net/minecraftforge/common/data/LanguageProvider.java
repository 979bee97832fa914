// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/** Writes assets/MODID/lang/LOCALE.json under the output folder. */
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> entries = new LinkedHashMap<>();
    private final Path file;

    public LanguageProvider(PackOutput output, String modId, String locale) {
        file = output.getOutputFolder().resolve("assets/" + modId + "/lang/" + locale + ".json");
    }

    protected abstract void addTranslations();

    /**
     * A repeated key overwrites here; Forge's provider throws IllegalStateException on duplicates.
     */
    public void add(String key, String value) { entries.put(key, value); }

    public Path run() throws IOException {
        addTranslations();
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(entries) + "\n");
        return file;
    }
}
