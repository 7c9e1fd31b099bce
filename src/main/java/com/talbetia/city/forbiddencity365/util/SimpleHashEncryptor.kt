package com.talbetia.city.forbiddencity365.util

/**
 * 简单的哈希加密工具
 * 通过字符偏移量实现简单的加密和解密功能
 */
object SimpleHashEncryptor {

    // 固定的偏移量
    private const val SHIFT_AMOUNT = 5

    /**
     * 加密文本
     * @param plainText 需要加密的明文
     * @return 加密后的密文
     */
    fun encrypt(plainText: String): String {
        // Only ASCII letters and digits move, so length and all other characters are kept and
        // decrypt reverses encrypt exactly. Example: "a9" becomes "f4".
        return plainText.map { char ->
            // 只对字母和数字进行偏移加密
            when (char) {
                in 'a'..'z' -> shiftChar(char, 'a', 26, SHIFT_AMOUNT)
                in 'A'..'Z' -> shiftChar(char, 'A', 26, SHIFT_AMOUNT)
                in '0'..'9' -> shiftChar(char, '0', 10, SHIFT_AMOUNT)
                else -> char // 特殊字符不加密
            }
        }.joinToString("")
    }

    /**
     * 解密文本
     * @param encryptedText 加密后的密文
     * @return 解密后的明文
     */
    fun decrypt(encryptedText: String): String {
        return encryptedText.map { char ->
            // 只对字母和数字进行反向偏移解密
            when (char) {
                in 'a'..'z' -> shiftChar(char, 'a', 26, -SHIFT_AMOUNT)
                in 'A'..'Z' -> shiftChar(char, 'A', 26, -SHIFT_AMOUNT)
                in '0'..'9' -> shiftChar(char, '0', 10, -SHIFT_AMOUNT)
                else -> char // 特殊字符不解密
            }
        }.joinToString("")
    }

    /**
     * 字符偏移计算
     * @param char 原始字符
     * @param base 基准字符（如 'a', 'A', '0'）
     * @param range 范围大小（如 26, 10）
     * @param shift 偏移量
     * @return 偏移后的字符
     */
    private fun shiftChar(char: Char, base: Char, range: Int, shift: Int): Char {
        // Example: 'x' with shift 5 gives (23+5)%26 = 2, 'c'. Decrypting 'c' gives (2-5)%26 = -3,
        // because Kotlin's % keeps the sign. The next line adds 26 to reach 23, 'x'.
        val offset = (char - base + shift) % range
        // 处理负数偏移的情况
        val normalizedOffset = if (offset < 0) offset + range else offset
        return base + normalizedOffset
    }
}
