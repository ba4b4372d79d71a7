/*
 * Lays out one pricing plan as a row with three parts. On the left are the name, an optional
 * featured badge and the included amount. The price column sits on the right, with an arrow at the
 * end. isYearly switches between two layouts. The full layout uses a larger title, icon benefit
 * rows and a subscribe label. The compact layout uses a smaller title and a single small text line
 * instead. Every value comes from the PricingPlanDto or string resources. Nothing is remembered
 * between compositions.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.StringResources
import app.icons.arrowIcon
import app.icons.speedIcon
import ui.theme.AppTheme
import app.ui.ClickableLink
import app.ui.IconLabel
import app.ui.benefitIcon
import app.ui.formatNumber
import androidx.compose.ui.res.stringResource
import app.widgets.themeColor
import com.fenremex.vpn.data.PricingPlanDto

// --- PricingPlanCard: GlassCard content for a single pricing plan ---
// Non-yearly plans show benefit rows and a subscribe call to action
@Composable
fun ColumnScope.PricingPlanCard(
    isYearly: Boolean,
    plan: PricingPlanDto
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // weight(1f) gives this column all the width the price column and arrow leave over. A long
        // plan name therefore wraps here instead of pushing the price off the card.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Plan name — bold
                Text(
                    text = plan.name,
                    color = themeColor(AppTheme.colorPrimary),
                    fontWeight = FontWeight.Bold,
                    style = if (isYearly) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium
                )

                // Featured badge
                if (plan.isFeatured) {
                    // The badge is drawn with ClickableLink, but with textDecoration null and no
                    // click handler passed here. It shows only for plans with isFeatured set.
                    ClickableLink(
                        text = stringResource(StringResources.pricing_featured),
                        textDecoration = null,
                        color = themeColor(AppTheme.colorTertiary)
                    )
                }
            }

            // The value comes from plan.monthlyIncludedGb and is formatted with formatNumber. Both
            // layouts put it into the same pricing_benefit_monthly string.
            val monthlyPrice = plan.monthlyIncludedGb
            // Benefit rows with icons
            if (!isYearly) {
                // Full layout: two icon rows, monthly amount then speed. They are separated by 8dp
                // and 6dp gaps.
                Spacer(modifier = Modifier.height(8.dp))
                IconLabel(
                    icon = benefitIcon,
                    text = stringResource(StringResources.pricing_benefit_monthly, formatNumber(monthlyPrice))
                )
                Spacer(modifier = Modifier.height(6.dp))
                IconLabel(icon = speedIcon, text = stringResource(StringResources.pricing_benefit_speed))
            } else {
                // Compact layout: the monthly amount only, as small plain text with a 4dp gap. The
                // speed row is left out.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(StringResources.pricing_benefit_monthly, formatNumber(monthlyPrice)),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Price — large, prominent
        Column(horizontalAlignment = Alignment.End) {
            // priceLabel is shown exactly as provided; no formatting or currency handling is done
            // here.
            Text(
                text = plan.priceLabel,
                color = themeColor(AppTheme.colorPrimary),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleMedium
            )
            // The per-year caption is shown under the price in both layouts, not only when
            // isYearly is true.
            Text(
                text = stringResource(StringResources.pricing_per_year),
                color = themeColor(AppTheme.colorOnSurface),
                style = MaterialTheme.typography.labelSmall
            )

            // Subscribe CTA
            if (!isYearly) {
                // The subscribe label is text only and has no click handler here. It appears only
                // in the full layout.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(StringResources.pricing_subscribe),
                    color = themeColor(AppTheme.colorTertiary),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        // The arrow is decorative. With contentDescription null, accessibility services skip it.
        Icon(
            imageVector = arrowIcon,
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            tint = themeColor(AppTheme.colorOnSurface)
        )
    }
}
