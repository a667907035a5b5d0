/*
 * Weighs text so characters in one ideograph range count double, then checks the weighted total
 * against inclusive bounds.
 */
package cn.com.brirovan.util

object TextWidthChecker {

    fun isLengthInRange(
        sequence: CharSequence,
        min: Int,
        max: Int
    ): Boolean {
        // Empty text passes only when min is zero.
        if (sequence.isEmpty()) return min == 0
        // Chinese characters count as two units, all others as one
        val sum = sequence.sumOf { c ->
            if (isChineseChar(c)) 2 else 1
        }
        LogUtil.logWithTag("Sam======>","sum=="+sum)
        // Both bounds are inclusive, so "a中" weighs 3 and passes with min 2, max 3.
        return sum in min..max
    }

    fun isChineseChar(char: Char): Boolean {
        val code = char.code
        // Matches U+4E00 through U+9FA5 of the CJK Unified Ideographs block.
        return code in 0x4E00..0x9FA5
    }
}
