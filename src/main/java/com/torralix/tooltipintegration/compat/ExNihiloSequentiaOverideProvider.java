/*
 * Adds Ex Nihilo Sequentia block details to The One Probe's tooltip. register() queues an instance
 * with TheOneProbeCompat, and addProbeInfo then branches on the block entity under the crosshair.
 * Crucibles and barrels first get fluid tank rows through showTankInfo and addFluidInfo, which
 * follow the probe's own tank mode and number format. They then add rows for solid contents, heat
 * or the current barrel mode. Sieves show click progress, the held block and the mesh, infesting
 * leaves show a percentage, and timed progress rows share PERCENT_FORMAT and convert configured
 * seconds to ticks at 20 per second.
 */
package com.torralix.tooltipintegration.compat;

import com.torralix.tooltipintegration.TooltipIntegration;
import com.torralix.tooltipintegration.util.ReflectionUtil;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Objects;

import mcjty.theoneprobe.api.Color;
import mcjty.theoneprobe.api.CompoundText;
import mcjty.theoneprobe.api.ElementAlignment;
import mcjty.theoneprobe.api.IProbeConfig;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.NumberFormat;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.api.TextStyleClass;
import mcjty.theoneprobe.apiimpl.elements.ElementProgress;
import mcjty.theoneprobe.config.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import novamachina.exnihilosequentia.common.compat.top.CompatTOP;
import novamachina.exnihilosequentia.world.item.MeshType;
import novamachina.exnihilosequentia.world.level.block.entity.BarrelBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.CrucibleBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.InfestingLeavesBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.SieveBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.mode.AbstractBarrelMode;
import novamachina.exnihilosequentia.world.level.block.entity.mode.BlockBarrelMode;
import novamachina.exnihilosequentia.world.level.block.entity.mode.CompostBarrelMode;
import novamachina.exnihilosequentia.world.level.block.entity.mode.FluidTransformBarrelMode;
import novamachina.exnihilosequentia.world.level.block.entity.mode.FluidsBarrelMode;
import novamachina.exnihilosequentia.world.level.block.entity.mode.MobSpawnBarrelMode;

/**
 * Holds no per-instance state, so one instance can answer every probe request, and all per-block
 * data is read fresh from the world on each call.
 */
public class ExNihiloSequentiaOverideProvider implements IProbeInfoProvider {

    /**
     * Provider ID returned by getID; it uses the exnihilosequentia namespace with path default,
     * not this mod's own namespace.
     */
    private static final ResourceLocation ID = new ResourceLocation("exnihilosequentia", "default");
    /**
     * Pattern #% multiplies the ratio by 100 and prints no decimals, so 0.25 prints as 25% and
     * 0.333 as 33%; every progress row in this class shares this one instance.
     */
    private static final Format PERCENT_FORMAT = new DecimalFormat("#%");

    /**
     * Must run before TheOneProbeCompat.register(), because that method sends its request to The
     * One Probe only when at least one provider is already queued.
     */
    public static void register(){
        TheOneProbeCompat.registerBlockProvider(new ExNihiloSequentiaOverideProvider());
        TooltipIntegration.logInfo("Registered ExNihiloSequentia TOP integration");
    }

