/*
 * Subclass of d_2 that forwards its int; the shared instance passes 4.
 */
package app.lifecycle;

import Q2.d_2;

public final class SizeProvider extends d_2 {
    public static final SizeProvider instance = new SizeProvider(4);

    public SizeProvider(int value) {
        super(value);
    }
}
