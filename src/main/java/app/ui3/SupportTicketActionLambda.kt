/*
 * Runs one of two actions, chosen by the constructor used. With a view model and a ticket summary
 * it launches TicketCoroutine in the view model's scope with the ticket id; with a connection and
 * a reader it reads frames until none remain and then reports the outcome to the connection. The
 * private constructor stores the pair as client and target, and invoke casts them back.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import support.SupportViewModel
import app.support.TicketCoroutine
import com.fenremex.vpn.data.SupportTicketSummaryDto
import kotlinx.coroutines.launch
import java.io.IOException

class SupportTicketActionLambda private constructor(private val mode: Int, private val client: Any, private val target: Any) : () -> Unit {

    constructor(viewModel: SupportViewModel, ticket: SupportTicketSummaryDto) : this(0, viewModel, ticket)

    /**
     * client and target are swapped relative to the parameter order: reader becomes client and
     * connection becomes target.
     */
    constructor(connection: s4.m_2, reader: s4.q_2) : this(1, reader, connection)

    override fun invoke() {
        when (this.mode) {
            0 -> {
                val ticketId: String = (this.target as SupportTicketSummaryDto).id
                val viewModel = this.client as SupportViewModel
                viewModel.viewModelScope.launch(block = TicketCoroutine(viewModel, ticketId, null))
            }
            else -> {
                val connection = this.target as s4.m_2
                val reader = this.client as s4.q_2

            try {
                // The SETTINGS preface must come first; then frames are read until none is left.
                if (!reader.a(true, this)) {
                    throw IOException("Required SETTINGS preface not received")
                }
                while (reader.a(false, this)) {
                }
            } catch (e: IOException) {
                connection.a(2, 2, e)
                // m4.b_2.d(reader) runs on all three exits (normal end, IOException and any other
                // Throwable); only the last one rethrows.
                m4.b_2.d(reader)
                return
            } catch (e: Throwable) {
                connection.a(3, 3, null)
                m4.b_2.d(reader)
                throw e
            }
            connection.a(1, 9, null)
            m4.b_2.d(reader)
            }
        }}
}
