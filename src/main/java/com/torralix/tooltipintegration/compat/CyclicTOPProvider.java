/*
 * Adds The One Probe readouts for two Cyclic pipe blocks, chosen by comparing the looked-at
 * block's registry key with fluid_pipe and item_pipe. addProbeInfo fetches the block entity and
 * queries its fluid or item handler capability on each of the six directions. It stores per-face
 * results in arrays indexed by Direction ordinal and counts the faces that hold anything. A second
 * pass over those arrays draws one row per filled face, and adds a direction label only when more
 * than one face is filled. Fluid rows are drawn by addFluidInfo, whose style follows the probe's
 * tank mode, while show decides whether a config setting applies in the current probe mode.
 */
package com.torralix.tooltipintegration.compat;

import com.torralix.tooltipintegration.TooltipIntegration;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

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
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class CyclicTOPProvider implements IProbeInfoProvider {
    /**
     * Registry keys the looked-at block is matched against exactly; any other block gets no output
     * from this provider.
     */
    private static final ResourceLocation FLUIDCABLE = new ResourceLocation("cyclic", "fluid_pipe");
    private static final ResourceLocation ITEMCABLE = new ResourceLocation("cyclic", "item_pipe");
    /**
     * Identifier this provider reports to The One Probe through getID.
     */
    private static final ResourceLocation ID = new ResourceLocation("tooltipintegration", "cyclic");
    /**
     * Pattern that scales a fraction by 100 and rounds to a whole percent, so 0.456 formats as
     * 46%.
     */
    private static final Format PERCENT_FORMAT = new DecimalFormat("#%");

    /**
     * Hands a fresh instance to TheOneProbeCompat.registerBlockProvider and logs it; the provider
     * holds no per-instance state, so one instance serves every probe query.
     */
    public static void register() {
        TheOneProbeCompat.registerBlockProvider(new CyclicTOPProvider());
        TooltipIntegration.logInfo("Registered Cyclic TOP integration");
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public void addProbeInfo(ProbeMode probeMode, IProbeInfo iProbeInfo, Player player, Level level, BlockState blockState, IProbeHitData iProbeHitData) {
        BlockPos pos = iProbeHitData.getPos();
        BlockEntity tile = level.m_7702_(pos);
        IProbeConfig config = Config.getRealConfig();

        // Without a block entity there are no capabilities to query, so nothing is added for the
        // block.
        if (tile != null) {
            // compareTo returns 0 only when namespace and path both match, so this is an exact
            // test for cyclic:fluid_pipe.
            if (ForgeRegistries.BLOCKS.getKey(blockState.m_60734_()).compareTo(FLUIDCABLE) == 0) {
                // Tank mode 0 forces output even when the tank setting hides it in this probe
                // mode; addFluidInfo then takes its plain text branch.
                if (show(probeMode, config.getShowTankSetting()) || config.getTankMode() == 0) {
                    Direction[] directions = Direction.values();
                    // Indexed by Direction ordinal so the same index later picks the label; a face
                    // stays null unless one of its tanks holds fluid. The counter is an
                    // AtomicInteger because the lambda cannot reassign a captured local int.
                    IFluidHandler[] fluidHandler = new IFluidHandler[directions.length];
                    AtomicInteger fluidFaces = new AtomicInteger();
                    for (int i = 0; i < directions.length; i++) {

                        if (tile.getCapability(ForgeCapabilities.FLUID_HANDLER, directions[i]).isPresent()) {
                            // Copy of i, needed because the lambda may only capture effectively
                            // final locals.
                            int face = i;
                            // Remember the handler of each face that holds any fluid and count those faces
                            tile.getCapability(ForgeCapabilities.FLUID_HANDLER, directions[i]).ifPresent((fh) -> {
                                for (int j = 0; j < fh.getTanks(); j++) {

                                    FluidStack fluidStack = fh.getFluidInTank(j);
                                    if (!fluidStack.isEmpty()) {
                                        fluidHandler[face] = fh;
                                        fluidFaces.getAndIncrement();
                                        break;
                                    }

                                }
                            });
                        } else {
                            fluidHandler[i] = null;
                        }


                    }
                    // Example: fluid on the north and east faces gives 2, so every row gets a
                    // direction label; with exactly one face the label is dropped.
                    boolean singleFace = fluidFaces.get() == 1;
                    IProbeInfo vertical = iProbeInfo.vertical(iProbeInfo.defaultLayoutStyle().spacing(0));
                    for (int i = 0; i < fluidHandler.length; i++) {

                        IFluidHandler fh = fluidHandler[i];
                        if (fh != null) {
                            // A stored face can produce several rows, one for each of its tanks
                            // that is not empty, all with the same direction label.
                            for (int j = 0; j < fh.getTanks(); j++) {

                                FluidStack fluidStack = fh.getFluidInTank(j);
                                int maxContents = fh.getTankCapacity(j);

                                if (!fluidStack.isEmpty()) {
                                    IProbeInfo horizontal = vertical.horizontal(iProbeInfo.defaultLayoutStyle().spacing(10).alignment(ElementAlignment.ALIGN_CENTER));
                                    if (!singleFace) {
                                        // Locale.ROOT keeps the lowercased translation key the
                                        // same whatever the default locale is; the label box is
                                        // fixed at width 25 so the bars line up.
                                        horizontal.text(CompoundText.create()
                                                .style(TextStyleClass.INFO)
                                                .text(Component.m_237115_("tooltipintegration.top.direction." + directions[i].m_122433_().toLowerCase(Locale.ROOT)))
                                                , iProbeInfo.defaultTextStyle().width(25));
                                    }
                                    addFluidInfo(horizontal, config, fluidStack, maxContents);


                                }
                            }
                        }
                    }
                }
            } else {
                // Exact match on cyclic:item_pipe, tested only when the block is not the fluid
                // pipe.
                if (ForgeRegistries.BLOCKS.getKey(blockState.m_60734_()).compareTo(ITEMCABLE) == 0) {
                    Direction[] directions = Direction.values();
                    // Holds at most one stack per face, the first slot that fails the m_41619_
                    // check, indexed by Direction ordinal like the fluid array.
                    ItemStack[] itemStacks = new ItemStack[directions.length];
                    AtomicInteger itemFaces = new AtomicInteger();
                    for (int i = 0; i < directions.length; i++) {
                        if (tile.getCapability(ForgeCapabilities.ITEM_HANDLER, directions[i]).isPresent()) {
                            int face = i;
                            // Remember the first non-empty stack of each face and count those faces
                            tile.getCapability(ForgeCapabilities.ITEM_HANDLER, directions[i]).ifPresent((itemHandler) -> {
                                for (int j = 0; j < itemHandler.getSlots(); j++) {
                                    ItemStack stackInSlot = itemHandler.getStackInSlot(j);
                                    if (!stackInSlot.m_41619_()) {
                                        itemStacks[face] = stackInSlot;
                                        itemFaces.getAndIncrement();
                                        break;
                                    }
                                }
                            });
                        } else {
                            itemStacks[i] = null;
                        }

                    }
                    int stacks = itemFaces.get();
                    // Nothing is drawn when no face holds a stack.
                    if (stacks > 0) {
                        // The detailed layout is chosen by the chest contents detailed setting
                        // under the current probe mode.
                        boolean detailed = show(probeMode, config.getShowChestContentsDetailed());
                        boolean singleFace = stacks == 1;
                        if (detailed) {
                            IProbeInfo vertical = iProbeInfo.vertical(iProbeInfo.defaultLayoutStyle().borderColor(Config.chestContentsBorderColor).spacing(0));
                            for (int i = 0; i < itemStacks.length; i++) {
                                ItemStack stackInSlot = itemStacks[i];
                                if (stackInSlot != null) {
                                    IProbeInfo horizontal = vertical.horizontal(iProbeInfo.defaultLayoutStyle().spacing(10).alignment(ElementAlignment.ALIGN_CENTER));
                                    // Each row shows the icon plus text taken from the stack
                                    // through m_41778_; this layout has no direction label, even
                                    // when several faces are filled.
                                    horizontal.item(stackInSlot, iProbeInfo.defaultItemStyle().width(16).height(16)).text(CompoundText.create().info(stackInSlot.m_41778_()));
                                }
                            }
                        } else {
                            IProbeInfo vertical = iProbeInfo.vertical(iProbeInfo.defaultLayoutStyle().spacing(0));

                            for (int i = 0; i < itemStacks.length; i++) {

                                ItemStack stackInSlot = itemStacks[i];
                                if (stackInSlot != null) {

                                    IProbeInfo horizontal = vertical.horizontal(iProbeInfo.defaultLayoutStyle().spacing(0).alignment(ElementAlignment.ALIGN_CENTER));

                                    // With one filled face the generic item key is the label;
                                    // otherwise the face's direction key is used. The fixed 30 by
                                    // 16 box keeps the icons in one column.
                                    if (singleFace) {
                                        horizontal = horizontal.text(CompoundText.create()
                                                .label(Component.m_237115_("tooltipintegration.top.item"))
                                                , iProbeInfo.defaultTextStyle().width(30).height(16));
                                    } else {
                                        horizontal = horizontal.text(CompoundText.create()
                                                .label(Component.m_237115_("tooltipintegration.top.direction." + directions[i].m_122433_().toLowerCase(Locale.ROOT)))
                                                , iProbeInfo.defaultTextStyle().width(30).height(16));
                                    }
                                    horizontal.item(stackInSlot, iProbeInfo.defaultItemStyle().width(16).height(16));
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Scans slots in order and returns the first stack that fails m_41619_, the same selection the
     * per-face lambda makes; returns null when the handler is null or every slot passes that
     * check.
     */
    private static ItemStack getItemStack(IItemHandler itemHandler) {
        ItemStack itemStack = null;

        if (itemHandler != null) {
            for (int j = 0; j < itemHandler.getSlots(); j++) {
                ItemStack stackInSlot = itemHandler.getStackInSlot(j);
                if (!stackInSlot.m_41619_()) {
                    itemStack = stackInSlot;
                    break;
                }
            }
        }

        return itemStack;
    }

    public static boolean show(ProbeMode mode, IProbeConfig.ConfigMode cfg) {
        // && binds tighter than ||, so NORMAL always shows, EXTENDED shows only when the probe is
        // in extended mode, and any other setting never shows.
        return cfg == IProbeConfig.ConfigMode.NORMAL || cfg == IProbeConfig.ConfigMode.EXTENDED && mode == ProbeMode.EXTENDED;
    }

    /**
     * Draws one fluid entry in the style picked by the tank mode: mode 1 draws a coloured tank
     * bar, mode 2 a progress bar, and any other value draws plain text.
     */
    private void addFluidInfo(IProbeInfo probeInfo, IProbeConfig config, FluidStack fluidStack, int maxContents) {
        int contents = fluidStack.getAmount();
        if (config.getTankMode() == 1) {
            // The bar colour comes from the fluid's client tint for this stack.
            int color = IClientFluidTypeExtensions.of(fluidStack.getFluid()).getTintColor(fluidStack);
            Color elementColor = new Color(color);
            // For Fluids.f_76195_ the tint is replaced by the fixed colour 255, 139, 27.
            if (Objects.equals(fluidStack.getFluid(), Fluids.f_76195_)) {
                elementColor = new Color(255, 139, 27);
            }
            // The suffix takes the form amount/capacity, each figure formatted by tankFormat and
            // followed by mB.
            MutableComponent suffix = Component.m_237113_("");
            suffix.m_7220_(ElementProgress.format(contents, Config.tankFormat.get(), Component.m_237113_("mB")));
            suffix.m_130946_("/");
            suffix.m_7220_(ElementProgress.format(maxContents, Config.tankFormat.get(), Component.m_237113_("mB")));
            // NumberFormat.NONE turns off the bar's own number so only the suffix shows the
            // amounts; the second colour is the bar colour darkened twice, and the prefix is the
            // fluid's display name followed by ": ".
            probeInfo.tankSimple(maxContents, fluidStack, probeInfo.defaultProgressStyle().numberFormat(NumberFormat.NONE).borderlessColor(elementColor, elementColor.darker().darker()).prefix(((MutableComponent) fluidStack.getDisplayName()).m_130946_(": ")).suffix(suffix));
        } else {

            // Adds a name line showing the fluid's translation key, skipped for an empty stack.
            if (!fluidStack.isEmpty()) {
                probeInfo.text(CompoundText.create().style(TextStyleClass.NAME).text("Liquid:").info(fluidStack.getTranslationKey()));
            }
            if (config.getTankMode() == 2) {
                // Mode 2 draws a progress bar of amount against capacity using the configured tank
                // bar colours and number format.
                probeInfo.progress(contents, maxContents, probeInfo.defaultProgressStyle().suffix("mB").filledColor(Config.tankbarFilledColor).alternateFilledColor(Config.tankbarAlternateFilledColor).borderColor(Config.tankbarBorderColor).numberFormat(Config.tankFormat.get()));
            } else {
                // Any other mode shows only the formatted amount with mB and no capacity.
                probeInfo.text(CompoundText.create().style(TextStyleClass.PROGRESS).text(ElementProgress.format(contents, Config.tankFormat.get(), Component.m_237113_("mB"))));

            }
        }
    }


}
