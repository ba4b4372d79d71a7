package androidx.compose.foundation;

import ui.Modifier;
import ui.ModifierCompanion;

import interaction.MutableInteractions;

public abstract class c_2 {
   static {
      new FocusableKt$FocusableInNonTouchModeElement$1();
   }

   /**
    * When disabled, the companion is chained, so the modifier is returned unchanged and
    * interactions is ignored.
    */
   public static final Modifier a(Modifier modifier, boolean enabled, MutableInteractions interactions) {
      Modifier element;
      if (enabled) {
         element = new FocusableElement(interactions);
      } else {
         element = ModifierCompanion.Companion;
      }

      return modifier.then(element);
   }
}
