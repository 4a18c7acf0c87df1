/*
 * Builds local paths for comment voice files, creating the voice directory on first use, and
 * formats a duration in seconds as minutes'seconds'' text.
 */
package com.dormera.teacher.util;

import com.dormera.teacher.storage.StoragePaths;

import java.io.File;

public class VoiceUtil {
    public static String getCommentVoice(String voiceFileName) {
        File file = new File(StoragePaths.voiceDir);
        if (!file.exists()) {
            // The mkdirs result is only logged; the path is returned even if creation failed.
            boolean result = file.mkdirs();
            LogUtil.e("VoiceUtil", result + "");
        }
        return StoragePaths.voiceDir + voiceFileName;
    }

    /**
     * Pads minutes and seconds to two digits: 5 gives "00'05''" and 75 gives "01'15''".
     */
    public static String getShowText(int time) {
        String result = "";
        if (time < 60) {
            result = "00'";
            result += time >= 10 ? "" : "0";
            result += time + "''";
        } else {
            long min = time / 60;
            long sec = time % 60;
            result = min >= 10 ? "" : "0";
            result += min + "'";
            result += sec >= 10 ? "" : "0";
            result += sec + "''";
        }
        return result;
    }

}
