/*
 * Adds focus support to a modifier chain only when enabled; a disabled call appends the empty
 * Modifier.Companion, so the resulting chain behaves as the original.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

public abstract class c_2 {
   static {
      ElementShims.focusableInNonTouchModeElement();
   }

   public static final Modifier a(Modifier modifier, boolean enabled, MutableInteractionSource interactions) {
      Modifier element;
      if (enabled) {
         element = new FocusableElement(interactions);
      } else {
         element = Modifier.Companion;
      }

      return modifier.then(element);
   }
}
