// The example: plays Forge, Minecraft, The One Probe and JEI on the stand-ins, and runs each of the mod's jobs once.
package example;

import static example.Hosts.*;

import com.torralix.tooltipintegration.TooltipIntegration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import mcjty.theoneprobe.ProbeHost;
import mcjty.theoneprobe.api.ProbeMode;
import mezz.jei.api.IModPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import novamachina.exnihilosequentia.common.compat.top.CompatTOP;
import novamachina.exnihilosequentia.world.item.MeshType;
import novamachina.exnihilosequentia.world.level.block.entity.BarrelBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.CrucibleBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.InfestingLeavesBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.SieveBlockEntity;
import novamachina.exnihilosequentia.world.level.block.entity.mode.CompostBarrelMode;

/**
 * Runs the mod once from the command line. With the argument data it performs only the data run
 * and prints each file written. Otherwise it loads the mod on the client with every mod in
 * OTHER_MODS, then prints tooltips, probe output for several blocks, a config screen session and
 * the JEI plugins, in that order.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        // args[0] is read only after the length check, so running with no arguments takes the
        // client path instead of throwing.
        if (args.length > 0 && args[0].equals("data")) {
            System.out.println("== data run ==");
            DataGenerator generator = new DataGenerator(Path.of("src/generated/resources"));
            // The mod is loaded here only to reach its mod event bus. Posting GatherDataEvent lets
            // the mod's subscribers add their providers to generator, and run() then writes them
            // and returns the paths, each read back and printed in full.
            ModLoader.load(TooltipIntegration.class, Dist.CLIENT, gameDir, OTHER_MODS).getModEventBus().post(new GatherDataEvent(generator, true));
            for (Path written : generator.run()) {
                System.out.println("wrote " + written + ":\n" + Files.readString(written));
            }
            // Returning here keeps the data run from also going through the client load below.
            return;
        }

        System.out.println("== loading the mod on the client ==");
        // OTHER_MODS includes theoneprobe, so load lets The One Probe read the mod's messages, and
        // probe.providers is filled before it is listed.
        ProbeHost probe = load(Dist.CLIENT, gameDir, OTHER_MODS);
        // With the default config and every mod present, LoadingTest expects this flag to be true
        // after a client load.
        System.out.println("Ex Nihilo's own probe info registered (silenced): " + CompatTOP.isRegistered());
        probe.providers.forEach(p -> System.out.println("The One Probe received provider " + p.getID()));

        System.out.println("\n== tooltips ==");
        // The three items store the same villager and profession under three different NBT
        // layouts. Each pair of printed lines shows the item's own tooltip and what is left after
        // ItemTooltipEvent has run.
        for (ItemStack stack : new ItemStack[] {villagerFlask("minecraft:villager", "minecraft:farmer"),
                mobImprisonmentTool("minecraft:villager", "minecraft:farmer"), filledSoulVial("minecraft:villager", "minecraft:farmer")}) {
            System.out.println("the other mod gives: " + modLines(stack).stream().map(Component::getString).toList());
            System.out.println("after the event:     " + tooltip(stack));
        }

        System.out.println("\n== The One Probe ==");
        // Only two of the six faces hold fluid. fluidPipe gives every other face an empty tank.
        print("Cyclic fluid pipe", probe, ProbeMode.EXTENDED, "cyclic:fluid_pipe",
                fluidPipe(Map.of(Direction.NORTH, fluid(WATER, 500), Direction.EAST, fluid(Fluids.f_76195_, 250))));
        print("Cyclic item pipe", probe, ProbeMode.NORMAL, "cyclic:item_pipe", itemPipe(Map.of(Direction.UP, new ItemStack(COBBLESTONE))));
        // The crucible fields are written directly, and the probe reads them back as
        // crucibleShowsFluidSolidAndHeat checks.
        CrucibleBlockEntity crucible = new CrucibleBlockEntity();
        crucible.tank.setFluid(fluid(Fluids.f_76195_, 500));
        crucible.currentItem = new ItemStack(COBBLESTONE);
        crucible.solidAmount = 200;
        crucible.heat = 3;
        print("Ex Nihilo crucible", probe, ProbeMode.NORMAL, "exnihilosequentia:crucible", crucible);
        BarrelBlockEntity barrel = new BarrelBlockEntity();
        // The barrel's mode decides what the probe shows. ProbeTest expects solidAmount 455 with
        // zero progress in this mode to read Compost: 45/100.
        barrel.mode = new CompostBarrelMode();
        barrel.solidAmount = 455;
        print("Ex Nihilo barrel, filling with compost", probe, ProbeMode.NORMAL, "exnihilosequentia:oak_barrel", barrel);
        SieveBlockEntity sieve = new SieveBlockEntity();
        sieve.blockStack = new ItemStack(GRAVEL);
        // ProbeTest expects a progress of 0.5 to be drawn as 4 of 8 steps, labelled 50%.
        sieve.progress = 0.5f;
        sieve.meshType = MeshType.STRING;
        sieve.meshStack = new ItemStack(STRING_MESH);
        print("Ex Nihilo sieve", probe, ProbeMode.NORMAL, "exnihilosequentia:oak_sieve", sieve);
        InfestingLeavesBlockEntity leaves = new InfestingLeavesBlockEntity();
        leaves.progress = 37;
        print("Ex Nihilo infesting leaves", probe, ProbeMode.NORMAL, "exnihilosequentia:infesting_leaves", leaves);

        System.out.println("\n== config screen ==");
        // The width feeds the screen layout: the rendered title sits at x 427, half of 854.
        Minecraft minecraft = new Minecraft(854, 480);
        Screen modList = new Screen(Component.m_237113_("Mods")) {};
        // The mod list is made current first because the factory is applied to minecraft.screen.
        // That screen is where Done returns to, as the last line of this section checks.
        minecraft.m_91152_(modList);
        minecraft.m_91152_(MinecraftForge.configScreenFactory.apply(minecraft.screen));
        System.out.println(render(minecraft.screen));
        System.out.println("-- press the last toggle (localizeAllProfessions), then Done --");
        // press counts only widgets of the given class, in the screen's widget order, so index 3
        // is the fourth toggle.
        press(minecraft.screen, CycleButton.class, 3);
        System.out.println(render(minecraft.screen));
        // Toggles change only the screen's own copy. The file and ConfigHandler are updated only
        // when Done (Button index 0) is pressed, as ConfigScreenTest checks.
        press(minecraft.screen, Button.class, 0);
        System.out.println("saved run/config/tooltipintegration-client.toml:\n" + Files.readString(gameDir.resolve("config/tooltipintegration-client.toml")));
        System.out.println("current screen is the mod list again: " + (minecraft.screen == modList));

        System.out.println("\n== JEI ==");
        // jeiPlugins scans the mod for @JeiPlugin classes and builds each one with its no-argument
        // constructor.
        for (IModPlugin plugin : jeiPlugins()) {
            System.out.println(plugin.getClass().getSimpleName() + " uid " + plugin.getPluginUid());
        }
    }

    /**
     * Each call places the block entity at a new x in the shared level, so earlier blocks are
     * never overwritten.
     */
    private static void print(String what, ProbeHost probe, ProbeMode mode, String blockId, BlockEntity blockEntity) {
        System.out.println("-- " + what + " (" + mode + " probe) --\n" + Hosts.probe(probe, mode, blockId, blockEntity));
    }
}
