/*
 * Renders one of nineteen pieces of UI: eighteen numbered branches chosen by an integer selector,
 * plus a fallback. Each piece is packaged as an object of function type (Any?, Composer, Int) ->
 * Unit that Java-side code can hold and call. A call to invoke hands the composer to
 * runComposable, which runs content, and the when there picks the branch. Most branches are text
 * or icons whose colors come through themeColor from AppTheme slots. Three vector icons are built
 * from path data on first use and kept in file-level variables shared by every instance, so later
 * compositions reuse them.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenremex.vpn.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.VisibilityOff
import app.widgets.themeColor
import app.widgets.runComposable
import ui.theme.AppTheme
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2

// Vector icons are built on first use and reused afterwards.
private var headsetIcon: ImageVector? = null
/**
 * Filled by selector 14, the same way the headset cache above is filled by selector 12: it stays
 * null until that branch first composes, and once set it is only read, never cleared or rebuilt.
 */
private var addIcon: ImageVector? = null
/**
 * Filled by selector 16 the first time its empty-list branch composes.
 */
private var forumIcon: ImageVector? = null

/**
 * Holds only the selector, fixed at construction, so a given instance always renders the same
 * branch. The function-type supertype lets it be passed wherever a function of that shape is
 * expected.
 */
internal class ScreenContent3(private val selector: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * The changed flags are not read here. scope is forwarded to content, which does not use it in
     * any branch. How recomposition is handled is left to runComposable.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) { content(scope) }

    /**
     * Emits the branch for selector. Branches 7, 12, 15 and 17 emit several siblings without a
     * container of their own, so their layout depends on whatever Row or Column the caller opened
     * around this call.
     */
    @Composable
    fun content(scope: Any?) {
        // Matches by exact value only. For example, ScreenContent3(18) or ScreenContent3(-1) has
        // no branch of its own and reaches else.
        when (selector) {
            // Selectors 0, 1, 6, 10 and 11 share one shape, onSurface text in bodyMedium, and
            // differ only in the string resource.
            0 -> {
                Text(
                    text = stringResource(R.string.checkout_no_methods),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            1 -> {
                Text(
                    text = stringResource(R.string.servers_load_failed),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Uses the danger color but passes no style, so the text takes Text's default from the
            // ambient text style instead of bodyMedium.
            2 -> {
                Text(
                    text = stringResource(R.string.devices_revoke_confirm),
                    color = themeColor(AppTheme.colorDanger),
                )
            }

            // Selectors 3, 4 and 9 pass neither color nor style, so both come from the surrounding
            // content color and text style.
            3 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            4 -> {
                Text(text = stringResource(R.string.common_retry))
            }

            // The Column fills the width and centers its two children. spacedBy inserts 8 dp
            // between the icon and the text.
            5 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // copy keeps the theme color's RGB and sets alpha to 0.7, dimming the 36 dp
                    // icon relative to the text below it.
                    Icon(
                        imageVector = Icons.Rounded.Devices,
                        contentDescription = null,
                        tint = themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.7f),
                        modifier = Modifier.size(36.dp),
                    )
                    Text(
                        text = stringResource(R.string.devices_empty),
                        color = themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            6 -> {
                Text(
                    text = stringResource(R.string.error_log_empty),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // This is the auto-mirrored arrow, so it flips in right-to-left layouts. The three
            // hand-built icons in this file set autoMirror to false and do not flip.
            7 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                    tint = themeColor(AppTheme.colorOnSurfaceVariant),
                    modifier = Modifier.size(20.dp),
                )
                // size sets both dimensions, so the 4 dp gap between arrow and label holds whether
                // the caller places them in a Row or a Column.
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.action_back),
                    color = themeColor(AppTheme.colorOnSurfaceVariant),
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            8 -> {
                Text(
                    text = stringResource(R.string.news_dismiss),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            9 -> {
                Text(text = stringResource(R.string.partner_refresh))
            }

            10 -> {
                Text(
                    text = stringResource(R.string.partner_tree_empty),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            11 -> {
                Text(
                    text = stringResource(R.string.pricing_no_plan),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Four benefit rows are emitted through r0_2.c, each given an icon and a string, with
            // 10 dp spacers between them. The first three use library icons and the fourth uses
            // the cached headset vector.
            12 -> {
                r0_2.c(
                    Icons.Rounded.Speed,
                    stringResource(R.string.pricing_benefit_speed),
                )
                // Modifier.height sets only the vertical size, so these gaps assume the caller
                // stacks the rows top to bottom. In a Row the spacer would add no width.
                Spacer(modifier = Modifier.height(10.dp))
                r0_2.c(
                    Icons.Rounded.Devices,
                    stringResource(R.string.pricing_benefit_devices),
                )
                Spacer(modifier = Modifier.height(10.dp))
                r0_2.c(
                    Icons.Rounded.VisibilityOff,
                    stringResource(R.string.pricing_benefit_nolog),
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The shared cache is read once into a local, so the null check and the later use
                // see the same value.
                var supportIcon = headsetIcon
                if (supportIcon == null) {
                    // Coordinates are in the 24 by 24 viewport declared below, and close() ends
                    // the single outline.
                    val path = PathBuilder()
                    path.moveTo(11.4f, 1.02f)
                    path.curveTo(6.62f, 1.33f, 3.0f, 5.52f, 3.0f, 10.31f)
                    path.verticalLineTo(17.0f)
                    path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                    path.horizontalLineToRelative(1.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.horizontalLineTo(5.0f)
                    path.verticalLineToRelative(-1.71f)
                    path.curveTo(5.0f, 6.45f, 7.96f, 3.11f, 11.79f, 3.0f)
                    path.curveTo(15.76f, 2.89f, 19.0f, 6.06f, 19.0f, 10.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(4.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(1.0f)
                    path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                    path.verticalLineToRelative(-7.0f)
                    path.curveToRelative(0.0f, -5.17f, -4.36f, -9.32f, -9.6f, -8.98f)
                    path.close()
                    // The black fill is only a base, because Icon draws with the tint it is given,
                    // so the on-screen color comes from the theme. autoMirror = false keeps the
                    // shape unflipped in right-to-left layouts.
                    supportIcon =
                        ImageVector.Builder(
                            name = "Rounded.Headset",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = false,
                        ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
                            .build()
                    // Storing the vector here means later compositions, from this or any other
                    // instance, skip the path building.
                    headsetIcon = supportIcon
                }
                r0_2.c(
                    supportIcon,
                    stringResource(R.string.pricing_benefit_support),
                )
            }

            // onSurface color with no style argument, so size and weight come from the ambient
            // text style.
            13 -> {
                Text(
                    text = stringResource(R.string.speedtest_history_clear),
                    color = themeColor(AppTheme.colorOnSurface),
                )
            }

            // A Row of three children: the icon box, the text column and the chevron. spacedBy
            // puts 14 dp between each pair, 28 dp in total.
            14 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 48 dp box clipped to 14 dp corners. The 28 dp icon centered inside leaves
                    // 10 dp on each side, since (48 − 28) / 2 = 10.
                    Box(
                        modifier =
                            Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .then(Modifier.padding(0.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Same first-use caching as selector 12, here through addIcon.
                        var plusIcon = addIcon
                        if (plusIcon == null) {
                            val path = PathBuilder()
                            path.moveTo(18.0f, 13.0f)
                            path.horizontalLineToRelative(-5.0f)
                            path.verticalLineToRelative(5.0f)
                            path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                            path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                            path.verticalLineToRelative(-5.0f)
                            path.horizontalLineTo(6.0f)
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
                            path.horizontalLineToRelative(5.0f)
                            path.verticalLineTo(6.0f)
                            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                            path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                            path.verticalLineToRelative(5.0f)
                            path.horizontalLineToRelative(5.0f)
                            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                            path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                            path.close()
                            plusIcon =
                                ImageVector.Builder(
                                    name = "Rounded.Add",
                                    defaultWidth = 24.dp,
                                    defaultHeight = 24.dp,
                                    viewportWidth = 24.0f,
                                    viewportHeight = 24.0f,
                                    autoMirror = false,
                                ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
                                    .build()
                            addIcon = plusIcon
                        }
                        Icon(
                            imageVector = plusIcon,
                            contentDescription = null,
                            tint = themeColor(AppTheme.colorOnSurfaceVariant),
                            modifier = Modifier.size(28.dp),
                        )
                    }
                    // weight(1f) gives this column all the width left after the 48 dp box, the
                    // chevron and the 28 dp of spacing. Long hint text therefore wraps here rather
                    // than pushing the chevron out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.support_new_ticket),
                            style = MaterialTheme.typography.titleMedium,
                            color = themeColor(AppTheme.colorOnBackground),
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = stringResource(R.string.support_new_ticket_hint),
                            style = MaterialTheme.typography.bodySmall,
                            color = themeColor(AppTheme.colorOnSurface),
                        )
                    }
                    // No size modifier is given, so the chevron takes Icon's default size.
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null,
                        tint = themeColor(AppTheme.colorOnSurface),
                    )
                }
            }

            // Three calls in a row: the first arguments are 0.55, 0.85 and 0.35, and the second
            // are 16f, 12f and 10f, because .value turns 16.dp into the plain float 16f.
            // currentComposer passes the active composer explicitly. Spacers of 10 and 8 dp
            // separate the calls vertically.
            15 -> {
                s0_2.SkeletonLine(0.55f, 16.dp.value, null, currentComposer, 0)
                Spacer(modifier = Modifier.height(10.dp))
                s0_2.SkeletonLine(0.85f, 12.dp.value, null, currentComposer, 0)
                Spacer(modifier = Modifier.height(8.dp))
                s0_2.SkeletonLine(0.35f, 10.dp.value, null, currentComposer, 0)
            }

            // Padded 24 dp above and below and centered horizontally, the column shows a 56 dp
            // dimmed icon, a 16 dp gap, the title, a 6 dp gap and the hint.
            16 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Same first-use caching as selectors 12 and 14, through forumIcon. The path
                    // has two closed subpaths, each started by moveTo and ended by close.
                    var emptyIcon = forumIcon
                    if (emptyIcon == null) {
                        val path = PathBuilder()
                        path.moveTo(20.0f, 6.0f)
                        path.horizontalLineToRelative(-1.0f)
                        path.verticalLineToRelative(8.0f)
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.lineTo(6.0f, 15.0f)
                        path.verticalLineToRelative(1.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.lineTo(22.0f, 8.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(17.0f, 11.0f)
                        path.lineTo(17.0f, 4.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.lineTo(4.0f, 2.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(13.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.horizontalLineToRelative(9.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.close()
                        emptyIcon =
                            ImageVector.Builder(
                                name = "Rounded.Forum",
                                defaultWidth = 24.dp,
                                defaultHeight = 24.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                                autoMirror = false,
                            ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
                                .build()
                        forumIcon = emptyIcon
                    }
                    // At 56 dp this icon is larger than the 36 dp one in selector 5, and alpha 0.7
                    // dims it the same way.
                    Icon(
                        imageVector = emptyIcon,
                        contentDescription = null,
                        tint = themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.7f),
                        modifier = Modifier.size(56.dp),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.support_no_tickets),
                        style = MaterialTheme.typography.titleSmall,
                        color = themeColor(AppTheme.colorOnBackground),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.support_empty_hint),
                        style = MaterialTheme.typography.bodySmall,
                        color = themeColor(AppTheme.colorOnSurface),
                    )
                }
            }

            // Like selector 7, but with an 18 dp arrow and no spacer. Instead, start padding on
            // the text adds 4 dp on the leading side, which separates arrow and label only when
            // the caller lays them out in a Row.
            17 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                    tint = themeColor(AppTheme.colorOnSurfaceVariant),
                    modifier = Modifier.size(18.dp),
                )
                Text(
                    text = stringResource(R.string.support_your_tickets),
                    color = themeColor(AppTheme.colorOnSurfaceVariant),
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(start = 4.dp),
                )
            }

            else -> {
                // Reached by every selector outside 0 to 17, including 18, which the Back instance
                // uses.
                Text(
                    text = stringResource(R.string.back),
                    color = themeColor(AppTheme.colorOnSurface),
                )
            }
        }
    }

    // Shared instances named after what their selector draws, for the Java lambda caches.
    companion object {
        @JvmField val CheckoutNoMethods = ScreenContent3(0)
        @JvmField val ServersLoadFailed = ScreenContent3(1)
        @JvmField val SpeedtestHistoryClear = ScreenContent3(13)
        @JvmField val SupportNewTicket = ScreenContent3(14)
        // Selector 15 (loading lines of the ticket list): it sits between the support cards in
        // the cache's order; nothing here draws stars.
        @JvmField val RatingStars = ScreenContent3(15)
        @JvmField val SupportNoTickets = ScreenContent3(16)
        @JvmField val SupportYourTickets = ScreenContent3(17)
        // The plain back label of the else branch.
        @JvmField val Back = ScreenContent3(18)
    }
}
