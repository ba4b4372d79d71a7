/*
 * Value type holding five floats, with equals, hashCode and toString each built from all five
 * fields in declaration order.
 */
package app.vpn.ui;

public final class Particle {
    public final float angleDeg;
    public final float orbitRadius;
    public final float sizeRatio;
    public final float driftSpeed;
    public final float phaseOffset;

    public Particle(float angleDeg, float orbitRadius, float sizeRatio, float driftSpeed, float phaseOffset) {
        this.angleDeg = angleDeg;
        this.orbitRadius = orbitRadius;
        this.sizeRatio = sizeRatio;
        this.driftSpeed = driftSpeed;
        this.phaseOffset = phaseOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Particle)) {
            return false;
        }
        Particle particle = (Particle) obj;
        return Float.compare(this.angleDeg, particle.angleDeg) == 0 && Float.compare(this.orbitRadius, particle.orbitRadius) == 0 && Float.compare(this.sizeRatio, particle.sizeRatio) == 0 && Float.compare(this.driftSpeed, particle.driftSpeed) == 0 && Float.compare(this.phaseOffset, particle.phaseOffset) == 0;
    }

    @Override
    public final int hashCode() {
        // Result is (((a*31+b)*31+c)*31+d)*31+e, where a to e are the Float.hashCode values of
        // angleDeg, orbitRadius, sizeRatio, driftSpeed and phaseOffset. Integer overflow wraps
        // silently.
        int i = Float.hashCode(this.angleDeg) * 31;
        return Float.hashCode(this.phaseOffset) + (((i + Float.hashCode(this.orbitRadius)) * 31 + Float.hashCode(this.sizeRatio)) * 31 + Float.hashCode(this.driftSpeed)) * 31;
    }

    @Override
    public final String toString() {
        // Floats print through string concatenation, so an angle of 1 shows as angleDeg=1.0.
        return "Particle(angleDeg=" + this.angleDeg + ", orbitRadius=" + this.orbitRadius + ", sizeRatio=" + this.sizeRatio + ", driftSpeed=" + this.driftSpeed + ", phaseOffset=" + this.phaseOffset + ")";
    }
}
