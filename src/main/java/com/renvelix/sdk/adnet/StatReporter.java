/*
 * Stores a single text record on external storage and reads it back. writeToFile replaces the
 * file's whole content on each call, and readFile returns that content as a string. All three
 * public methods share one path built from the storage root, AdConfig.APP_ID, AdConfig.PROJECT_ID
 * and a suffix chosen by debug mode.
 */
package com.renvelix.sdk.adnet;

import android.os.Environment;

import com.renvelix.sdk.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import lombok.SneakyThrows;

import com.renvelix.sdk.entity.AdConfig;

/**
 * 广告时间统计
 */

public class StatReporter {

    /**
     * Computed once, when the class loads, from the external storage root.
     */
    private static String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private static String debugFileName = "adtime.txt";
    /**
     * Debug mode uses the .txt name and other modes the bare name, so the two modes keep separate
     * files.
     */
    private static String releaseFileName = "adtime";

    /**
     * 写入文件
     */
    public static void writeToFile(String data) {
        BufferedWriter out = null;
        // Nothing is written when external storage is not mounted, and no error is reported.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Deleting first and then opening in append mode leaves only the new data in the file
            // after each call.
            if (fileExists()) {
                File file = new File(filePath());
                file.delete();
            }
            try {
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath(), true)));
                out.write(data);
            } catch (Exception e) {
                Logger.error("write2file Exception:" + e.toString());
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        Logger.debug("saveData succ");
                        out.close();
                    }
                } catch (IOException e) {
                    Logger.error("write2file IOException:" + e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读文件
     */
    @SneakyThrows
    public static String readFile() {
        // Stays empty, so an empty string is returned when storage is not mounted.
        final StringBuilder builder = new StringBuilder("");
        FileInputStream inStream;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // @SneakyThrows lets the FileNotFoundException from a missing file escape unchecked,
            // so calling this before any write throws.
            inStream = new FileInputStream(filePath());
            byte[] buff = new byte[1024];
            int read = inStream.read(buff);
            // Reads until read returns -1 and appends each chunk as text.
            while (read > 0) {
                builder.append(new String(buff, 0, read));
                read = inStream.read(buff);
            }
            inStream.close();
        }
        return builder.toString();
    }

    /**
     * 文件是否存在
     */
    public static boolean fileExists() {
        File file = new File(filePath());
        return file.exists();
    }

    private static String filePath() {
        // e.g. APP_ID ab and PROJECT_ID 12 give the root plus ab12adtime.txt in debug and
        // ab12adtime otherwise.
        return Logger.isDebug() ? dirPath + AdConfig.APP_ID + AdConfig.PROJECT_ID + debugFileName : dirPath + AdConfig.APP_ID + AdConfig.PROJECT_ID + releaseFileName;
    }

}
