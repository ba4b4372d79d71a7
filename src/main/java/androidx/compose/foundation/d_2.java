package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

public abstract class d_2 {
   /**
    * Composition local (LocalIndication) whose default is DefaultDebugIndication.
    */
   public static final ProvidableCompositionLocal a = CompositionLocalKt.staticCompositionLocalOf(IndicationKt$LocalIndication$1.INSTANCE);

   /**
    * A null indication leaves the modifier unchanged, and an IndicationNodeFactory becomes a node
    * element. Other indications are built through a composed modifier.
    */
   public static final Modifier a(Modifier modifier, InteractionSource interactionSource, Indication indication) {
      if (indication == null) {
         return modifier;
      } else if (indication instanceof IndicationNodeFactory) {
         return modifier.then(new IndicationModifierElement(interactionSource, (IndicationNodeFactory)indication));
      } else {
         return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new IndicationKt$indication$2(indication, interactionSource));
      }
   }
}
