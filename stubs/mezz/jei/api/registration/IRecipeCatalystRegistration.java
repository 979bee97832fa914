// Stand-in for JEI's API (1.20.1), not its code.
package mezz.jei.api.registration;

public interface IRecipeCatalystRegistration {
}
