/*
 * Four run stages, IDLE, RUNNING, DONE and ERROR, in that ordinal order.
 */
package app.ui3;

public enum RunState {
    IDLE,
    RUNNING,
    DONE,
    ERROR;

    RunState() {
    }
}
