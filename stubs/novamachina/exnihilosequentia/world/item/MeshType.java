// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.item;

public enum MeshType { NONE, STRING }
