/*
 * Exposes the builder's collected element data as a read-only SerialDescriptor, copying each
 * builder list into an array or map at construction so later builder changes are not seen. Lookups
 * by index read those arrays directly, and lookup by name goes through a name-to-index map.
 * Equality and hash code come from the serial name, the type parameters and the element
 * descriptors, and the hash is cached after its first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl

/**
 * [SerialDescriptor] built from the elements collected by a [DescriptorBuilder].
 */
class PluginSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor, CachedNames {

    override val serialNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> =
        builder.descriptors.compactArray()
    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * Maps each name to its position, and names are unique because the builder rejects duplicates.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }

    override fun getElementName(index: Int): String = elementNames[index]
    /**
     * Names not registered in the builder yield -3 rather than throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override val annotations: List<Annotation> get() = emptyList()
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.compactArray()

    /**
     * Computed on the first hashCode call and reused afterwards, since the descriptor's contents
     * do not change.
     */
    private val hashCodeLazy: Int by lazy { hashCodeImpl(typeParameterDescriptors) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared only by their descriptors' serial name and kind, not by element
        // names or annotations, so nested descriptors are not walked recursively.
        for (i in 0 until elementsCount) {
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName) return false
            if (elementDescriptors[i].kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy

    /**
     * For a two-element descriptor named Pair this produces Pair(first: kotlin.Int, second:
     * kotlin.String).
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")") { "${getElementName(it)}: ${getElementDescriptor(it).serialName}" }
}
