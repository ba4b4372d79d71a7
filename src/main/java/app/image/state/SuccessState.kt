/*
 * Holds the painter and Coil SuccessResult for a loaded image; unlike the error state, the painter
 * here is never null.
 */
package app.image.state

import androidx.compose.ui.graphics.painter.Painter
import coil.request.SuccessResult

/**
 * State returned when a request succeeds.
 */
data class SuccessState(
    override val painter: Painter,
    val result: SuccessResult,
) : ImageState {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
