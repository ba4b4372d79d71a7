/*
 * Accumulates element metadata in parallel lists that stay index-aligned, so position i in each
 * list describes the same element; PluginSerialDescriptor later copies these lists into arrays.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Collects per-element metadata for a [SerialDescriptor].
 */
class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementSet = HashSet<String>()
    val descriptors = ArrayList<SerialDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptional = ArrayList<Boolean>()

    fun addElement(name: String, descriptor: SerialDescriptor) {
        // A repeated name throws before any list is touched, so every list keeps the same length.
        if (!elementSet.add(name)) {
            throw IllegalArgumentException("Element with name '$name' is already registered in $serialName")
        }
        elementNames.add(name)
        descriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptional.add(false)
    }
}
