package com.ixtabex.core.utils

/**
 * Only major and minor are held, so "1.2.9" and "1.2.1" compare as equal and neither is newer than
 * the other.
 */
class Version(major: Int, minor: Int) {
    private val major: Int = major
    private val minor: Int = minor

    /**
     * Check if this is newer version than specified in parameter
     *
     * @param that - the other version to compare with.
     * @return true if this is Newer than that.
     */
    fun isNewerThan(that: Version): Boolean { // check the major first
        if (this.major > that.major) {
            return true
        } else if (this.major == that.major) { // is major the same? then check minor
            if (this.minor > that.minor) {
                return true
            }
        }
        // Equal versions return false, so isNewerThan is strict: a.isNewerThan(a) is false.
        return false
    }

    companion object {
        /**
         * Version parser from String
         * @param versionStr version name represented by string
         *
         * @return Version
         */
        @JvmStatic
        fun parse(versionStr: String?): Version {
            // Null, empty or blank input yields 0.0 instead of throwing, so later code never sees
            // a null version.
            if (StringUtils.isBlank(versionStr)) return Version(0, 0)
            // "2.5.1" splits to [2, 5, 1] and the patch part is ignored; trailing empty parts such
            // as the one in "2." are dropped.
            val v = versionStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val major = if (v.size >= 1) parseNumber(v[0]) else 0
            val minor = if (v.size >= 2) parseNumber(v[1]) else 0
            return Version(major, minor)
        }

        /**
         * Parse string to int
         * @return int value or 0 if exception was thrown during parsing
         */
        @JvmStatic
        private fun parseNumber(input: String): Int {
            // A part that is not a number, such as "3b", counts as 0, so "3b.1" parses as 0.1.
            var number = 0
            try {
                number = input.toInt()
            } catch (ex: Exception) {
                //NOP
            }
            return number
        }
    }
}
