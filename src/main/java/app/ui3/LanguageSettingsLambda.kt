package app.ui3

import J.Z1
import J.c2_2
import J.d2_2
import app.core.Languages
import app.res.Strings
import app.theme.AppColors
import app.theme.Dimens
import com.google.crypto.tink.shaded.protobuf.s0_2

/**
 * Mode 0 draws the language rows into a v.z_2 scope. Any other mode builds the surrounding column
 * and nests a mode 0 instance for the rows.
 */
class LanguageSettingsLambda(
  val query: String?, val translations: Map<String, String>,
  val onSelect: Function1<String, Unit>,
  val mode: Int
) : Function3<Any, N.p_2, Int, Unit> {
  override fun invoke(
    p0: Any,
    p1: N.p_2,
    p2: Int
  ) {
    val `$composer` = p1
    val `$changed` = p2
    when (mode) {
      0 -> {
        // The cast throws ClassCastException if the scope passed for this mode is not a v.z_2; the
        // same holds for v.u_2 in the other mode.
        p0 as v.z_2
        if ((`$changed` and 17) == 16 && `$composer`.x()) {
          `$composer`.L()
        } else {
          val languages = Languages.supported
          languages.forEachIndexed { index, tag ->
            val selected: Boolean = tag == query
            val name: String? = translations.get(tag)
            // If translations has no entry for the tag, the raw tag is shown.
            val text: String = name ?: tag
            `$composer`.R(-1138511278)
            val onSelect = onSelect
            // `or` is used instead of `||` so every g/f call runs on each pass, even after an
            // earlier one already returned true.
            val invalid: Boolean = `$composer`.g(selected) or `$composer`.f(onSelect) or `$composer`.f(tag)
            var onClick: Any? = `$composer`.G()
            // A new LanguageClickHandler is built only when an input changed or nothing is stored
            // yet (N.l_2.a). Otherwise the stored one from G() is reused.
            if (invalid || onClick === N.l_2.a) {
              onClick = LanguageClickHandler(selected, onSelect, tag, 0)
              `$composer`.b0(onClick)
            }
            `$composer`.p(false)
            s0_2.h(text, selected, onClick as () -> Unit, `$composer`, 0)
            `$composer`.R(950214507)
            // No divider after the last language
            if (index < languages.lastIndex) {
              J.k1_2.d(
                androidx.compose.foundation.layout.a_2.j(
                  12f,
                  0.0f,
                  2,
                  Z.l_2.a
                ), 1f, g0.v_2.b(0.12f, AppColors.textMuted), `$composer`,
                438,
                0
              )
            }
            `$composer`.p(false)
          }
        }
        return
      }

      else -> {
        p0 as v.u_2
        if ((`$changed` and 17) == 16 && `$composer`.x()) {
          `$composer`.L()
        } else {
          val modifier = Z.l_2.a
          val columnModifier = androidx.compose.foundation.layout.a_2.h(
              d0.a_2.W(
                androidx.compose.foundation.layout.c_2.c,
                d0.a_2.P(`$composer`)
              ),
              Dimens.screenPadding
            )
          val measurePolicy = v.x_2.a(
            v.m_2.c,
            Z.b_2.r,
            `$composer`,
            0
          )
          // Column layout node, emitted by hand
          val keyHash: Int = `$composer`.P
          val locals = `$composer`.m()
          val materialized = Z.a_2.d(`$composer`, columnModifier)
          val factory = y0.j_2.b
          // V() opens the column node and p(true) closes it. Every path between the two must reach
          // the close.
          `$composer`.V()
          if (`$composer`.O_3) {
            `$composer`.l(factory)
          } else {
            `$composer`.e0()
          }
          N.d_2.T(y0.j_2.f, `$composer`, measurePolicy)
          N.d_2.T(y0.j_2.e, `$composer`, locals)
          val setKeyHash = y0.j_2.g
          // keyHash is written again only when O_3 is set or the stored value differs from the
          // current P.
          if (`$composer`.O_3 || `$composer`.G() != keyHash) {
            m1.a_2.l(
              keyHash,
              `$composer`,
              keyHash,
              setKeyHash
            )
          }
          N.d_2.T(y0.j_2.d, `$composer`, materialized)

          val title = t4.d_2.D(Strings.screen_language, `$composer`)
          val typography = d2_2.a
          val titleStyle = (`$composer`.k(typography) as c2_2).f
          Z1.b(
            title,
            null,
            AppColors.textPrimary,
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
          val hint = t4.d_2.D(Strings.language_hint, `$composer`)
          val hintStyle = (`$composer`.k(typography) as c2_2).k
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
            AppColors.textSecondary,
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
          d0.l_2.K(
            null, 0.0f, 8.0f,
            V.f_2.b(
              2003454963, LanguageSettingsLambda(query, translations, onSelect, 0), `$composer`
            ), `$composer`, 3456, 3
          )
          `$composer`.p(true)
        }
        return
      }
    }
  }
}
