/*
 * Supplies a The One Probe info provider whose register method hands a fresh instance to
 * TheOneProbeCompat.registerBlockProvider.
 */
package com.torralix.tooltipintegration.compat;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ExNihiloSequentiaProvider implements IProbeInfoProvider {
	 /**
	  * Each call creates and passes a new instance, so calling it twice passes two separate
	  * providers.
	  */
	 public static void register() {
	        TheOneProbeCompat.registerBlockProvider(new ExNihiloSequentiaProvider());
	    }
	 @Override
	    public ResourceLocation getID() {
	        // The provider's ID combines the tooltipintegration namespace with the
	        // exnihilosequentia path.
	        return new ResourceLocation("tooltipintegration", "exnihilosequentia");
	    }

	    @Override
	    public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player playerEntity, Level level, BlockState blockState, IProbeHitData data) {
	    }
}
