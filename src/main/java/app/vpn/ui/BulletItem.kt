/*
 * Holds one bullet-point text as a content item. Equality, hash and string form depend only on
 * that text, so equal texts compare equal.
 */
package app.vpn.ui

public class BulletItem(
    public val text: String,
) : ContentItem {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletItem) return false

        if (text != other.text) return false

        return true
    }

    public override fun hashCode(): Int {
        return text.hashCode()
    }

    public override fun toString(): String {
        return "Bullet(text=$text)"
    }
}
