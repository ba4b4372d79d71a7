/*
 * Two-valued read status; the declaration order gives UNREAD ordinal 0 and READ ordinal 1.
 */
package app.ui3;

public enum ReadState {
    UNREAD,
    READ;

    ReadState() {
    }
}
