// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class InterModComms {
    public record IMCMessage(String method, Supplier<?> messageSupplier) {}

    static final Map<String, List<IMCMessage>> QUEUES = new HashMap<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        return QUEUES.computeIfAbsent(modId, m -> new ArrayList<>()).add(new IMCMessage(method, thing));
    }

    /** Hands that mod its queued messages and empties its queue. */
    public static List<IMCMessage> getMessages(String modId) {
        List<IMCMessage> messages = QUEUES.remove(modId);
        return messages == null ? List.of() : messages;
    }
}
