/*
 * Resolves the app's storage directories once, when the class first loads, and creates the voice
 * and download folders. ROOT is declared first, so it is set before the fields that append to it.
 */
package com.dormera.teacher.storage;

import android.content.Context;

import com.dormera.teacher.AppApplication;

import java.io.File;

/**
 * 应用在外部存储上的目录
 */
public class StoragePaths {

    private static final String ROOT = rootDir();

    /**
     * 录音文件目录,以分隔符结尾
     */
    public static final String voiceDir = ROOT + "voice" + File.separator;

    /**
     * 下载目录,以分隔符结尾
     */
    public static final String DOWNLOAD_DIR = ROOT + "download" + File.separator;

    static {
        new File(voiceDir).mkdirs();
        new File(DOWNLOAD_DIR).mkdirs();
    }

    private static String rootDir() {
        Context context = AppApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; in that case the
        // internal files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
