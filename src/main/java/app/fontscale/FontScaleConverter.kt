package app.fontscale

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import kotlin.math.abs
import kotlin.math.sign

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class FontScaleConverter @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    /**
     * Array of sp values used as interpolation points.
     */
    @property:VisibleForTesting val fromSpValues: FloatArray,

    /**
     * Array of dp values matching [fromSpValues].
     */
    @property:VisibleForTesting val toDpValues: FloatArray,
) : SpDpConverter {
    /**
     * Only the lengths are checked. Both arrays must also be in ascending order, because each one
     * is the binary-search table for one direction.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts sp value to dp.
     */
    override fun spToDp(sp: Float) = interpolate(sp, fromSpValues, toDpValues)

    /**
     * Converts dp value to sp.
     */
    override fun dpToSp(dp: Float) = interpolate(dp, toDpValues, fromSpValues)

    companion object {
        /**
         * Maps [inputValue] from [inputValues] onto [outputValues].
         *
         * For the absolute value points that exist in the table, the returned value is
         * directly the value from the table. For points between two table positions,
         * the value is interpolated. Below the first point it is interpolated from 0,
         * beyond the last point it is scaled by the ratio of the last pair.
         *
         * A negative input returns a negative output.
         */
        private fun interpolate(
            inputValue: Float,
            inputValues: FloatArray,
            outputValues: FloatArray
        ): Float {
            // The search runs on the magnitude and the sign is put back afterwards, so -12 maps to
            // minus the result for 12.
            val abs = abs(inputValue)
            val signum = sign(inputValue)
            val searchIndex = inputValues.binarySearch(abs)
            // Input 0 has sign 0, so an exact hit returns 0 whatever the table holds there.
            if (searchIndex >= 0) {
                // An exact match up the chain, just return it.
                return signum * outputValues[searchIndex]
            }

            // Index of the last table value below the input
            val insertionIndex = -(searchIndex + 1) - 1

            // A miss returns -(insertion point) - 1. For 30 in [10, 20] that is -3, so
            // insertionIndex is 1, the last index.
            if (insertionIndex >= inputValues.size - 1) {
                // The value is beyond the final amount
                val from = inputValues[inputValues.size - 1]
                val to = outputValues[inputValues.size - 1]
                // A last table value of 0 would otherwise cause division by zero.
                if (from == 0f) return 0f
                // This uses the signed input, so signum is not needed. For example, a last pair of
                // 20 to 30 maps 40 to 60.
                return to / from * inputValue
            }

            val lessFrom: Float
            val moreFrom: Float
            val lessTo: Float
            val moreTo: Float

            if (insertionIndex == -1) {
                // This would be smaller than the smallest value, just linearly interpolate
                // from 0 to the first point to support this.
                lessFrom = 0f
                lessTo = 0f
                moreFrom = inputValues[0]
                moreTo = outputValues[0]
            } else {
                lessFrom = inputValues[insertionIndex]
                moreFrom = inputValues[insertionIndex + 1]
                lessTo = outputValues[insertionIndex]
                moreTo = outputValues[insertionIndex + 1]
            }

            // Lerp
            return signum * MathUtils.lerp(lessTo, moreTo, lessFrom, moreFrom, abs)
        }
    }

    /**
     * Arrays compare by identity, so contents must be compared for converters built from equal
     * tables to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Content hashes keep this consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString() =
        "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}}"
}
