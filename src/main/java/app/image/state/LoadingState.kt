package app.image.state

import app.graphics.Painter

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
