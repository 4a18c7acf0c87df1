/*
 * Creates a MediaRecorder on each prepare call and records the microphone into the AMR-NB file set
 * beforehand. Calls must go setOutputFile, prepare, start, stop, release; start before prepare
 * fails on a null recorder. The recording flag gates stop and getMaxAmplitude.
 */
package com.dormera.teacher.util;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录音:写裸AMR-NB文件("#!AMR\n"开头),各段可直接拼接
 */
public class ExtAudioRecorder {

    private MediaRecorder recorder;

    private String outputFile;

    private boolean recording = false;

    /**
     * compressed 为 true 时录 AMR-NB(目前只支持这一种)
     */
    public static ExtAudioRecorder getInstanse(boolean compressed) {
        // The flag is not read, so every instance is configured the same way.
        return new ExtAudioRecorder();
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void prepare() throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile);
        recorder.prepare();
    }

    public void start() {
        recorder.start();
        recording = true;
    }

    public void stop() {
        if (recorder != null && recording) {
            // The flag is cleared before stopping, so amplitude reads return 0 even if stop
            // throws.
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就停止时没有有效数据
                LogUtil.e("ExtAudioRecorder", "stop:" + e);
            }
        }
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            // Setting the recorder to null makes any later stop or release do nothing.
            recorder = null;
        }
    }

    public int getMaxAmplitude() {
        return recorder != null && recording ? recorder.getMaxAmplitude() : 0;
    }
}
