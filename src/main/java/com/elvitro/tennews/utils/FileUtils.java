/*
 * Measures and clears the app's internal and external cache directories, found through AppUtils'
 * context. Sizes add up recursively over every file and are shown with a binary unit. Clearing
 * deletes each entry inside the directories depth first and keeps the directories themselves.
 */
package com.elvitro.tennews.utils;

import android.content.Context;

import com.elvitro.tennews.common.AppUtils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 应用缓存目录（内部与外部）的总大小，如 "1.25MB"
     */
    public static String getAppCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += getSize(dir);
        }
        return formatSize(size);
    }

    /**
     * 清空应用缓存目录下的内容
     */
    public static void cleanAppCache() {
        for (File dir : cacheDirs()) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = AppUtils.getContext();
        // getExternalCacheDir can return null when external storage is unavailable, which is why
        // both callers accept a null entry.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. listFiles returns null
     * for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // 1310720 bytes divides twice, to 1280 and then 1.25, giving "1.25MB". The loop stops at
        // GB, and "0.##" drops trailing zeros, so 2048 gives "2KB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new DecimalFormat("0.##").format(size) + units[i];
    }
}
