/*
 * Holds one heading text as a content item; equality and hash use only the text, and toString
 * prints it as Heading(text=...).
 */
package app.vpn.ui

public class HeadingItem(
    public val text: String,
) : ContentItem {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadingItem) return false

        if (text != other.text) return false

        return true
    }

    public override fun hashCode(): Int {
        return text.hashCode()
    }

    public override fun toString(): String {
        return "Heading(text=$text)"
    }
}
