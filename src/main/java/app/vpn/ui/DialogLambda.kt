/*
 * Supplies the content of two dialogs as one function object that callers pass where a (Composer,
 * Int) -> Unit is expected. Each constructor stores its three arguments in the untyped fields
 * primary, text and secondary and records which dialog it built in kind. render later casts the
 * fields back according to kind. Kind 0 draws an app-update prompt: a dimmed full-screen scrim
 * with a card at the bottom offering update and later actions. Any other kind draws only a confirm
 * button for revoking a device, and invoke either skips the group or hands off to render.
 */
package app.vpn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenremex.vpn.data.VpnDeviceDto
import app.di.StringResources
import app.ui3.DeviceSelectAction
import app.widgets.runComposable
import app.widgets.themeColor
import androidx.compose.runtime.Composer
import app.devices.ReferralViewModel
import ui.theme.AppTheme

class DialogLambda : (Composer, Int) -> Unit {
    /**
     * Builds the update prompt: onDismiss goes to primary, onUpdate to text and versionName to
     * secondary, so the field names do not describe what they hold for this kind.
     */
    constructor(
        onDismiss: () -> Unit,
        versionName: String,
        onUpdate: () -> Unit,
    ) {
        this.primary = onDismiss
        this.text = onUpdate
        this.secondary = versionName
        this.kind = 0
    }

    /**
     * Builds the revoke confirm button: the view model goes to primary, the device to text and the
     * picker state to secondary, marked as kind 1.
     */
    constructor(
        viewModel: ReferralViewModel,
        selectedDevice: VpnDeviceDto,
        devicePickerExpanded: MutableState<VpnDeviceDto?>,
    ) {
        this.primary = viewModel
        this.text = selectedDevice
        this.secondary = devicePickerExpanded
        this.kind = 1
    }

    /**
     * Selects the branch in render; 0 gives the update prompt, and render treats every other
     * value, including the 1 set by the second constructor, as the revoke button.
     */
    private val kind: Int
    /**
     * The three fields are typed Any so both constructors can share them. Their real types depend
     * on kind and are restored by casts in render, which match because each constructor fills all
     * three together with kind.
     */
    private val primary: Any
    private val text: Any
    private val secondary: Any

    /** The dialog content as its callers pass it: a composable lambda run on the caller's composer. */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer reports it may skip, the
        // previous output is kept and nothing is drawn again; any other combination falls through
        // to a full render.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) { render() }
    }

    @Composable
    fun render() {
        when (kind) {
            // Update prompt branch: onUpdate is read from text and onDismiss from primary.
            0 -> {
                val onUpdate = text as () -> Unit
                val onDismiss = primary as () -> Unit
                // The outer Box fills the screen with the background colour at 62% opacity and
                // acts as a scrim. Tapping anywhere outside the card calls onDismiss, and
                // indication is null so no ripple covers the screen. Content is aligned to the
                // bottom centre, so the card rests at the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(themeColor(AppTheme.colorBackground).copy(alpha = 0.62f), RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss,
                        ),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Modifier order matters: the navigation bar inset and outer padding come
                    // before clip, so they stay outside the rounded card, while the gradient,
                    // click handling and inner padding come after it and apply inside. The top
                    // corners are 28dp and the bottom ones 22dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .widthIn(max = 440.dp)
                            .navigationBarsPadding()
                            .padding(horizontal = 14.dp)
                            .padding(top = 12.dp, bottom = 36.dp)
                            .clip(RoundedCornerShape(28.dp, 28.dp, 22.dp, 22.dp))
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        themeColor(AppTheme.colorScrim),
                                        themeColor(AppTheme.colorInverse),
                                        themeColor(AppTheme.colorBackground),
                                    ),
                                ),
                            )
                            // consumes clicks on the card so they don't reach the dismissing scrim
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {},
                            )
                            .padding(horizontal = 22.dp)
                            .padding(top = 24.dp, bottom = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A 72dp circle behind the update icon, filled with a diagonal gradient of
                        // the primary and secondary colours at 35% and 25% opacity.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .clip(CircleShape)
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(
                                            themeColor(AppTheme.colorPrimary).copy(alpha = 0.35f),
                                            themeColor(AppTheme.colorSecondary).copy(alpha = 0.25f),
                                        ),
                                    ),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Rounded.SystemUpdate,
                                contentDescription = null,
                                modifier = Modifier.size(34.dp),
                                tint = themeColor(AppTheme.colorPrimary),
                            )
                        }
                        Spacer(Modifier.height(14.dp))
                        // The 999dp radius exceeds half the chip's height, and Compose limits
                        // corner radii to half the smaller side, so the badge is drawn as a pill
                        // whatever its text length.
                        Text(
                            text = stringResource(StringResources.update_badge),
                            modifier = Modifier
                                .clip(RoundedCornerShape(999.dp))
                                .background(themeColor(AppTheme.colorPrimary), RectangleShape)
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            color = themeColor(AppTheme.colorBackground),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.6.sp,
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = stringResource(StringResources.update_dialog_title),
                            color = themeColor(AppTheme.colorOnBackground),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(8.dp))
                        // versionName is filled into the message resource as its format argument.
                        val versionName = secondary as String
                        Text(
                            text = stringResource(StringResources.update_dialog_message, versionName),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = themeColor(AppTheme.colorOnSurface),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                        Spacer(Modifier.height(22.dp))
                        // The primary action calls onUpdate; elevation is zeroed so the button
                        // stays flat on the gradient card.
                        Button(
                            onClick = onUpdate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(52.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = themeColor(AppTheme.colorPrimary),
                                contentColor = themeColor(AppTheme.colorBackground),
                            ),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                        ) {
                            Text(stringResource(StringResources.update_now))
                        }
                        // The secondary action reuses onDismiss, so choosing later has the same
                        // effect as tapping the scrim.
                        TextButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                        ) {
                            Text(stringResource(StringResources.update_later))
                        }
                    }
                }
            }
            else -> {
                // Reached for every kind other than 0; the casts restore the types stored by the
                // second constructor.
                val viewModel = primary as ReferralViewModel
                val selectedDevice = text as VpnDeviceDto
                val devicePickerExpanded = secondary as MutableState<VpnDeviceDto?>
                // The click handler is kept across recompositions and rebuilt only when the view
                // model or the selected device changes; devicePickerExpanded is taken from the
                // composition in which those two values were first seen.
                val onSelect = remember(viewModel, selectedDevice) {
                    // The dialog is closed and the device revoked in the same click
                    // (DeviceSelectAction's action 0).
                    DeviceSelectAction(viewModel, selectedDevice, devicePickerExpanded, 0)
                }
                TextButton(onClick = onSelect) {
                    Text(stringResource(StringResources.devices_revoke_confirm))
                }
            }
        }
    }
}