    public static void stopExNihiloSequentiaProvider() {
        // Sets the private static field named registered on CompatTOP to true by reflection; the
        // field is found by its name string, so a rename in that class breaks the lookup.
        ReflectionUtil.setPrivateStatic(CompatTOP.class, "registered", true);
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public void addProbeInfo(ProbeMode mode, IProbeInfo info, Player player, Level level, BlockState state, IProbeHitData hit) {
        // Get block info from the world
        BlockPos pos = hit.getPos();
        // Reads the block entity at the probed position; when there is none, or its type matches
        // no branch below, this method adds nothing.
        BlockEntity tile = level.m_7702_(pos);
        // Uses The One Probe's live config, which decides both whether tank rows are added here
        // and which tank layout addFluidInfo draws.
        IProbeConfig config = Config.getRealConfig();


        if (tile instanceof CrucibleBlockEntity crucible) {
            // Fluid overlay
            if (!show(mode, config.getShowTankSetting()) || config.getTankMode() == 0) {
                // Tank rows are added when the probe's tank setting would not apply in the current
                // mode, or when tank mode is 0; for example, setting EXTENDED while the player is
                // not in EXTENDED mode makes show false, so the rows are added.
                showTankInfo(info, config, tile);
            }

            int solidAmount = crucible.getSolidAmount();
            // Solid row appears only for a positive amount; its icon is a new stack built from the
            // crucible's current item, so it carries only the item and none of the stored stack's
            // data.
            if (solidAmount > 0) {
                final ItemStack stack = new ItemStack(crucible.getCurrentItem().m_41720_());
                info.horizontal(info.defaultLayoutStyle()
                                        .alignment(ElementAlignment.ALIGN_CENTER))
                        .item(stack, info.defaultItemStyle()
                                .width(16)
                                .height(16))
                        .text(CompoundText.create()
                                      .style(TextStyleClass.LABEL)
                                      .text(Component.m_237115_(stack.m_41720_().m_5524_()).m_7220_(Component.m_237113_(": ")))
                                      .style(TextStyleClass.INFO)
                                      .text(String.valueOf(solidAmount)));
            }
            // Heat row also appears only above zero and uses a fixed item icon, the
            // waila.crucible.heat key filled with an empty argument, and then the raw heat number.
            int heatAmount = crucible.getHeat();
            if (heatAmount > 0) {
                info.horizontal(info.defaultLayoutStyle()
                                        .alignment(ElementAlignment.ALIGN_CENTER))
                        .item(new ItemStack(Items.f_42781_), info.defaultItemStyle()
                                .width(16)
                                .height(16))
                        .text(CompoundText.create()
                                      .style(TextStyleClass.LABEL)
                                      .text(Component.m_237110_("waila.crucible.heat", ""))
                                      .style(TextStyleClass.INFO)
                                      .text(String.valueOf(heatAmount)));
            }
        }
        else if (tile instanceof BarrelBlockEntity barrel) {
            // Fluid overlay
            if (!show(mode, config.getShowTankSetting()) || config.getTankMode() == 0) {
                // Follows the same tank rule as the crucible; fluid-mode barrels rely on these
                // rows alone for their contents.
                showTankInfo(info, config, tile);
            }

            // At most one mode row follows, chosen by the class of the barrel's current mode; a
            // mode matching none of these classes adds nothing beyond the tank rows.
            AbstractBarrelMode barrelMode = barrel.getMode();
            if (barrelMode instanceof BlockBarrelMode block) {
                // Slot 0 holds the barrel's block, whose icon sits between the label and the
                // item's translated name.
                ItemStack blockStack = barrel.getInventory().getStackInSlot(0);

                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .text(CompoundText.create()
                                .style(TextStyleClass.LABEL)
                                .text(Component.m_237110_("waila.barrel.block", "")))
                        .item(blockStack, info.defaultItemStyle()
                                .width(16)
                                .height(16))
                        .text(CompoundText.create()
                                .style(TextStyleClass.INFO)
                                .text(Component.m_237115_(blockStack.m_41720_().m_5524_())));

            } else if (barrelMode instanceof CompostBarrelMode compost) {
                // Progress is read as an int from the mode's written tag under currentProgress;
                // zero or less means composting has not started, so the fill level is shown
                // instead.
                int currentProgress = compost.write().m_128451_("currentProgress");
                if(currentProgress <= 0) {
                    // Both amounts are divided by 10 with integer truncation, e.g. a solid amount
                    // of 437 shows as 43, and the translated compost prefix receives the same two
                    // scaled numbers.
                    int currentSolid = barrel.getSolidAmount() / 10;
                    int maxSolid = BarrelBlockEntity.MAX_SOLID_AMOUNT / 10;
                    info.horizontal(info.defaultLayoutStyle()
                                    .alignment(ElementAlignment.ALIGN_CENTER))
                    .progress(currentSolid, maxSolid, info.defaultProgressStyle()
                            .prefix(Component.m_237110_("waila.barrel.compost", currentSolid, maxSolid)).numberFormat(NumberFormat.NONE));
                } else {
                    // Configured seconds times 20 ticks per second gives the bar maximum, e.g. 30
                    // seconds is 600 ticks, so a progress of 150 gives 0.25 and prints 25%.
                    int ticksToProcess = novamachina.exnihilosequentia.common.Config.getSecondsToCompost() * 20;
                    String progress = PERCENT_FORMAT.format((float) currentProgress / (float) ticksToProcess);
                    info.horizontal(info.defaultLayoutStyle()
                                    .alignment(ElementAlignment.ALIGN_CENTER))
                            .progress(currentProgress, ticksToProcess, info.defaultProgressStyle()
                                    .alternateFilledColor(0xFF535353)
                                    .prefix(Component.m_237110_("waila.progress", progress))
                                    .numberFormat(NumberFormat.NONE));
                }

            } else if (barrelMode instanceof FluidsBarrelMode fluids) {
                // Fluid contents are already shown by the tank overlay

            } else if (barrelMode instanceof FluidTransformBarrelMode fluidsTransform) {
                // Same scheme as compost progress: the tag's currentProgress over configured
                // seconds times 20, e.g. 10 seconds gives 200 ticks and a progress of 50 shows
                // 25%.
                int currentProgress = fluidsTransform.write().m_128451_("currentProgress");
                int ticksToTransform = novamachina.exnihilosequentia.common.Config.getSecondsToFluidTransform() * 20;
                String progress = PERCENT_FORMAT.format((float) currentProgress / (float) ticksToTransform);
                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .progress(currentProgress, ticksToTransform, info.defaultProgressStyle()
                                .alternateFilledColor(0xFF535353)
                                .prefix(Component.m_237110_("waila.progress", progress))
                                .numberFormat(NumberFormat.NONE));

            } else if (barrelMode instanceof MobSpawnBarrelMode mobs) {
                // Mob spawning has its own configured seconds but uses the same tag key, tick
                // conversion and bar style as the other timed modes.
                int currentProgress = mobs.write().m_128451_("currentProgress");
                int ticksToSpawn = novamachina.exnihilosequentia.common.Config.getSecondsToSpawn() * 20;
                String progress = PERCENT_FORMAT.format((float) currentProgress / (float) ticksToSpawn);
                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .progress(currentProgress, ticksToSpawn, info.defaultProgressStyle()
                                .alternateFilledColor(0xFF535353)
                                .prefix(Component.m_237110_("waila.progress", progress))
                                .numberFormat(NumberFormat.NONE));
            }


        }
        else if (tile instanceof SieveBlockEntity sieveBlockEntity) {
            // Progress and held-block rows appear only while the sieve holds a block; the mesh row
            // below is checked separately, so an empty sieve with a mesh still shows its mesh.
            if (!sieveBlockEntity.getBlockStack().m_41619_()) {
                // Progress is a fraction scaled by the configured maximum clicks and turned into
                // an int through Mth, e.g. 0.5 with 8 max clicks gives 4 of 8, shown as 50%.
                int currentProgress = Mth.m_14143_(sieveBlockEntity.getProgress() * novamachina.exnihilosequentia.common.Config.getMaxSieveClicks());
                int clicksToComplete = novamachina.exnihilosequentia.common.Config.getMaxSieveClicks();
                String progress = PERCENT_FORMAT.format((float) currentProgress / (float) clicksToComplete);
                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .progress(currentProgress, clicksToComplete, info.defaultProgressStyle()
                                .alternateFilledColor(0xFF535353)
                                .prefix(Component.m_237110_("waila.progress", progress))
                                .numberFormat(NumberFormat.NONE));

                ItemStack blockStack = sieveBlockEntity.getBlockStack();

                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .text(CompoundText.create()
                                .style(TextStyleClass.LABEL)
                                .text(Component.m_237110_("waila.sieve.block", "")))
                        .item(blockStack, info.defaultItemStyle()
                                .width(16)
                                .height(16))
                        .text(CompoundText.create()
                                .style(TextStyleClass.INFO)
                                .text(Component.m_237115_(blockStack.m_41720_().m_5524_())));
            }
            // Mesh row is added whenever the mesh type is anything other than NONE, and it uses
            // the mesh stack for both its icon and its translated name.
            if (sieveBlockEntity.getMeshType() != MeshType.NONE) {
                ItemStack sieveStack = sieveBlockEntity.getMeshStack();

                info.horizontal(info.defaultLayoutStyle()
                                .alignment(ElementAlignment.ALIGN_CENTER))
                        .text(CompoundText.create()
                                .style(TextStyleClass.LABEL)
                                .text(Component.m_237110_("waila.sieve.mesh", "")))
                        .item(sieveStack, info.defaultItemStyle()
                                .width(16)
                                .height(16))
                        .text(CompoundText.create()
                                .style(TextStyleClass.INFO)
                                .text(Component.m_237115_(sieveStack.m_41720_().m_5524_())));
            }
        }
        else if (tile instanceof InfestingLeavesBlockEntity infestingLeavesBlockEntity) {
            int currentProgress = infestingLeavesBlockEntity.getProgress();
            // Leaf progress is read against a fixed total of 100, so a progress of 37 fills the
            // bar to 37 and prints 37%.
            int totalProgress = 100;
            String progress = PERCENT_FORMAT.format((float) currentProgress / (float) totalProgress);
            info.horizontal(info.defaultLayoutStyle()
                            .alignment(ElementAlignment.ALIGN_CENTER))
                    .progress(currentProgress, totalProgress, info.defaultProgressStyle()
                            .alternateFilledColor(0xFF535353)
                            .prefix(Component.m_237110_("waila.progress", progress))
                            .numberFormat(NumberFormat.NONE));
        }


    }

    /**
     * Mirrors the probe's own display rule: NORMAL always shows, EXTENDED shows only while the
     * player uses the extended probe mode, and any other setting returns false.
     */
    public static boolean show(ProbeMode mode, IProbeConfig.ConfigMode cfg) {
        return  cfg == IProbeConfig.ConfigMode.NORMAL
                || (cfg == IProbeConfig.ConfigMode.EXTENDED && mode == ProbeMode.EXTENDED);
    }

    private void showTankInfo(IProbeInfo probeInfo, IProbeConfig config, BlockEntity tileEntity) {


        // Without a fluid handler capability nothing is drawn; otherwise each tank is visited in
        // index order, and empty tanks are skipped, so only filled tanks reach addFluidInfo, one
        // set of rows per tank.
        if (tileEntity.getCapability(ForgeCapabilities.FLUID_HANDLER).isPresent()) {

            tileEntity.getCapability(ForgeCapabilities.FLUID_HANDLER).ifPresent((IFluidHandler h) -> {

                for (int i = 0; i < h.getTanks(); ++i) {
                    FluidStack fluidStack = h.getFluidInTank(i);
                    int maxContents = h.getTankCapacity(i);
                    if (!fluidStack.isEmpty()) {
                        addFluidInfo(probeInfo, config, fluidStack, maxContents);
                    }
                }
            });

        }
    }

    /**
     * Draws one tank in the layout chosen by tank mode: 1 draws a tinted tank bar with the name
     * and amounts, 2 draws a name line plus a coloured progress bar, and any other value draws a
     * name line plus plain amount text.
     */
    private void addFluidInfo(IProbeInfo probeInfo, IProbeConfig config, FluidStack fluidStack, int maxContents) {
        int contents = fluidStack.getAmount();
        if (config.getTankMode() == 1) {
            // Bar colour comes from the fluid's client tint, one specific fluid gets a fixed RGB
            // colour instead, and the border uses the chosen colour darkened twice.
            int tintColor = IClientFluidTypeExtensions.of(fluidStack.getFluid()).getTintColor(fluidStack);
            Color color = new Color(tintColor);
            if (Objects.equals(fluidStack.getFluid(), Fluids.f_76195_)) {
                color = new Color(255, 139, 27);
            }
            // Suffix reads contents, a slash, then capacity, each formatted with the probe's tank
            // number format and an mB unit.
            MutableComponent text = Component.m_237113_("");
            text.m_7220_(ElementProgress.format(contents, Config.tankFormat.get(), Component.m_237113_("mB")));
            text.m_130946_("/");
            text.m_7220_(ElementProgress.format(maxContents, Config.tankFormat.get(), Component.m_237113_("mB")));
            // Capacity sets the bar scale; the display name is cast to MutableComponent so that ":
            // " can be appended to it as the prefix.
            probeInfo.tankSimple(maxContents, fluidStack, probeInfo.defaultProgressStyle()
                    .numberFormat(NumberFormat.NONE)
                    .borderlessColor(color, color.darker().darker())
                    .prefix(((MutableComponent) fluidStack.getDisplayName()).m_130946_(": "))
                    .suffix(text)
            );
            // Returning here keeps mode 1 from also adding the Liquid line and the amount row
            // below.
            return;
        }
        if (!fluidStack.isEmpty()) {
            // Shows the fluid's translation key itself, not a translated name, after the Liquid:
            // label.
            probeInfo.text(CompoundText.create()
                    .style(TextStyleClass.NAME)
                    .text("Liquid:")
                    .info(fluidStack.getTranslationKey()));
        }

        if (config.getTankMode() == 2) {
            // Mode 2 draws contents against capacity using the probe's configured fill, alternate
            // fill and border colours and its tank number format.
            probeInfo.progress(contents, maxContents, probeInfo.defaultProgressStyle()
                    .suffix("mB")
                    .filledColor(Config.tankbarFilledColor)
                    .alternateFilledColor(Config.tankbarAlternateFilledColor)
                    .borderColor(Config.tankbarBorderColor)
                    .numberFormat(Config.tankFormat.get())
            );
        } else {
            // Any other mode shows only the current amount, without the capacity.
            probeInfo.text(CompoundText.create()
                    .style(TextStyleClass.PROGRESS)
                    .text(ElementProgress.format(contents, Config.tankFormat.get(), Component.m_237113_("mB"))));
        }
    }
}
