/*
 * Holds three fixed float sizes, 24, 28 and 168, assigned once in a static initialiser.
 */
package ui.theme;

public abstract class ComponentSizes {
    public static final float smallSize;
    public static final float mediumSize;
    public static final float largeSize;

    static {
        smallSize = 24;
        mediumSize = 28;
        largeSize = 168;
    }
}
