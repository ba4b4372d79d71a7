/*
 * Composes the ticket row at a given index of a lazy list, passing the ticket and a remembered
 * click handler to r0_2.K.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import support.SupportViewModel
import com.fenremex.vpn.data.SupportTicketSummaryDto
import com.google.crypto.tink.shaded.protobuf.r0_2

class SupportTicketItemLambda(private val tickets: List<SupportTicketSummaryDto>, private val onTicketClick: SupportViewModel) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
   public override operator fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
      val `$dirty`: Int = if ((changed and 6) == 0) {
         (if (composer.changed(items)) 4 else 2) or changed
      } else {
         changed
      }
      // Skips only when $dirty and 0x93 equals 146. For example, changed = 0x80 with items and
      // index both reported unchanged makes $dirty 0x82 and then 0x92, which matches.
      if (((if ((changed and 0x30) == 0) `$dirty` or (if (composer.changed(index)) 32 else 16) else `$dirty`) and 0x93) == 146 && composer.skipping) {
         composer.skipToGroupEnd()
      } else {
         // Throws IndexOutOfBoundsException if index is not below tickets.size.
         val ticket: SupportTicketSummaryDto = tickets.get(index)
         composer.startReplaceGroup(-2090550501)
         composer.startReplaceGroup(1040942845)
         val onTicketClick = this.onTicketClick
         val invalid: Boolean = composer.changedInstance(onTicketClick) or composer.changed(ticket)
         var onClick: Any? = composer.rememberedValue()
         // The click handler is rebuilt when the view model instance or the ticket changes, or
         // when nothing is stored yet on first composition.
         if (invalid || onClick === Composer.Empty) {
            onClick = SupportTicketClick(onTicketClick, ticket)
            composer.updateRememberedValue(onClick)
         }
         composer.endReplaceGroup()
         r0_2.K(ticket, onClick as () -> Unit, composer, 0)
         composer.endReplaceGroup()
      }
   }
}
