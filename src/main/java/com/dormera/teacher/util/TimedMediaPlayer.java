/*
 * Extends MediaPlayer with methods that play a path or URL from a start offset and stop after a
 * fixed span, reporting the stop to a Handler. Each play call resets, loads, prepares
 * synchronously, seeks and starts on the caller's thread. It then schedules a Timer task that
 * stops playback and posts a message with what = 2. Errors are only logged through LogUtil, so
 * they are silent when debug logging is off.
 */
package com.dormera.teacher.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

public class TimedMediaPlayer extends MediaPlayer {
    /**
     * Shared by all instances, so a new timed play on one player cancels the pending stop of
     * another.
     */
    private static Timer stopTimer = null;
    private Timer progressTimer = null;
    /**
     * Target of the stop messages. It stays null with the no-argument constructor, so the timed
     * play methods need the Handler constructor.
     */
    private Handler handler = null;

    public TimedMediaPlayer() {
        super();
    }

    public TimedMediaPlayer(Handler handler) {
        super();
        this.handler = handler;
    }

    public void play(String playUrl, final int timeFrom, final int timeTo) {
        LogUtil.d("IsaybPlayer", "play playUrl:" + playUrl);
        try {
            reset();
            setDataSource(playUrl);
            prepare();
            seekTo(timeFrom);
            start();

            if(stopTimer != null) {
                stopTimer.cancel();
            }
            stopTimer=new Timer();
            // Runs on the Timer's own thread after timeTo - timeFrom ms; for example, playing from
            // 2000 to 5000 stops after 3000 ms. The Handler delivers the message on its own
            // thread.
            stopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopPlayer();
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }, timeTo - timeFrom);
        } catch (Exception e) {
            LogUtil.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void play(String playUrl) {
        LogUtil.d("IsaybPlayer", "play filePath:" + playUrl);
        try {
            reset();
            setDataSource(playUrl);
            prepare();
            start();

        } catch (Exception e) {
            LogUtil.e("IsaybPlayer", "play err = " + e);
        }
    }

//    播放之后在播放下一个
    public void playAndOffsetNext(String filePath, final int from, final int to, final int posFrom){
        LogUtil.d("IsaybPlayer", "playAndOffsetNext filePath:" + filePath);
        try {
            reset();
            setDataSource(filePath);
            prepare();
            seekTo(from);
            start();

            if(stopTimer != null) {
                stopTimer.cancel();
            }

            stopTimer = new Timer();
            stopTimer.schedule(new TimerTask() {//计算播放长度
                @Override
                public void run() {
                    stopPlayer();
                    Message msg = new Message();
                    msg.what = 2;
                    // arg1 is posFrom + 1; for example, posFrom 3 sends 4.
                    msg.arg1 = posFrom + 1;
                    handler.sendMessage(msg);
                    LogUtil.d("IsaybPlayer", "playAndSendMsg method stopPlayer and sendMsg");
                }
            }, to - from);
        } catch (Exception e) {
            LogUtil.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void stopPlayer(){
        stop();
        LogUtil.d("IsaybPlayer", "stopPlayer");
    }

    public void resumePlayer(){
        try {
            // After stop(), a MediaPlayer must be prepared again before start. That resets the
            // position, so playback resumes from the start of the source, not from where it
            // stopped.
            prepare();
            start();
        } catch (Exception e) {
            LogUtil.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void playAndOffsetNext(String filePathPlayFile, final int startPoint,
                                  final int endPoint, final int index, final SeekBar mProgressSeek) {
        LogUtil.d("IsaybPlayer", "playAndOffsetNext filePathPlayFile:" + filePathPlayFile);
        try {
            reset();
            setDataSource(filePathPlayFile);
            prepare();
            seekTo(startPoint);
            start();

            if(progressTimer != null) {
                progressTimer.cancel();
            }
            progressTimer=new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Every 100 ms, the seek bar gets the position relative to startPoint. Values
                    // of 200 ms or less are skipped, so the bar does not move for the first fifth
                    // of a second.
                    int currentPosition = getCurrentPosition() - startPoint;
                    if(currentPosition > 200 && mProgressSeek != null) {
                        mProgressSeek.setProgress(currentPosition);
                    }
                }
            };
            progressTimer.schedule(task, 0,100);

            if(stopTimer != null) {
                stopTimer.cancel();
            }

            stopTimer = new Timer();
            stopTimer.schedule(new TimerTask() {//计算播放长度
                @Override
                public void run() {
                    stopPlayer();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = index + 1;
                    handler.sendMessage(msg);
                    LogUtil.d("IsaybPlayer", "playAndSendMsg method stopPlayer and sendMsg");
                    // The stop task also cancels the progress timer, so the bar stops updating
                    // once the span ends.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                }
            }, endPoint - startPoint);
        } catch (Exception e) {
                LogUtil.e("IsaybPlayer", "play err = " + e);
            }
        }
    }
