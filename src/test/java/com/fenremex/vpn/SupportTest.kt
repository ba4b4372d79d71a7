package com.fenremex.vpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support jobs, run through the app from its launcher activity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)

    private fun button(label: String) = rule.onNode(hasClickAction() and hasText(label))
    private val screen by lazy { Screen(rule) }

    /** Signs in and opens the support screen from the drawer (its item pressed as the drawer is closed). */
    private fun support(email: String, password: String) {
        screen.signIn(email, password)
        button("Support").performSemanticsAction(SemanticsActions.OnClick)
        screen.waitFor("Your tickets")
    }

    /** The new-ticket form of the account's support screen. */
    private fun newTicket(email: String, password: String) {
        support(email, password)
        screen.click("New ticket")
        screen.waitFor("Describe your problem")
    }

    @After
    fun forgetSession() = (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()

    @Test
    fun theAccountsTicketsAreListedAndOneOpensWithItsMessages() {
        support("alice@example.com", "alice-secret-1")
        screen.waitFor("Slow speeds in the evening")
        screen.click("Slow speeds in the evening")
        screen.waitFor("Please try another location in the evening")
        screen.waitFor("Every evening the connection drops to a crawl.")
    }

    @Test
    fun aNewTicketIsCreatedAndListed() {
        newTicket("carol@example.com", "carol-secret-3")
        screen.type("Subject", "Cannot pay by card")
        screen.type("Message", "The card form never loads.")
        screen.click("Submit")
        // Back on the list, fetched again: the new ticket with its one message.
        screen.waitFor("1 messages")
        assertTrue(screen.shows("Cannot pay by card"))
    }

    @Test
    fun aShortSubjectOrAnEmptyMessageKeepsTheFormFromSubmitting() {
        newTicket("bob@example.com", "bob-secret-2")
        screen.type("Subject", "Cannot connect")
        button("Submit").assertIsNotEnabled()
        screen.type("Message", "Nothing loads.")
        button("Submit").assertIsEnabled()
        // Trimmed, "  ab " has two characters: under the three a subject needs.
        screen.type("Cannot connect", "  ab ")
        button("Submit").assertIsNotEnabled()
    }

    @Test
    fun aReplyShowsInTheTicketAndItsCountInTheList() {
        support("alice@example.com", "alice-secret-1")
        screen.click("Slow speeds in the evening")
        screen.waitFor("Type your reply")
        button("Send").assertIsNotEnabled()
        screen.type("Type your reply", "Another location fixed it, thanks.")
        screen.click("Send")
        // Sent: the reply box is empty again and the reply is in the thread.
        screen.waitFor("Type your reply")
        assertTrue(screen.shows("Another location fixed it, thanks."))
        // The list was fetched again with the new count.
        screen.click("Your tickets")
        screen.waitFor("3 messages")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
