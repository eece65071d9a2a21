package com.obvitec.cpt.util;

/**
 * Bit helpers for a long flag mask. pos is limited to 0..62, so bit 63, the sign bit, is never
 * read or changed.
 */
public class BitUtils {

    /**
     * ~0 is the int -1, with every bit set.
     */
    public static final Integer allBitsSet = ~0;

    /**
     * 检查指定位是否为 1
     *
     * @param bits 64 位二进制数
     * @param pos  位索引，范围从 0（低位）到 62（高位）
     */
    public static boolean checkBitValue(long bits, int pos) {
        if (pos < 0 || pos > 62) {
            throw new IllegalArgumentException("Invalid pos. Must be between 0 and 62.");
        }
        return ((bits >>> pos) & 1) == 1;
    }

    public static boolean checkBitValueDefault(long bits, int pos) {
        // The Integer -1 widens to -1L, so an all-ones mask returns true for any pos, even one
        // outside 0..62, without throwing.
        if (bits == allBitsSet) {
            return true;
        } else {
            return checkBitValue(bits, pos);
        }
    }

    /**
     * 获取指定位的值（0 或 1）
     *
     * @param bits 64 位二进制数
     * @param pos  位索引，范围从 0（低位）到 62（高位）
     */
    public static long getBitValue(long bits, int pos) {
        if (pos < 0 || pos > 62) {
            throw new IllegalArgumentException("Invalid pos. Must be between 0 and 62.");
        }
        return (bits >>> pos) & 1;
    }

    /**
     * 反转指定位的值
     *
     * @param bits 64 位二进制数
     * @param pos  位索引，范围从 0（低位）到 62（高位）
     * @return 反转后的 64 位二进制数
     */
    public static long reverseBitValue(long bits, int pos) {
        if (pos < 0 || pos > 62) {
            throw new IllegalArgumentException("Invalid pos. Must be between 0 and 62.");
        }
        // 使用异或操作直接反转位
        return bits ^ (1L << pos);
    }

    /**
     * 设置指定位的值
     *
     * @param bits 64 位二进制数
     * @param pos  位索引，范围从 0（低位）到 62（高位）
     * @param val  要设置的值（true 表示 1，false 表示 0）
     * @return 修改后的 64 位二进制数
     */
    public static long setBitValue(long bits, int pos, boolean val) {
        if (pos < 0 || pos > 62) {
            throw new IllegalArgumentException("Invalid pos. Must be between 0 and 62.");
        }
        if (val) {
            // 设置为 1：使用或操作
            return bits | (1L << pos);
        } else {
            // 设置为 0：使用与操作 + 取反
            return bits & ~(1L << pos);
        }
    }

}
