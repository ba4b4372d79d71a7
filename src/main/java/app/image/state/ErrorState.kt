/*
 * Holds the painter and Coil ErrorResult for a failed image request, and gives a short toString
 * label.
 */
package app.image.state

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

/**
 * State returned when a request fails.
 */
data class ErrorState(
    override val painter: Painter?,
    val result: ErrorResult,
) : ImageState {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
