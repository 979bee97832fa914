// Stand-in for The One Probe (1.20.1), not its code.
package mcjty.theoneprobe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.InterModComms;

/** The probe: keeps the providers and asks them about the block looked at. */
public class ProbeHost implements ITheOneProbe {
    public final List<IProbeInfoProvider> providers = new ArrayList<>();

    public void registerProvider(IProbeInfoProvider provider) { providers.add(provider); }

    /** Runs each getTheOneProbe function queued for The One Probe with this probe. */
    @SuppressWarnings("unchecked")
    public void handleIMC() {
        for (InterModComms.IMCMessage message : InterModComms.getMessages("theoneprobe")) {
            if ("getTheOneProbe".equals(message.method())) {
                ((Function<ITheOneProbe, Void>) message.messageSupplier().get()).apply(this);
            }
        }
    }

    public ProbeInfo probe(ProbeMode mode, Level level, BlockPos pos) {
        ProbeInfo info = new ProbeInfo();
        for (IProbeInfoProvider provider : providers) {
            provider.addProbeInfo(mode, info, new Player(), level, level.getBlockState(pos), () -> pos);
        }
        return info;
    }
}
