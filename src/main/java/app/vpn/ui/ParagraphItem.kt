/*
 * Holds one paragraph text as a content item; two ParagraphItems are equal exactly when their
 * texts are equal, and hashCode follows the text.
 */
package app.vpn.ui

public class ParagraphItem(
    public val text: String,
) : ContentItem {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphItem) return false

        if (text != other.text) return false

        return true
    }

    public override fun hashCode(): Int {
        return text.hashCode()
    }

    public override fun toString(): String {
        return "Paragraph(text=$text)"
    }
}
