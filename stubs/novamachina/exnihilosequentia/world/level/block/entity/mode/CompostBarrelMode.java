// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity.mode;

public class CompostBarrelMode extends AbstractBarrelMode {
}
