package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The composed factory a_2.c uses when an indication that is no IndicationNodeFactory comes
 * without an interaction source (ClickableKt's clickableWithIndicationIfNeeded lambda, whose JVM
 * name Java cannot spell): one remembered MutableInteractionSource drives both the indication and
 * the click element.
 */
public final class b_2 implements Function3<Modifier, Composer, Integer, Modifier> {
   private final Indication indication;
   private final boolean enabled;
   private final String label;
   private final Role role;
   private final Function0 onClick;

   public b_2(Indication indication, boolean enabled, String label, Role role, Function0 onClick) {
      this.indication = indication;
      this.enabled = enabled;
      this.label = label;
      this.role = role;
      this.onClick = onClick;
   }

   @Override
   public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
      composer.startReplaceGroup(-1525724089);
      Object source = composer.rememberedValue();
      if (source == Composer.Companion.getEmpty()) {
         source = InteractionSourceKt.MutableInteractionSource();
         composer.updateRememberedValue(source);
      }
      MutableInteractionSource interactions = (MutableInteractionSource) source;
      Modifier result = IndicationKt.indication(Modifier.Companion, interactions, this.indication)
            .then(ElementShims.clickableElement(interactions, null, this.enabled, this.label, this.role, this.onClick));
      composer.endReplaceGroup();
      return result;
   }
}
