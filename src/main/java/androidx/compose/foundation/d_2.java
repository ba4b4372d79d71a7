package androidx.compose.foundation;

import app.text.ComposedFactory;

import runtime.LocalKey;

import ui.ComposedModifier;
import ui.Modifier;

import ui.scroll.DefaultIndicationProvider;
import ui.scroll.IndicationEffect;
import ui.scroll.IndicationFactory;

import interaction.Interactions;

public abstract class d_2 {
   /**
    * Composition local whose default is DefaultIndicationProvider.
    */
   public static final LocalKey a = new LocalKey(DefaultIndicationProvider.INSTANCE);

   /**
    * A null indication leaves the modifier unchanged, and an IndicationFactory becomes a node
    * element. Other indications are built through a composed modifier.
    */
   public static final Modifier a(Modifier modifier, Interactions interactionSource, IndicationEffect indication) {
      if (indication == null) {
         return modifier;
      } else if (indication instanceof IndicationFactory) {
         return modifier.then(new IndicationModifierElement(interactionSource, (IndicationFactory)indication));
      } else {
         return ComposedModifier.composed(modifier, new ComposedFactory(indication, 3, interactionSource));
      }
   }
}
