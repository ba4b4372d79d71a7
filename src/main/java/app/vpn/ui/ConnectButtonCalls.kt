@file:JvmName("ConnectButtonCalls")

package app.vpn.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.widgets.themeColor

// ConnectButton.kt's composables as the Java restart lambdas of this package call them: sizes as
// plain dp floats and colours as packed longs, because the Dp and Color parameters mangle the
// real functions' JVM names.

@Composable
internal fun ConnectLaunchAnimation(outerSize: Float, coreSize: Float, enabled: Boolean, label: String,
    onClick: () -> Unit, connectProgress: Float) =
    ConnectButtonConnecting(outerSize.dp, coreSize.dp, enabled, label, onClick, connectProgress)

@Composable
internal fun IdleAnimation(status: ConnectionState, outerSize: Float, coreSize: Float, enabled: Boolean,
    connected: Boolean, label: String, onClick: () -> Unit) =
    ConnectButtonPill(status, outerSize.dp, coreSize.dp, enabled, connected, label, onClick)

@Composable
internal fun DisconnectReturnAnimation(outerSize: Float, coreSize: Float, enabled: Boolean, label: String,
    onClick: () -> Unit) =
    ConnectButtonDisconnecting(outerSize.dp, coreSize.dp, enabled, label, onClick)

@Composable
internal fun ConnectIndicatorLayout(outerSize: Float, coreSize: Float, enabled: Boolean, label: String,
    onClick: () -> Unit, scale: Float, accent: Long, accentSecondary: Long, gradient: List<Color>,
    iconTint: Long, iconSize: Float, glow: Boolean, onDrawBackground: DrawScope.() -> Unit) =
    ConnectOrb(outerSize.dp, coreSize.dp, enabled, label, onClick, scale, themeColor(accent),
        themeColor(accentSecondary), gradient, themeColor(iconTint), iconSize.dp, glow, onDrawBackground)
