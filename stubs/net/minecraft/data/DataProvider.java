// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface DataProvider {
    /** Writes this provider's file and answers where. */
    Path run() throws IOException;
}
