/*
 * Saves an HTTP response body to a file and concatenates numbered AMR voice segments into one
 * file; both go through the same buffered copy loop.
 */
package com.dormera.teacher.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * AMR文件头 "#!AMR\n" 的长度
     */
    private static final int AMR_HEADER_LENGTH = 6;

    /**
     * 把响应体写入文件,读到结束(-1)为止
     */
    public static void writeResponseBodyToDisk(String tag, ResponseBody body, File file) {
        // try-with-resources closes both streams even when copying fails. An IOException is only
        // logged, so the caller is not told.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            LogUtil.e(tag, "writeResponseBodyToDisk:" + e);
        }
    }

    /**
     * 把分段录音 compId+1..fileIndex 按顺序合并到 compId 的录音文件,只保留第一段的文件头,
     * 合并后删除分段
     */
    public static void unionVoiceFile(String compId, int fileIndex) throws IOException {
        try (OutputStream out = new FileOutputStream(VoiceUtil.getCommentVoice(compId))) {
            boolean first = true;
            for (int i = 1; i <= fileIndex; i++) {
                // A segment id is compId with the index appended as text: compId "42" and index 3
                // look up getCommentVoice("423").
                File segment = new File(VoiceUtil.getCommentVoice(compId + i));
                if (!segment.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(segment)) {
                    if (!first) {
                        // Every segment after the first one written drops its 6-byte header, so
                        // the result keeps a single header. A missing segment is skipped and does
                        // not change which segment counts as first.
                        in.skip(AMR_HEADER_LENGTH);
                    }
                    first = false;
                    copy(in, out);
                }
            }
        }
        // Deletion runs only after the merged file is closed, and only if no exception escaped the
        // copy.
        for (int i = 1; i <= fileIndex; i++) {
            new File(VoiceUtil.getCommentVoice(compId + i)).delete();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
