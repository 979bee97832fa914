// The hosts' part in the example and the tests: the other mods' items and blocks, and a player's clicks.
package example;

import com.torralix.tooltipintegration.TooltipIntegration;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import mcjty.theoneprobe.ProbeHost;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shared helpers for Example and the tests. They register items under the other mods' ids and
 * build stacks carrying each mod's NBT layout along with that mod's own tooltip lines. They also
 * place block entities in one shared Level for probing, render screens, click their widgets and
 * collect JEI plugins.
 */
public class Hosts {
    /**
     * The seven mod ids treated as loaded next to this mod. load checks its own list for
     * theoneprobe before letting The One Probe read messages.
     */
    public static final String[] OTHER_MODS = {"theoneprobe", "jei", "cyclic", "exnihilosequentia", "enderio", "forcecraft", "industrialforegoing"};
    /**
     * Each item is registered once, when Hosts is first initialized. modLines tells them apart by
     * identity, so stacks must be built from these instances.
     */
    public static final Item VILLAGER_FLASK = item("forcecraft:villager_flask");
    public static final Item MOB_IMPRISONMENT_TOOL = item("industrialforegoing:mob_imprisonment_tool");
    public static final Item FILLED_SOUL_VIAL = item("enderio:filled_soul_vial");
    public static final Item COBBLESTONE = item("minecraft:cobblestone");
    public static final Item GRAVEL = item("minecraft:gravel");
    public static final Item STRING_MESH = item("exnihilosequentia:string_mesh");
    /**
     * The alpha byte is not part of the probe output: ProbeTest expects this colour as #3f76e4.
     */
    public static final Fluid WATER = new Fluid(new ResourceLocation("minecraft", "water"), 0xFF3F76E4);
    /**
     * One Level holds every placed block for the whole JVM run. placed is the next free x
     * coordinate and only ever grows.
     */
    public static final Level LEVEL = new Level();
    private static int placed;

