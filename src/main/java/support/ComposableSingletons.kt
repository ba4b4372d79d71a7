package support

import com.fenremex.vpn.data.SupportTicketMessageDto

/**
 * Shared lambdas of the support screen under their minified name. The app builds it only with
 * [kind] 23: the lazy-list key of a ticket message, its id (ActionHandler's message list).
 */
class ComposableSingletons(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as SupportTicketMessageDto).id
}
