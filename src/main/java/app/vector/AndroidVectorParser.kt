/*
 * Wraps an XmlResourceParser and ORs together the changing-configurations mask of every TypedArray
 * read through readFloat. Equality and hashing combine the parser with that accumulated mask.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
) {
    var config = 0
    val helper = PathParser()

    /**
     * Falls back to default when the parser lacks the named attribute. The array's changing
     * configurations are merged into config in both cases.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, default: Float): Float {
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
            array.getFloat(index, default)
        } else {
            default
        }
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(newConfig: Int) {
        config = config or newConfig
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
