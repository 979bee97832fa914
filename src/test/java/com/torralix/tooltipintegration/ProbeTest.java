/*
 * Checks the exact lines The One Probe shows for each block the mod covers: Cyclic fluid and item
 * pipes, and Ex Nihilo's crucible, barrel, sieve and infesting leaves. Each case builds a block
 * entity, places it at a fresh spot in the shared level and compares the output line by line, so
 * both content and order are fixed. ModTest resets The One Probe's Config statics before each
 * test, and some tests change tankMode or showTankSetting to cover the other display paths.
 */
package com.torralix.tooltipintegration;

import static example.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import mcjty.theoneprobe.api.IProbeConfig;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.config.Config;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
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
import org.junit.jupiter.api.Test;

class ProbeTest extends ModTest {
    /**
     * This is the row expected for 500 mB of water in a 1000 mB tank while tankMode is 1, the
     * value ModTest sets.
     */
    private static final String WATER_TANK = "tank 500/1000 \"Water: 500mB/1000mB\" {borderlessColor=#3f76e4/#1e396f}";

    private List<String> probe(ProbeMode mode, String blockId, BlockEntity blockEntity) {
        // The output is split into one string per line. Tests that check nesting use toString
        // instead, which keeps the layout and its indentation.
        return example.Hosts.probe(probe, mode, blockId, blockEntity).lines();
    }

    @Test
    void fluidPipeLabelsEachFaceHoldingFluid() {
        BlockEntity pipe = fluidPipe(Map.of(Direction.NORTH, fluid(WATER, 500), Direction.EAST, fluid(Fluids.f_76195_, 250)));
        // Each filled face gets a label row and then its tank row. With more than one filled face,
        // the label is the capitalized face name at width 25, and North comes before East.
        assertEquals(List.of("text \"North: \" {width=25}", WATER_TANK, "text \"East: \" {width=25}",
                "tank 250/1000 \"Lava: 250mB/1000mB\" {borderlessColor=#ff8b1b/#7c430c}"), probe(ProbeMode.EXTENDED, "cyclic:fluid_pipe", pipe));
    }

    @Test
    void fluidPipeTankModes() {
        BlockEntity pipe = fluidPipe(Map.of(Direction.UP, fluid(WATER, 500)));
        // With a single filled face no label is shown. In NORMAL mode nothing appears, because
        // ModTest sets showTankSetting to EXTENDED.
        assertEquals(List.of(WATER_TANK), probe(ProbeMode.EXTENDED, "cyclic:fluid_pipe", pipe));
        assertEquals(List.of(), probe(ProbeMode.NORMAL, "cyclic:fluid_pipe", pipe));
        Config.tankMode = 2;
        // tankMode 2 turns the tank row into a text line plus a 500/1000 progress bar.
        assertEquals(List.of("text \"Liquid:Water\"", "progress 500/1000 \"500mB\" {filledColor=#0033cc, alternateFilledColor=#002288, borderColor=#666666}"),
                probe(ProbeMode.EXTENDED, "cyclic:fluid_pipe", pipe));
        Config.tankMode = 0;
        // tankMode 0 gives two plain text lines, and these appear even in NORMAL mode.
        assertEquals(List.of("text \"Liquid:Water\"", "text \"500mB\""), probe(ProbeMode.NORMAL, "cyclic:fluid_pipe", pipe));
    }

    @Test
    void itemPipeShowsTheFirstStackOfEachFace() {
        BlockEntity onePipe = itemPipe(Map.of(Direction.UP, new ItemStack(COBBLESTONE)));
        // A single filled face is labelled Item: rather than by its direction.
        assertEquals(List.of("text \"Item: \" {width=30, height=16}", "item Cobblestone {width=16, height=16}"), probe(ProbeMode.NORMAL, "cyclic:item_pipe", onePipe));
        BlockEntity twoPipe = itemPipe(Map.of(Direction.UP, new ItemStack(COBBLESTONE), Direction.WEST, new ItemStack(GRAVEL)));
        assertEquals(List.of("text \"Up: \" {width=30, height=16}", "item Cobblestone {width=16, height=16}",
                "text \"West: \" {width=30, height=16}", "item Gravel {width=16, height=16}"), probe(ProbeMode.NORMAL, "cyclic:item_pipe", twoPipe));
        String detailed = example.Hosts.probe(probe, ProbeMode.EXTENDED, "cyclic:item_pipe", twoPipe).toString();
        // EXTENDED mode wraps the stacks in a bordered vertical box, with one centred horizontal
        // row per stack that shows the item name beside its icon.
        assertTrue(detailed.contains("vertical {borderColor=#996600, spacing=0}\n    horizontal {spacing=10, alignment=ALIGN_CENTER}\n"
                + "      item Cobblestone {width=16, height=16}\n      text \"Cobblestone\""), detailed);
        // A pipe holding no items shows nothing at all.
        assertEquals(List.of(), probe(ProbeMode.NORMAL, "cyclic:item_pipe", itemPipe(Map.of())));
    }

