package app.image.state

import androidx.compose.ui.graphics.painter.Painter

/**
 * State returned while the request is running.
 */
data class LoadingState(
    override val painter: Painter?
) : ImageState {
    /**
     * Replaces the generated data-class string; the painter may print as null.
     */
    override fun toString(): String = "Loading(painter=$painter)"
}
