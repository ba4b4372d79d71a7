/*
 * Three phases; ordinal() and values() follow the order PING, DOWNLOAD, UPLOAD.
 */
package app.vpn.ui;

public enum SpeedTestPhase {
    PING, DOWNLOAD, UPLOAD
}
