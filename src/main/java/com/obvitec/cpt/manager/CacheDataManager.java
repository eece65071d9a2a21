/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * the external one as well. Sizes are summed recursively by getFileSize and turned into a readable
 * string by getFormatSize; clearing walks the same trees with deleteRecursively, which removes
 * files but leaves directories in place.
 */
package com.obvitec.cpt.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        // External cache is counted only while external storage is mounted, matching what
        // clearAllCache deletes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static long getFileSize(File file) {
        long size = 0;
        try {
            // A plain file or an unreadable directory yields null and counts as 0; a null argument
            // throws here, and the exception is caught, which also gives 0.
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (File child : fileList) {
                // Nested directories are added by recursion, files by their length.
                size += child.isDirectory() ? getFileSize(child) : child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes all files below the given directory; the directories themselves are kept.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        if (!file.isDirectory()) {
            return file.delete();
        }
        String[] children = file.list();
        if (children == null) {
            return false;
        }
        for (String child : children) {
            deleteRecursively(new File(file, child));
        }
        return false;
    }

    public static String getFormatSize(double size) {
        // Units step by 1024 and values keep two decimals, rounded half up. For example, 1536
        // bytes gives 1.5 and returns 1.50K, 3145728 bytes returns 3.00M, and anything under 1024
        // bytes returns 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // new BigDecimal(double) keeps the exact binary value, and the rounding is applied to
            // that value.
            BigDecimal result1 = new BigDecimal(kiloByte);
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(megaByte);
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(gigaByte);
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
}
