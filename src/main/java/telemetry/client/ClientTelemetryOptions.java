/*
 * Empty final subclass of d0.a_2 with no members of its own.
 */
package telemetry.client;

public final class ClientTelemetryOptions extends d0.a_2 {
}
