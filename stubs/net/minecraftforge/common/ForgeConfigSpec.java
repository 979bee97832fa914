// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<BooleanValue> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Opens the TOML file (made when missing), adds each missing value with its default, writes the comments, saves and binds it. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig opened = CommentedFileConfig.builder(file).onFileNotFound(FileNotFoundAction.CREATE_EMPTY).sync().build();
        opened.load();
        for (BooleanValue value : values) {
            // Only missing values get their default; Forge also corrects wrong-typed entries and
            // drops unknown ones.
            if (!opened.contains(value.path)) {
                opened.set(value.path, value.defaultValue);
            }
            opened.setComment(value.path, value.comment);
        }
        opened.save();
        config = opened;
    }

    public void save() { config.save(); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        /**
         * A pending comment stays for the next define, unlike Forge, where a comment set before
         * push describes the section.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            BooleanValue value = new BooleanValue(spec, path, defaultValue, comment);
            comment = null;
            spec.values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
    }

    public static class BooleanValue {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final boolean defaultValue;
        private final String comment;

        BooleanValue(ForgeConfigSpec spec, List<String> path, boolean defaultValue, String comment) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public Boolean get() { return spec.config.get(path); }

        public void set(Boolean value) { spec.config.set(path, value); }
    }
}
