package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;

public abstract class a_2 {
   /**
    * Background painted with a brush. Flag bit 2 means no shape was given, so the default shape
    * replaces it. The colour stays unspecified (mask bit 1) because the brush paints.
    */
   public static Modifier a(Modifier modifier, Brush brush, Shape shape, int flags) {
      Shape resolvedShape = shape;
      if ((flags & 2) != 0) {
         resolvedShape = RectangleShapeKt.getRectangleShape();
      }

      return modifier.then(ElementShims.backgroundElement(0L, brush, 1.0F, resolvedShape, 1));
   }

   /**
    * Solid colour background at full alpha.
    */
   public static final Modifier b(Modifier modifier, long color, Shape shape) {
      return modifier.then(ElementShims.backgroundElement(color, null, 1.0F, shape, 2));
   }

   /**
    * An IndicationNodeFactory goes inside the click element, and a null indication adds none. Any
    * other indication is applied as a separate modifier ahead of the click element.
    */
   public static final Modifier c(Modifier modifier, MutableInteractionSource interactions, Indication indication, boolean enabled, String label, Role role, Function0 onClick) {
      Modifier element;
      if (indication instanceof IndicationNodeFactory) {
         element = ElementShims.clickableElement(interactions, (IndicationNodeFactory)indication, enabled, label, role, onClick);
      } else if (indication == null) {
         element = ElementShims.clickableElement(interactions, null, enabled, label, role, onClick);
      } else {
         Modifier.Companion companion = Modifier.Companion;
         // The indication and the click element share one interaction source, so presses drive the
         // indication.
         if (interactions != null) {
            element = d_2.a(companion, interactions, indication).then(ElementShims.clickableElement(interactions, null, enabled, label, role, onClick));
         } else {
            // Without an interaction source the indication is set up inside a composed modifier
            element = ComposedModifierKt.composed(companion, InspectableValueKt.getNoInspectorInfo(), new b_2(indication, enabled, label, role, onClick));
         }
      }

      return modifier.then(element);
   }

   /**
    * Flag bit 4 defaults enabled to true, and bit 16 defaults role to null. The label is always
    * null here.
    */
   public static Modifier d(Modifier modifier, MutableInteractionSource interactions, Indication indication, boolean enabled, Role role, Function0 onClick, int flags) {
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
   public static Modifier e(Modifier modifier, boolean enabled, String label, Function0 onClick, int flags) {
      if ((flags & 1) != 0) {
         enabled = true;
      }

      if ((flags & 2) != 0) {
         label = null;
      }

      return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new ClickableKt$clickable$2(enabled, label, null, onClick));
   }

   /**
    * Always enabled. All other optional click arguments are null.
    */
   public static Modifier f(Modifier modifier, MutableInteractionSource interactions, Function0 onClick) {
      return modifier.then(ElementShims.combinedClickableElement(interactions, true, null, null, onClick, null, null, null));
   }

   public static Modifier g(Modifier modifier, MutableInteractionSource interactions) {
      return modifier.then(new HoverableElement(interactions));
   }
}
