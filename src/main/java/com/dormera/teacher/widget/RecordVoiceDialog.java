/*
 * Bottom dialog that records a voice comment as numbered segment files, shows elapsed time and
 * live level bars, and reports the total seconds once the segments are merged. The record/pause
 * button's tag holds the state: a tap on "pause" starts a recorder on a segment, and a tap on
 * "record" stops it. While recording, one handler ticks every second and finishes at maxSeconds,
 * and another polls amplitude every 100 ms. Confirm or the time limit merges the segments and
 * calls the listener, and cancel deletes the merged file.
 */
package com.dormera.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.util.ExtAudioRecorder;
import com.dormera.teacher.util.FileUtils;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.VoiceUtil;
import com.dormera.teacher.widget.voiceAnim.VoiceAnimator;

import java.io.File;

public class RecordVoiceDialog extends Dialog {

    @Bind(R.id.tv_record_time)
    TextView tv_record_time;
    @Bind(R.id.iv_record_and_pause)
    ImageView iv_record_and_pause;
    @Bind(R.id.voiceAnimatorLeft)
    VoiceAnimator voiceAnimatorLeft;
    @Bind(R.id.voiceAnimatorRight)
    VoiceAnimator voiceAnimatorRight;
    private FileMergedListener callBack;

    /**
     * Set only in dismiss and never cleared, so both handlers stay inert for the rest of this
     * dialog's life.
     */
    private boolean dismissed = false;
    //结束录制的回调接口，当合成完一个音频时回调，回调中接收录制音频总体长度


    private Context context;

    /**
     * finishRecording calls this listener without a null check, so it must be set before confirm
     * is tapped or the time limit is reached.
     */
    public void setmCallBack(FileMergedListener callBack) {
        this.callBack = callBack;
    }