    @Test
    void crucibleShowsFluidSolidAndHeat() {
        CrucibleBlockEntity crucible = new CrucibleBlockEntity();
        crucible.tank.setFluid(fluid(WATER, 500));
        // The crucible's tank holds 4000 mB. With no solid inside, only the tank row appears.
        assertEquals(List.of("tank 500/4000 \"Water: 500mB/4000mB\" {borderlessColor=#3f76e4/#1e396f}"), probe(ProbeMode.NORMAL, "exnihilosequentia:crucible", crucible));
        crucible.currentItem = new ItemStack(COBBLESTONE);
        crucible.solidAmount = 200;
        crucible.heat = 3;
        // The expected EXTENDED output has four rows: the solid item with its amount of 200, then
        // a torch icon with heat 3.
        assertEquals(List.of("item Cobblestone {width=16, height=16}", "text \"Cobblestone: 200\"", "item Torch {width=16, height=16}", "text \"Heat: 3\""),
                probe(ProbeMode.EXTENDED, "exnihilosequentia:crucible", crucible));
        Config.tankMode = 0;
        // With tankMode 0 the fluid fills the first two rows as text.
        assertEquals(List.of("text \"Liquid:Water\"", "text \"500mB\""), probe(ProbeMode.EXTENDED, "exnihilosequentia:crucible", crucible).subList(0, 2));
    }

    @Test
    void barrelShowsWhatItsModeDoes() {
        BarrelBlockEntity barrel = new BarrelBlockEntity();
        barrel.solidAmount = 455;
        // 455 with zero progress reads Compost: 45/100, the amount divided by ten with the
        // remainder dropped. With progress 150 the bar is 150 of 600, or 25%.
        assertEquals(List.of("progress 45/100 \"Compost: 45/100\""), barrel(barrel, new CompostBarrelMode(), 0));
        assertEquals(List.of("progress 150/600 \"Progress: 25%\" {alternateFilledColor=#535353}"), barrel(barrel, new CompostBarrelMode(), 150));
        // Each mode has its own maximum: 1200 for a fluid transform, and 900 for a mob spawn,
        // where 450 shows as 50%.
        assertEquals(List.of("progress 0/1200 \"Progress: 0%\" {alternateFilledColor=#535353}"), barrel(barrel, new FluidTransformBarrelMode(), 0));
        assertEquals(List.of("progress 450/900 \"Progress: 50%\" {alternateFilledColor=#535353}"), barrel(barrel, new MobSpawnBarrelMode(), 450));
        barrel.inventory.setStackInSlot(0, new ItemStack(GRAVEL));
        // The block mode shows the stack in inventory slot 0.
        assertEquals(List.of("text \"Block: \"", "item Gravel {width=16, height=16}", "text \"Gravel\""), barrel(barrel, new BlockBarrelMode(), 0));
        barrel.tank.setFluid(fluid(WATER, 500));
        assertEquals(List.of(WATER_TANK), barrel(barrel, new FluidsBarrelMode(), 0));
    }

    private List<String> barrel(BarrelBlockEntity barrel, AbstractBarrelMode mode, int progress) {
        // The same barrel is reused across calls, so solidAmount, inventory and tank carry over;
        // only the mode and its progress change.
        barrel.mode = mode;
        mode.currentProgress = progress;
        return probe(ProbeMode.NORMAL, "exnihilosequentia:oak_barrel", barrel);
    }

    @Test
    void sieveShowsProgressAndBlockWhileSiftingAndTheMeshWhenFitted() {
        SieveBlockEntity sieve = new SieveBlockEntity();
        // An empty sieve with no mesh shows nothing.
        assertEquals(List.of(), probe(ProbeMode.NORMAL, "exnihilosequentia:oak_sieve", sieve));
        sieve.meshType = MeshType.STRING;
        sieve.meshStack = new ItemStack(STRING_MESH);
        List<String> mesh = List.of("text \"Mesh: \"", "item String Mesh {width=16, height=16}", "text \"String Mesh\"");
        assertEquals(mesh, probe(ProbeMode.NORMAL, "exnihilosequentia:oak_sieve", sieve));
        sieve.blockStack = new ItemStack(GRAVEL);
        sieve.progress = 0.5f;
        List<String> lines = probe(ProbeMode.NORMAL, "exnihilosequentia:oak_sieve", sieve);
        // A progress of 0.5 becomes 4 of 8 steps, labelled 50%. The progress and block rows come
        // first, and the mesh rows follow.
        assertEquals(List.of("progress 4/8 \"Progress: 50%\" {alternateFilledColor=#535353}", "text \"Block: \"", "item Gravel {width=16, height=16}", "text \"Gravel\""), lines.subList(0, 4));
        assertEquals(mesh, lines.subList(4, 7));
    }

    @Test
    void infestingLeavesShowTheirProgress() {
        InfestingLeavesBlockEntity leaves = new InfestingLeavesBlockEntity();
        leaves.progress = 37;
        // Leaves progress is already a percentage, so 37 is drawn as 37/100 and labelled 37%.
        assertEquals(List.of("progress 37/100 \"Progress: 37%\" {alternateFilledColor=#535353}"), probe(ProbeMode.NORMAL, "exnihilosequentia:infesting_leaves", leaves));
    }

    @Test
    void exNihiloFluidRowsFollowTheShowTankSetting() {
        BarrelBlockEntity barrel = new BarrelBlockEntity();
        barrel.tank.setFluid(fluid(WATER, 500));
        // With showTankSetting NORMAL and tankMode 1, a NORMAL probe shows no fluid row for the
        // barrel; switching to tankMode 0 brings back the two text rows.
        Config.showTankSetting = IProbeConfig.ConfigMode.NORMAL;
        assertEquals(List.of(), barrel(barrel, new FluidsBarrelMode(), 0));
        Config.tankMode = 0;
        assertEquals(List.of("text \"Liquid:Water\"", "text \"500mB\""), barrel(barrel, new FluidsBarrelMode(), 0));
    }
}
