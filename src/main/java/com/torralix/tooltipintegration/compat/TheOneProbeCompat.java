/*
 * Collects The One Probe providers in a static list and hands them over by inter-mod messaging.
 * registerBlockProvider queues each provider, register sends a GetTheOneProbe factory, and apply
 * registers every queued provider with the probe instance it receives.
 */
package com.torralix.tooltipintegration.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;

import net.minecraftforge.fml.InterModComms;

public class TheOneProbeCompat {
    public static void register() {
        // Nothing is sent when the list is empty, so every provider must be queued before this
        // call.
        if(!probeBlockProviders.isEmpty()) {
            InterModComms.sendTo("theoneprobe", "getTheOneProbe", GetTheOneProbe::new);
        }
    }

    public static void registerBlockProvider(IProbeInfoProvider p) {
        probeBlockProviders.add(p);
    }

    private static final List<IProbeInfoProvider> probeBlockProviders = new ArrayList<>();

    public static class GetTheOneProbe implements Function<ITheOneProbe, Void> {

        @Override
        public Void apply(ITheOneProbe probe) {
            // The list is read when The One Probe runs this function, not at the moment the
            // message is sent.
            for (IProbeInfoProvider provider : probeBlockProviders){
                probe.registerProvider(provider);
            }
            return null;
        }
    }

}