    private static Item item(String id) { return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item()); }

    /** Loads the mod into a fresh game with the given other mods, then lets The One Probe read its messages. */
    public static ProbeHost load(Dist dist, Path gameDir, String... otherMods) throws Exception {
        // The mod's loading runs inside this call, and handleIMC below then picks up whatever
        // messages it left for The One Probe.
        ModLoader.load(TooltipIntegration.class, dist, gameDir, otherMods);
        ProbeHost probe = new ProbeHost();
        // Without theoneprobe among the loaded mods, the returned host keeps an empty provider
        // list.
        if (List.of(otherMods).contains("theoneprobe")) {
            probe.handleIMC();
        }
        return probe;
    }

    public static CompoundTag villagerData(String profession) {
        // This is the villager data all three item layouts share: the profession plus a fixed
        // level of 1.
        return new CompoundTag().put("VillagerData", new CompoundTag().putString("profession", profession).putInt("level", 1));
    }

    public static ItemStack villagerFlask(String entity, String profession) {
        // Flask layout: the entity id goes under StoredEntity and the villager data under
        // EntityData.
        return new ItemStack(VILLAGER_FLASK, new CompoundTag().putString("StoredEntity", entity).put("EntityData", villagerData(profession)));
    }

    public static ItemStack mobImprisonmentTool(String entity, String profession) {
        // Tool layout: everything sits flat at the root, with the entity id under entity.
        return new ItemStack(MOB_IMPRISONMENT_TOOL, villagerData(profession).putString("entity", entity));
    }

    public static ItemStack filledSoulVial(String entity, String profession) {
        // Vial layout: the data is nested as BlockEntityTag, then EntityStorage, then Entity, with
        // the entity id under id.
        CompoundTag stored = villagerData(profession).putString("id", entity);
        return new ItemStack(FILLED_SOUL_VIAL, new CompoundTag().put("BlockEntityTag", new CompoundTag().put("EntityStorage", new CompoundTag().put("Entity", stored))));
    }

    /** The lines that the item's own mod gives it, before ItemTooltipEvent. */
    public static List<Component> modLines(ItemStack stack) {
        // Only the three items above are handled. Any stack that is neither the flask nor the tool
        // is read as a soul vial.
        CompoundTag tag = stack.m_41783_();
        Item item = stack.m_41720_();
        if (item == VILLAGER_FLASK) {
            String entity = tag.m_128461_("StoredEntity");
            // The lines are wrapped in an ArrayList so that tooltip handlers can add or remove
            // lines; a List.of result alone cannot be changed.
            return new ArrayList<>(List.of(Component.m_237113_("Villager Flask"),
                    Component.m_237110_("item.entity_flask.tooltip", entity), Component.m_237110_("item.entity_flask.tooltip2", 20)));
        }
        if (item == MOB_IMPRISONMENT_TOOL) {
            return new ArrayList<>(List.of(Component.m_237113_("Mob Imprisonment Tool"),
                    Component.m_237113_("Mob: " + tag.m_128461_("entity")), Component.m_237113_("Health: 20.0")));
        }
        // The stored id is parsed as a ResourceLocation, and the part that m_135815_ returns is
        // appended to entity.minecraft. to form the name key.
        String entity = new ResourceLocation(stack.m_41737_("BlockEntityTag").m_128469_("EntityStorage").m_128469_("Entity").m_128461_("id")).m_135815_();
        return new ArrayList<>(List.of(Component.m_237113_("Filled Soul Vial"), Component.m_237115_("entity.minecraft." + entity),
                Component.m_237110_("tooltip.enderio.soul_vial.health", 20, 20), Component.m_237115_("tooltip.enderio.gui.show_advanced_tooltip")));
    }

    /** Minecraft collecting a tooltip: the mod's lines, then ItemTooltipEvent on the game bus. */
    public static List<String> tooltip(ItemStack stack) {
        // The subscribers receive this same mutable list. The returned strings are read after the
        // post, so they include every edit a handler made.
        return MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, modLines(stack))).getToolTip().stream().map(Component::getString).toList();
    }

    public static BlockPos place(String blockId, BlockEntity blockEntity) {
        // placed++ hands out x = 0, 1, 2 and so on at y 64, z 0. Each call also registers blockId
        // as a new Block before setting it.
        BlockPos pos = new BlockPos(placed++, 64, 0);
        LEVEL.setBlock(pos, new BlockState(ForgeRegistries.BLOCKS.register(new ResourceLocation(blockId), new Block())), blockEntity);
        return pos;
    }

    public static ProbeInfo probe(ProbeHost probe, ProbeMode mode, String blockId, BlockEntity blockEntity) {
        return probe.probe(mode, LEVEL, place(blockId, blockEntity));
    }

    public static FluidStack fluid(Fluid fluid, int amount) { return new FluidStack(fluid, amount); }

    /** A Cyclic fluid pipe: a 1000 mB tank on every face, filled where given. */
    public static BlockEntity fluidPipe(Map<Direction, FluidStack> fluids) {
        // Every face gets its own 1000 mB tank. Faces missing from the map get a FluidStack with
        // no fluid and an amount of zero.
        BlockEntity pipe = new BlockEntity();
        for (Direction face : Direction.values()) {
            FluidTank tank = new FluidTank(1000);
            tank.setFluid(fluids.getOrDefault(face, new FluidStack(null, 0)));
            pipe.setCapability(ForgeCapabilities.FLUID_HANDLER, face, tank);
        }
        return pipe;
    }

    /** A Cyclic item pipe: two slots on every face, the first filled where given. */
    public static BlockEntity itemPipe(Map<Direction, ItemStack> items) {
        BlockEntity pipe = new BlockEntity();
        for (Direction face : Direction.values()) {
            ItemStackHandler slots = new ItemStackHandler(2);
            // Only slot 0 is filled; slot 1 always stays empty.
            slots.setStackInSlot(0, items.getOrDefault(face, ItemStack.EMPTY));
            pipe.setCapability(ForgeCapabilities.ITEM_HANDLER, face, slots);
        }
        return pipe;
    }

    public static String render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        // graphics records what the screen draws. Its toString is the text the tests compare: one
        // line per drawn string, with its x and y.
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.toString();
    }

    /** Clicks the n-th widget of that kind on the screen. */
    public static void press(Screen screen, Class<? extends AbstractWidget> kind, int n) {
        // skip(n) passes over the first n matching widgets. When fewer than n + 1 match,
        // orElseThrow throws NoSuchElementException.
        screen.widgets.stream().filter(kind::isInstance).skip(n).findFirst().orElseThrow().press();
    }

    /** JEI's part: every class of the mod marked @JeiPlugin, made and asked for its uid. */
    public static List<IModPlugin> jeiPlugins() throws Exception {
        List<IModPlugin> plugins = new ArrayList<>();
        // Each class found must have a public no-argument constructor and implement IModPlugin;
        // otherwise getConstructor or the cast throws.
        for (Class<?> type : ModLoader.scan(TooltipIntegration.class, JeiPlugin.class)) {
            plugins.add((IModPlugin) type.getConstructor().newInstance());
        }
        return plugins;
    }
}
