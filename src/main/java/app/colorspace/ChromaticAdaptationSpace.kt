/*
 * Builds, once in init, one 3×3 matrix from linear source RGB to linear destination RGB, adapting
 * white points through a reference white when they differ. transform decodes each channel with the
 * source curve, applies that matrix, re-encodes with the destination curve and packs the result
 * with the original alpha into the destination space.
 */
package app.colorspace

import graphics.Color
import graphics.ColorStyle

class ChromaticAdaptationSpace(
    val source: RgbColorSpace,
    val destination: RgbColorSpace,
    mode: Int
) : ConnectionFlags(destination, source, destination, null) {

    /**
     * Stored column-major: row r, column c sits at index c*3 + r, which is the order transform
     * reads it in.
     */
    val adaptationMatrix: FloatArray

    init {
        val sourceWhitePoint = source.whitePoint
        val destinationWhitePoint = destination.whitePoint

        // With equal white points no adaptation is needed, so source RGB goes to XYZ and straight
        // back out through the destination's fromXyz.
        adaptationMatrix = if (SuggestionResult.same(sourceWhitePoint, destinationWhitePoint)) {
            SuggestionResult.multiply(destination.fromXyz, source.toXyz)
        } else {
            val sourceWhite = sourceWhitePoint.asXyz()
            val destinationWhite = destinationWhitePoint.asXyz()
            val referenceWhite = SuggestionResult.referenceWhite

            var sourceXyzPipeline = source.toXyz
            var destinationXyzInverse = destination.fromXyz

            // The source side is adapted only when its white differs from the reference white;
            // buildAdaptation gets the Bradford matrix, the source white and a fresh copy of
            // unitXyz, and its result is applied after source.toXyz.
            if (!SuggestionResult.same(sourceWhitePoint, referenceWhite)) {
                val adaptationMatrix = AdaptationMatrices.bradford.matrix
                sourceXyzPipeline = SuggestionResult.multiply(
                    SuggestionResult.buildAdaptation(
                        adaptationMatrix,
                        sourceWhite,
                        SuggestionResult.unitXyz.copyOf(3)
                    ),
                    sourceXyzPipeline
                )
            }

            if (!SuggestionResult.same(destinationWhitePoint, referenceWhite)) {
                val adaptationMatrix = AdaptationMatrices.bradford.matrix
                // The destination needs the XYZ-to-RGB direction, so its own adaptation is folded
                // into toXyz first and the product is inverted.
                destinationXyzInverse = SuggestionResult.invert(
                    SuggestionResult.multiply(
                        SuggestionResult.buildAdaptation(
                            adaptationMatrix,
                            destinationWhite,
                            SuggestionResult.unitXyz.copyOf(3)
                        ),
                        destination.toXyz
                    )
                )
            }

            // Mode 3 also scales each source axis by source white over destination white; X whites
            // of 0.96 and 0.95 give about 1.0105.
            if (mode == 3) {
                sourceXyzPipeline = SuggestionResult.diagonalMultiply(
                    floatArrayOf(
                        sourceWhite[0] / destinationWhite[0],
                        sourceWhite[1] / destinationWhite[1],
                        sourceWhite[2] / destinationWhite[2]
                    ),
                    sourceXyzPipeline
                )
            }

            // The destination inverse is applied after the source pipeline, giving one matrix from
            // source RGB to destination RGB.
            SuggestionResult.multiply(destinationXyzInverse, sourceXyzPipeline)
        }
    }

    override fun transform(color: Long): Long {
        val sourceRed = Color.firstChannel(color)
        val sourceGreen = Color.green(color)
        val sourceBlue = Color.blue(color)
        val alpha = Color.alpha(color)

        val decodedRed = source.sourceCurve.apply(sourceRed.toDouble()).toFloat()
        val decodedGreen = source.sourceCurve.apply(sourceGreen.toDouble()).toFloat()
        val decodedBlue = source.sourceCurve.apply(sourceBlue.toDouble()).toFloat()

        // Indices 0, 3 and 6 follow the column-major layout; an identity matrix returns the
        // decoded inputs unchanged.
        val xLinear = adaptationMatrix[0] * decodedRed +
            adaptationMatrix[3] * decodedGreen +
            adaptationMatrix[6] * decodedBlue
        val yLinear = adaptationMatrix[1] * decodedRed +
            adaptationMatrix[4] * decodedGreen +
            adaptationMatrix[7] * decodedBlue
        val zLinear = adaptationMatrix[2] * decodedRed +
            adaptationMatrix[5] * decodedGreen +
            adaptationMatrix[8] * decodedBlue

        // Alpha passes through untouched; only the three color channels are re-encoded.
        return ColorStyle.pack(
            destination.destCurve.apply(xLinear.toDouble()).toFloat(),
            destination.destCurve.apply(yLinear.toDouble()).toFloat(),
            destination.destCurve.apply(zLinear.toDouble()).toFloat(),
            alpha,
            destination
        )
    }
}
