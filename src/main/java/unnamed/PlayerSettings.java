/*
 * Settings the player options carry; it has no members.
 */
package unnamed;

public final class PlayerSettings {
}
