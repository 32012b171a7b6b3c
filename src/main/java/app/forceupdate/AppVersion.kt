package app.forceupdate

import kotlin.math.abs
import org.jetbrains.annotations.VisibleForTesting

object AppVersion {
    /**
     * Minimal supported mobile version.
     */
    private var currentVersion = "6.77.1"
    private var buildType = "release"

    private const val RADIX = 10

    /**
     * For the "release" build type a version is valid only if all of its dot-separated segments
     * are integers; any other build type accepts every version.
     *
     * Example valid release versions:
     * 1.2.3
     * 6.77.1
     */
    fun String.isValidVersion(): Boolean {
        return split('.')
            .dropLastWhile { "release" != buildType }
            .all { it.toIntOrNull() != null }
    }

    /**
     * Non-integer segments are dropped and the shorter list is padded with zeros, so "6.78" is
     * compared as 6.78.0. reduce throws if neither version has an integer segment.
     */
    infix fun String.isAtLeast(otherVersion: String): Boolean {
        val thisSegments = split(".").mapNotNull { it.toIntOrNull() }
        val otherSegments = otherVersion.split(".").mapNotNull { it.toIntOrNull() }

        val lengthDiff = thisSegments.size - otherSegments.size
        val appendable = List(abs(lengthDiff)) { 0 }
        val thisFull = if (lengthDiff > 0) thisSegments else thisSegments + appendable
        val otherFull = if (lengthDiff > 0) otherSegments + appendable else otherSegments

        // Each segment comparison is -1, 0 or 1; weighting by position lets the first difference decide.
        val result = thisFull.zip(otherFull)
            .map { (left, right) -> left.compareTo(right) }
            .reduce { acc, i -> acc * RADIX + i }

        return result >= 0
    }

    /**
     * A null version is never current. Outside "release" any version passes validation, so only
     * the minimum comparison decides.
     */
    fun isCurrentVersion(version: String? = "6.77.1"): Boolean {
        return version != null && version.isValidVersion() && version isAtLeast currentVersion
    }

    @VisibleForTesting
    fun setBuildType(buildType: String = "release") {
        this.buildType = buildType
    }

    @VisibleForTesting
    fun setMinVersion(minVersion: String = "6.77.1") {
        currentVersion = minVersion
    }
    /**
     * An invalid version is ignored and the previous minimum is kept.
     */
    fun setMinVersionIfValid(version: String) {
        if (version.isValidVersion()) {
            currentVersion = version
        }
    }
}
