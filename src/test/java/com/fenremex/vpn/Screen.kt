package com.fenremex.vpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement

/** Reads and drives the screen the way a person would: by the text it shows. */
class Screen(private val rule: ComposeTestRule) {
    /** The visible text, one line a node: [field] for text fields, [button] for clickable nodes. */
    fun text(): List<String> {
        rule.waitForIdle()
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            val config = node.config
            val words = listOfNotNull(
                config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
                config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "\"$it\"" },
                config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
            ).filter { it.isNotBlank() }
            val kind = when {
                SemanticsActions.SetText in config -> "[field] "
                SemanticsActions.OnClick in config -> "[button] "
                else -> ""
            }
            if (words.isNotEmpty()) lines += kind + words.joinToString(" ")
            node.children.forEach(::walk)
        }
        // A dialog is a root of its own, after the screen behind it.
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach(::walk)
        return lines
    }

    /** Signs in from the login form and waits for the signed-in screen. */
    fun signIn(email: String, password: String) {
        type("Email", email)
        type("Password", password)
        click("Log in")
        waitFor("Log out")
    }

    fun shows(text: String): Boolean =
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(text: String, millis: Long = 15_000) {
        try {
            rule.waitUntil(millis) { Host.runServices(); shows(text) }
            // The text can come up in the same poll after the services ran: what the app started
            // before it said so (a DISCONNECT before "Tap to connect") reaches its service too.
            Host.runServices()
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; the screen shows ${text()}", e)
        }
    }

    fun type(label: String, value: String) {
        rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)
    }

    /**
     * Clicks the control showing [label] (or, for an icon button, described by it); of several, the
     * first one on screen (a closed drawer's are off it), one in an open dialog (the last root)
     * before those behind it. A label in quotes is the control's whole text ("Update now", not a
     * dialog card's "… Update now?").
     */
    fun click(label: String) {
        // A screen still coming in (navigation transition) takes no navigation clicks yet.
        rule.waitForIdle()
        val text = if (label.length > 2 && label.startsWith('"') && label.endsWith('"')) hasText(label.trim('"'))
            else hasText(label, substring = true) or hasContentDescription(label, substring = true)
        val matcher = hasClickAction() and text
        // A control can come in after the screen (a row shown once a load has answered).
        runCatching { rule.waitUntil(15_000) { Host.runServices(); rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() } }
        val nodes = rule.onAllNodes(matcher).fetchSemanticsNodes()
        val top = rule.onAllNodes(isRoot()).fetchSemanticsNodes().last().id
        val inDialog = nodes.indexOfFirst { node -> generateSequence(node) { it.parent }.last().id == top && node.boundsInRoot.left >= 0f }
        val onScreen = if (inDialog >= 0) inDialog else nodes.indexOfFirst { it.boundsInRoot.left >= 0f }
        val node = rule.onAllNodes(matcher)[maxOf(onScreen, 0)]
        // Scrolled into view first where it sits in a scrolling list.
        runCatching { node.performScrollTo() }
        node.performClick()
    }
}
