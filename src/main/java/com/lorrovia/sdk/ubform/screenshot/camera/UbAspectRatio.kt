/*
 * Represents an aspect ratio as a reduced width and height pair. obtain builds it by dividing both
 * values by their greatest common divisor, then interns it in a two-level sparse cache keyed by
 * width and then height. Instances can be compared by their float ratio, checked against a Size,
 * inverted and passed through a Parcel, where CREATOR also goes through obtain.
 */
package com.lorrovia.sdk.ubform.screenshot.camera

import androidx.collection.SparseArrayCompat
import android.os.Parcel
import android.os.Parcelable

/**
 * A width to height relationship, kept in lowest terms.
 */
data class UbAspectRatio(val width: Int, val height: Int) : Comparable<UbAspectRatio>, Parcelable {

    /**
     * Uses float division, so a zero height gives infinity or NaN instead of throwing.
     */
    val ratio: Float get() = width.toFloat() / height

    /**
     * @return the ratio with width and height swapped
     */
    fun inverse() = obtain(height, width)

    /**
     * Reduces the size by its GCD before comparing: for 1920x1080 the GCD is 120, giving 16x9, so
     * only a 16:9 ratio matches.
     */
    fun matchesSize(size: Size): Boolean {
        val gcd = greatestCommonDivisor(size.width, size.height)
        val baseWidth = size.width / gcd
        val baseHeight = size.height / gcd

        return width == baseWidth && height == baseHeight
    }

    /**
     * Euclid's algorithm: for 1920 and 1080 the remainders run 840, 240, 120, 0, and the result is
     * 120.
     */
    private fun greatestCommonDivisor(a: Int, b: Int): Int {
        var valueA = a
        var valueB = b
        while (valueB != 0) {
            val temp = valueA % valueB
            valueA = valueB
            valueB = temp
        }
        return valueA
    }

    override fun compareTo(other: UbAspectRatio): Int {
        // Equal instances return 0; otherwise the sign of the ratio difference decides, so 4:3
        // (1.33) against 16:9 (1.78) gives -1.
        return if (equals(other)) 0 else Math.signum(ratio - other.ratio).toInt()
    }

    override fun toString(): String {
        return "UbAspectRatio(x=$width, y=$height)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Width is written before height, and createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UbAspectRatio> = object : Parcelable.Creator<UbAspectRatio> {
            override fun createFromParcel(source: Parcel): UbAspectRatio {
                return obtain(source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<UbAspectRatio?> {
                return arrayOfNulls(size)
            }
        }

        private val cache = SparseArrayCompat<SparseArrayCompat<UbAspectRatio>>(16)

        /**
         * Create a new instance or return an instance from the cache
         */
        fun obtain(width: Int, height: Int): UbAspectRatio {
            var a = width
            var b = height
            while (b != 0) {
                val c = a % b
                a = b
                b = c
            }
            // For example, obtain(4, 6) finds GCD 2 and reduces to 2:3, so a later obtain(2, 3)
            // returns the same instance.
            val baseWidth = width / a
            val baseHeight = height / a

            val ratio: UbAspectRatio
            // The outer array is keyed by reduced width; a width not seen before gets a new inner
            // array holding just this height.
            val baseRatios: SparseArrayCompat<UbAspectRatio>? = cache.get(baseWidth)
            if (baseRatios == null) {
                ratio = UbAspectRatio(baseWidth, baseHeight)
                val newBaseRatios = SparseArrayCompat<UbAspectRatio>(10)
                newBaseRatios.put(baseHeight, ratio)
                cache.put(baseWidth, newBaseRatios)
            } else {
                // A known width with a new height creates the instance and stores it for later
                // calls.
                ratio = baseRatios.get(baseHeight) ?: UbAspectRatio(baseWidth, baseHeight).also {
                    baseRatios.put(baseHeight, it)
                }
            }

            return ratio
        }

    }
}
