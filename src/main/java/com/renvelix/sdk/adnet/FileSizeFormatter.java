/*
 * Turns a byte count into a short text using the largest binary unit not above it; for example,
 * 1536 gives 1.5 KB.
 */
package com.renvelix.sdk.adnet;

import java.text.DecimalFormat;

/**
 * 二进制流文件大小格式化
 */
public class FileSizeFormatter {
    private static final long KB = 1024;
    private static final long MB = KB * KB;
    private static final long GB = KB * MB;
    private static final long TB = KB * GB;

    public static String formatBytes(long bytes) {
        long[] dividers = new long[]{TB, GB, MB, KB, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative counts both give 0 B. After this check the divider 1 always matches,
        // so result is never null.
        if (bytes < 1) return "0" + " " + units[units.length-1];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            // Dividers run from largest to smallest. 1048576 stops at MB and gives 1 MB, while
            // 1023 reaches the byte divider and gives 1023 B.
            if (bytes >= divider) {
                result = FileSizeFormatter.format(bytes, divider, units[i]);
                break;
            }
        }
        return result;
    }

    /**
     *
     * @param value File大小
     * @param divider 单位大小
     * @param unit 单位
     * @return String 格式化后的文件大小
     *
     * 格式化文件大小（数字最多保留两位小数）
     */
    private static String format(long value, long divider, String unit) {
        // The pattern #.## keeps at most two decimals and drops trailing zeros. DecimalFormat
        // rounds half-even by default and uses the default locale's decimal separator.
        double result = divider > 1 ? (double) value / (double) divider : (double) value;
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }
}
