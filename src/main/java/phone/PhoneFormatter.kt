package phone

/**
 * Groups the digits of a national number for display: blocks of three, the last block taking up
 * to four digits, for example "7700900123" as "770 090 0123". Anything but digits is dropped.
 */
class PhoneFormatter {
    fun format(number: String): String {
        val digits = number.filter { it.isDigit() }
        val groups = mutableListOf<String>()
        var start = 0
        while (digits.length - start > 4) {
            groups.add(digits.substring(start, start + 3))
            start += 3
        }
        if (start < digits.length) groups.add(digits.substring(start))
        return groups.joinToString(" ")
    }
}