    public RecordVoiceDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recorde_voice_content);
        ButterKnife.bind(this);

        final Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private AnimationDrawable animation;
    float amplitude = 10000;
    /**
     * Message code for the one-second tick; the amplitude poll uses 4097, and code 2 stops the
     * animation.
     */
    private final int timerWhat = 113;
    private final String pauseTag = "pause";
    private final String recordTag = "record";


    private long elapsedSeconds = 0;
    private long maxSeconds = 60 * 30;

    private ExtAudioRecorder recorder = null;
    private boolean finished = false;

    @OnClick({R.id.iv_record_and_pause, R.id.iv_confirm, R.id.iv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_and_pause:
                toggleRecording((String) iv_record_and_pause.getTag());
                break;
            case R.id.iv_cancel:
                // Removes only the file at getCommentVoice(compId) and resets the counters;
                // dismiss then stops the recorder and timers.
                clearFileAndRecordTime();
                dismiss();
                break;
            case R.id.iv_confirm:
                iv_record_and_pause.setImageResource(R.mipmap.record_pause_icon);
                iv_record_and_pause.setTag(pauseTag);
                finishRecording();
                break;
            default:
        }
    }

    private void finishRecording() {
        // Stops first so the last segment is closed before the segments are merged. The callback
        // gets the total seconds before the dialog closes; a failed merge closes it as cancel does.
        stopRecording();
        if (mergeFileToOne()) {
            callBack.onFileMerged(elapsedSeconds);
        } else {
            clearFileAndRecordTime();
        }
        dismiss();
    }

    private void toggleRecording(String tag) {
        // The tag is the current state: "pause" means stopped, so a tap resumes; "record" means
        // running, so a tap pauses.
        switch (tag) {
            case pauseTag:
                iv_record_and_pause.setTag(recordTag);
                iv_record_and_pause.setImageResource(R.mipmap.recording_icon);
                resumeRecording();
                break;
            case recordTag:
                iv_record_and_pause.setTag(pauseTag);
                iv_record_and_pause.setImageResource(R.mipmap.record_pause_icon);
                pauseRecordFile();
                break;
        }
    }


    //已经录制的文件片段数量，用户暂停的时候加1
    private int fileIndex = 1;

    //是否是在暂停的状态
    private boolean paused = false;

    /**
     * @return 合成出了非空的录音文件
     */
    public boolean mergeFileToOne() {

        try {
            // Passes compId and the number of segments written so far.
            FileUtils.unionVoiceFile(compId, fileIndex);
            // File.length is 0 for a missing file, so a missing result and an empty result both
            // count as failure.
            return new File(VoiceUtil.getCommentVoice(compId)).length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void pauseRecordFile() {
        // Closing the recorder ends the current segment; elapsedSeconds is kept, so the clock
        // continues on resume.
        stopRecording();
        // Makes the next resume open a new segment index rather than rewrite the current one.
        paused = true;
    }

    /**
     * 恢复录制
     */
    private void resumeRecording() {
        if (TextUtils.isEmpty(compId)) {
            return;
        }
        if (paused) {
            // Example with compId "7": the first tap writes segment "71"; after a pause, the next
            // tap raises fileIndex to 2 and writes "72".
            fileIndex++;
            paused = false;
        }
        // compId and fileIndex are joined as strings, not added, to form the name passed to
        // getCommentVoice.
        if (startRecorder(VoiceUtil.getCommentVoice(compId + fileIndex))) {
            startTimers();
        } else {
            // 录音没有开始,按钮回到暂停状态
            iv_record_and_pause.setTag(pauseTag);
            iv_record_and_pause.setImageResource(R.mipmap.record_pause_icon);
        }
    }

    public void clearFileAndRecordTime() {

        File file = new File(VoiceUtil.getCommentVoice(compId));
        if (file.exists()) {
            file.delete();
        }
        elapsedSeconds = 0;
        fileIndex = 1;
    }

    /**
     * @return 录音已开始
     */
    private boolean startRecorder(String filePath) {
        try {
            File file = new File(filePath);
            // Any leftover file at this path is replaced by a new empty one before recording.
            if (file.exists())
                file.delete();
            file.createNewFile();
            // stopRecording releases and nulls the recorder, so each segment gets a fresh instance
            // here.
            if (recorder == null) {
                recorder = ExtAudioRecorder.getInstanse(true);
            }
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            // A failure is logged, and the caller starts no timers.
            LogUtil.e("record", "startRecoder exception:" + e);
            return false;
        }
    }

    private void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (dismissed) {
                return;
            }
            switch (msg.what) {
                case timerWhat:
                    boolean timerShouldKeepRunning = tickTimer();
                    // Each tick queues the next one 1000 ms later, until tickTimer returns false
                    // or stopRecording removes the pending message.
                    if (timerShouldKeepRunning) {
                        Message nextMsg = obtainMessage(timerWhat);
                        sendMessageDelayed(nextMsg, 1000);
                    }
                    break;
                case 2:
                    stopAnimation();
                    break;
            }

        }

    };

    /**
     * @return 还需要继续计时
     */
    private boolean tickTimer() {
        boolean keepRunning = true;
        // Example: at 1799 a tick increments to 1800 and shows it; the next tick sees 1800 >= 1800
        // and finishes instead.
        if (elapsedSeconds >= maxSeconds) {
            // A second stop inside finishRecording is harmless, because recorder is then null and
            // the messages are already removed.
            stopRecording();
            finishRecording();

            keepRunning = false;
        } else {
            elapsedSeconds++;
            tv_record_time.setText(VoiceUtil.getShowText((int) elapsedSeconds));
        }
        return keepRunning;
    }

    private void startTimers() {
        timerHandler.sendEmptyMessageDelayed(timerWhat, 1000);
        amplitudeHandler.sendEmptyMessageDelayed(4097, 100);
    }

    private void stopRecording() {

        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        amplitudeHandler.removeMessages(4097);
        timerHandler.removeMessages(timerWhat);
    }

    private Handler amplitudeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns without reposting when another poll is already queued, which keeps a single
            // polling chain.
            if (hasMessages(4097) || dismissed) {
                return;
            } else {
                amplitude = recorder.getMaxAmplitude();
                if (amplitude > 0 && amplitude < 1000000) {
                    // Example: amplitude 10000 gives 20 * 4 - 50 = 30 dB and a bar value of 1.5,
                    // while 100 gives -10, clamped to 0; out-of-range amplitudes skip the update
                    // but still repost.
                    float db = (float) Math.log10(amplitude) * 20 - 50;
                    MessageUtil.setDbCount(db<0?0:db);

                    voiceAnimatorLeft.setValue(MessageUtil.dbCount / 20.0F);
                    voiceAnimatorRight.setValue(MessageUtil.dbCount / 20.0F);
                }
                sendEmptyMessageDelayed(4097, 100);
            }
        }
    };

    @Override
    public void dismiss() {
        // Stops the recorder and both handlers first; Dialog.cancel also ends up here.
        stopRecording();
        dismissed = true;
        super.dismiss();
    }

    /**
     * Names both the segment files and the merged file; the default is "0".
     */
    public void setCompId(String compId) {
        this.compId = compId;
    }

    private String compId = "0";

    /**
     * 文件合成完毕的接口
     */
    public interface FileMergedListener {
        //seconds 已录制的总秒数
        void onFileMerged(long seconds);
    }
}
