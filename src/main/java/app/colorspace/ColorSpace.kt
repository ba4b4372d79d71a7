/*
 * Base class for color spaces that checks its id and name when built, leaves component ranges,
 * packing and conversion to subclasses, and bases equality, hashing and its text form on id, name
 * and model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel
import util.hashLong

abstract class ColorSpace(
    val id: Int,
    val model: Long,
    val name: String
) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids outside -1 through 63 fail here; 64, for example, throws IllegalArgumentException
        // before any subclass initializer runs.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean = false

    abstract fun packComponents(v0: Float, v1: Float, v2: Float): Long

    abstract fun componentZ(v0: Float, v1: Float, v2: Float): Float

    abstract fun toColor(v0: Float, v1: Float, v2: Float, v3: Float, colorSpace: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val colorSpace = other as ColorSpace
        if (id != colorSpace.id) return false
        // Two spaces are equal only with the same runtime class, id, name and ColorModel.
        return name == colorSpace.name && ColorModel(model) == ColorModel(colorSpace.model)
    }

    override fun hashCode(): Int =
        hashLong(name.hashCode() * 31, 31, model) + id

    final override fun toString(): String =
        "$name (id=$id, model=${ColorModel(model)})"
}
