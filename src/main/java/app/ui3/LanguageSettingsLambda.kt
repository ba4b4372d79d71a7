package app.ui3

import J.Z1
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.di.StringResources
import app.network.LocaleStore
import app.widgets.Cards
import app.widgets.Widgets
import composition.KeyHashes
import layout.Columns
import material.TextStyleLocals
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import ui.theme.ComponentSizes
import com.google.crypto.tink.shaded.protobuf.s0_2

/**
 * Mode 0 draws the language rows into a ColumnScope. Any other mode builds the surrounding column
 * and nests a mode 0 instance for the rows.
 */
class LanguageSettingsLambda(
  val query: String?, val translations: Map<String, String>,
  val onSelect: Function1<String, Unit>,
  val mode: Int
) : Function3<Any, Composer, Int, Unit> {
  override fun invoke(
    p0: Any,
    p1: Composer,
    p2: Int
  ) {
    val `$composer` = p1
    val `$changed` = p2
    when (mode) {
      0 -> {
        // The cast throws ClassCastException if the scope passed for this mode is not a v.z_2; the
        // same holds for BoxScope in the other mode.
        p0 as ColumnScope
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val languages = LocaleStore.SUPPORTED_LOCALES
          languages.forEachIndexed { index, tag ->
            val selected: Boolean = tag == query
            val name: String? = translations.get(tag)
            // If translations has no entry for the tag, the raw tag is shown.
            val text: String = name ?: tag
            `$composer`.startReplaceGroup(-1138511278)
            val onSelect = onSelect
            // `or` is used instead of `||` so every changed call runs on each pass, even after an
            // earlier one already returned true.
            val invalid: Boolean = `$composer`.changed(selected) or `$composer`.changed(onSelect) or `$composer`.changed(tag)
            var onClick: Any? = `$composer`.rememberedValue()
            // A new LanguageClickHandler is built only when an input changed or nothing is stored
            // yet (Composer.Empty). Otherwise the stored one from rememberedValue() is reused.
            if (invalid || onClick === Composer.Empty) {
              onClick = LanguageClickHandler(selected, onSelect, tag, 0)
              `$composer`.updateRememberedValue(onClick)
            }
            `$composer`.endReplaceGroup()
            s0_2.LanguageOption(text, selected, onClick as () -> Unit, `$composer`, 0)
            `$composer`.startReplaceGroup(950214507)
            // No divider after the last language
            if (index < languages.lastIndex) {
              J.k1_2.d(
                androidx.compose.foundation.layout.a_2.j(
                  12f,
                  0.0f,
                  2,
                  Modifier
                ), 1f, g0.v_2.b(0.12f, AppTheme.colorOnSurface), `$composer`,
                438,
                0
              )
            }
            `$composer`.endReplaceGroup()
          }
        }
        return
      }

      else -> {
        p0 as BoxScope
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val modifier = Modifier
          val columnModifier = androidx.compose.foundation.layout.a_2.h(
              Widgets.withScroll(
                androidx.compose.foundation.layout.c_2.c,
                Widgets.rememberScroll(`$composer`)
              ),
              ComponentSizes.smallSize
            )
          val measurePolicy = Columns.measurePolicy(
            Arrangement.Top,
            Alignment.Start,
            `$composer`,
            0
          )
          // Column layout node, emitted by hand
          val keyHash: Int = `$composer`.compoundKeyHash
          val locals = `$composer`.currentCompositionLocalMap
          val materialized = `$composer`.materialize(columnModifier)
          val factory = NodeOps.factory
          // startReusableNode() opens the column node and endNode() closes it. Every path between the two must reach
          // the close.
          `$composer`.startReusableNode()
          if (`$composer`.inserting) {
            `$composer`.createNode(factory)
          } else {
            `$composer`.useNode()
          }
          NodeUpdater.update(NodeOps.setMeasurePolicy, `$composer`, measurePolicy)
          NodeUpdater.update(NodeOps.setLocals, `$composer`, locals)
          val setKeyHash = NodeOps.setKeyHash
          // keyHash is written again only when inserting or the stored value differs from the
          // current compoundKeyHash.
          if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
            KeyHashes.update(
              keyHash,
              `$composer`,
              keyHash,
              setKeyHash
            )
          }
          NodeUpdater.update(NodeOps.setModifier, `$composer`, materialized)

          val title = t4.d_2.D(StringResources.screen_language, `$composer`)
          val typography = TextStyleLocals.current
          val titleStyle = (`$composer`.consume(typography) as Typography).headlineSmall
          Z1.b(
            title,
            null,
            AppTheme.colorOnBackground,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            `$composer`,
            384,
            0,
            65530
          )
          val hint = t4.d_2.D(StringResources.language_hint, `$composer`)
          val hintStyle = (`$composer`.consume(typography) as Typography).bodyMedium
          Z1.b(
            hint,
            androidx.compose.foundation.layout.a_2.k(
              modifier,
              0.0f,
              8.0f,
              0.0f,
              20f,
              5
            ),
            AppTheme.colorOnSurface,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            hintStyle,
            `$composer`,
            432,
            0,
            65528
          )
          // The rows are nested as mode 0 with the same query, translations and onSelect, so
          // selection state matches the outer screen.
          Cards.GlassCard(
            null, 0.0f, 8.0f,
            V.f_2.b(
              2003454963, LanguageSettingsLambda(query, translations, onSelect, 0), `$composer`
            ), `$composer`, 3456, 3
          )
          `$composer`.endNode()
        }
        return
      }
    }
  }
}
