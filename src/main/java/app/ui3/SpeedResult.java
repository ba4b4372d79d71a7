/*
 * Immutable result of one speed test, holding the download and upload rates, ping, jitter and
 * whether the test ran through the VPN. equals, hashCode and toString are all based on those five
 * values.
 */
package app.ui3;

public final class SpeedResult {
    public final float downloadMbps;
    public final float uploadMbps;
    public final int pingMs;
    public final int jitterMs;
    public final boolean viaVpn;

    public SpeedResult(float downloadMbps, float uploadMbps, int pingMs, int jitterMs, boolean viaVpn) {
        this.downloadMbps = downloadMbps;
        this.uploadMbps = uploadMbps;
        this.pingMs = pingMs;
        this.jitterMs = jitterMs;
        this.viaVpn = viaVpn;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpeedResult)) {
            return false;
        } else {
            SpeedResult that = (SpeedResult)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with the Float.hashCode used below.
            if (Float.compare(this.downloadMbps, that.downloadMbps) != 0) {
                return false;
            } else if (Float.compare(this.uploadMbps, that.uploadMbps) != 0) {
                return false;
            } else if (this.pingMs != that.pingMs) {
                return false;
            } else if (this.jitterMs != that.jitterMs) {
                return false;
            } else {
                return this.viaVpn == that.viaVpn;
            }
        }
    }

    public final int hashCode() {
        // Each field is folded into the running total, which is multiplied by 31 at each step, in
        // the same field order as equals.
        int result = Float.hashCode(this.downloadMbps);
        result = result * 31 + Float.hashCode(this.uploadMbps);
        result = result * 31 + Integer.hashCode(this.pingMs);
        result = result * 31 + Integer.hashCode(this.jitterMs);
        result = result * 31 + Boolean.hashCode(this.viaVpn);
        return result;
    }

    public final String toString() {
        // Output looks like SpeedResult(downloadMbps=50.5, uploadMbps=10.0, pingMs=20, jitterMs=3,
        // viaVpn=true).
        StringBuilder sb = new StringBuilder("SpeedResult(downloadMbps=");
        sb.append(this.downloadMbps)
            .append(", uploadMbps=")
            .append(this.uploadMbps)
            .append(", pingMs=")
            .append(this.pingMs)
            .append(", jitterMs=")
            .append(this.jitterMs)
            .append(", viaVpn=")
            .append(this.viaVpn)
            .append(')');
        return sb.toString();
    }
}
