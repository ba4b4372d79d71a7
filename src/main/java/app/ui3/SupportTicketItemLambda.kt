package app.ui3

import support.SupportViewModel
import com.fenremex.vpn.data.SupportTicketSummaryDto
import com.google.crypto.tink.shaded.protobuf.r0_2

class SupportTicketItemLambda(private val tickets: List<SupportTicketSummaryDto>, private val onTicketClick: SupportViewModel) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<w.c_2, Int, N.p_2, Int, Unit> {
   public override operator fun invoke(items: w.c_2, index: Int, composer: N.p_2, changed: Int) {
      // When bits 1 and 2 of changed are clear, f(items) decides the state: 4 if it differs, 2 if
      // it does not.
      val `$dirty`: Int = if ((changed and 6) == 0) {
         (if (composer.f(items)) 4 else 2) or changed
      } else {
         changed
      }
      // index is handled the same way with 32 or 16. The mask 0x93 is 147, and 146 means bits 1, 4
      // and 7 are set and bit 0 is clear. Only then, and when x() is true, is the item skipped.
      if (((if ((changed and 0x30) == 0) `$dirty` or (if (composer.d(index)) 32 else 16) else `$dirty`) and 0x93) == 146 && composer.x()) {
         composer.L()
      } else {
         // get throws IndexOutOfBoundsException if index is outside tickets.
         val ticket: SupportTicketSummaryDto = tickets.get(index)
         composer.R(-2090550501)
         composer.R(1040942845)
         val onTicketClick = this.onTicketClick
         val invalid: Boolean = composer.h(onTicketClick) or composer.f(ticket)
         var onClick: Any? = composer.G()
         // The click handler is rebuilt only when the view model or the ticket differs from the
         // stored value, or nothing has been stored yet.
         if (invalid || onClick === N.l_2.a) {
            onClick = SupportTicketActionLambda(onTicketClick, ticket)
            composer.b0(onClick)
         }
         composer.p(false)
         r0_2.K(ticket, onClick as () -> Unit, composer, 0)
         composer.p(false)
      }
   }
}
