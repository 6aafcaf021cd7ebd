/*
 * Stands in for the Play Store in-app update client's update info (not served here); a tells
 * whether the update can be started in the given mode (0 flexible, 1 immediate).
 */
package unnamed;

public abstract class m00 {
    public abstract boolean a(int updateType);
}
