/*
 * Three-stage status; the declaration order gives PENDING ordinal 0, ACTIVE 1 and DONE 2.
 */
package app.ui3;

public enum SyncState {
    PENDING,
    ACTIVE,
    DONE;

    SyncState() {
    }
}
