package app.vpn.ui

/** A block of page content: a heading, a paragraph or a bullet (HeadingItem, ParagraphItem, BulletItem). */
public interface ContentItem
