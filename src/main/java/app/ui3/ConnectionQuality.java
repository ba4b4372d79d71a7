/*
 * Four quality levels, EXCELLENT through POOR, with ordinals 0 to 3.
 */
package app.ui3;

public enum ConnectionQuality {
    EXCELLENT, GOOD, FAIR, POOR;

    ConnectionQuality() {}

}
