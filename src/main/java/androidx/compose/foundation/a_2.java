package androidx.compose.foundation;

import semantics.SemanticRole;

import ui.Modifier;
import ui.ModifierCompanion;
import ui.ComposedModifier;

import graphics.ColorStyle;
import graphics.PaintBrush;
import graphics.OutlineShape;

import functions.ActionFunction;

import shapes.CornerShape;

import ui.scroll.IndicationEffect;
import ui.scroll.IndicationFactory;
import ui.scroll.ClickableFactory;

import interaction.MutableInteractions;

public abstract class a_2 {
   /**
    * Background painted with a brush. Flag bit 2 means no shape was given, so the default shape
    * replaces it. The colour stays 0 because the brush paints.
    */
   public static Modifier a(Modifier modifier, PaintBrush brush, CornerShape shape, int flags) {
      OutlineShape resolvedShape = shape;
      if ((flags & 2) != 0) {
         resolvedShape = ColorStyle.defaultShape;
      }

      return modifier.then(new BackgroundElement(0L, brush, 1.0F, resolvedShape, 1));
   }

   /**
    * Solid colour background at full alpha.
    */
   public static final Modifier b(Modifier modifier, long color, OutlineShape shape) {
      return modifier.then(new BackgroundElement(color, null, 1.0F, shape, 2));
   }

   /**
    * An IndicationFactory goes inside the click element, and a null indication adds none. Any
    * other indication is applied as a separate modifier ahead of the click element.
    */
   public static final Modifier c(Modifier modifier, MutableInteractions interactions, IndicationEffect indication, boolean enabled, String label, SemanticRole role, ActionFunction onClick) {
      Modifier element;
      if (indication instanceof IndicationFactory) {
         element = new ClickableElement(interactions, (IndicationFactory)indication, enabled, label, role, onClick);
      } else if (indication == null) {
         element = new ClickableElement(interactions, null, enabled, label, role, onClick);
      } else {
         ModifierCompanion companion = ModifierCompanion.Companion;
         // The indication and the click element share one interaction source, so presses drive the
         // indication.
         if (interactions != null) {
            element = d_2.a(companion, interactions, indication).then(new ClickableElement(interactions, null, enabled, label, role, onClick));
         } else {
            // Without an interaction source the indication is set up inside a composed modifier
            element = ComposedModifier.composed(companion, new b_2(indication, enabled, label, role, onClick));
         }
      }

      return modifier.then(element);
   }

   /**
    * Flag bit 4 defaults enabled to true, and bit 16 defaults role to null. The label is always
    * null here.
    */
   public static Modifier d(Modifier modifier, MutableInteractions interactions, IndicationEffect indication, boolean enabled, SemanticRole role, ActionFunction onClick, int flags) {
      if ((flags & 4) != 0) {
         enabled = true;
      }

      if ((flags & 16) != 0) {
         role = null;
      }

      return c(modifier, interactions, indication, enabled, null, role, onClick);
   }

   /**
    * Flag bit 1 defaults enabled to true, and bit 2 defaults label to null. The resulting
    * clickable never has a role.
    */
   public static Modifier e(Modifier modifier, boolean enabled, String label, ActionFunction onClick, int flags) {
      if ((flags & 1) != 0) {
         enabled = true;
      }

      if ((flags & 2) != 0) {
         label = null;
      }

      return ComposedModifier.composed(modifier, new ClickableFactory(enabled, label, null, onClick));
   }

   /**
    * Always enabled. All other optional click arguments are null.
    */
   public static Modifier f(Modifier modifier, MutableInteractions interactions, ActionFunction onClick) {
      return modifier.then(new CombinedClickableElement(interactions, true, null, null, onClick, null, null, null));
   }

   public static Modifier g(Modifier modifier, MutableInteractions interactions) {
      return modifier.then(new HoverableElement(interactions));
   }
}
