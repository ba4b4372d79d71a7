package app.image.state

import androidx.compose.ui.graphics.painter.Painter

/**
 * State of an image request (loading, success or error); each state carries the painter to draw,
 * if any.
 */
interface ImageState {
    val painter: Painter?
}
