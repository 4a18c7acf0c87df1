/*
 * Drives a comment detail screen: it loads detail for commented or uncommented items, posts a text
 * reply, uploads a recorded voice comment and downloads a voice file for playback. Server calls
 * run on the io scheduler and return on the main thread, where an EC code of "0" picks the success
 * path. Only the upload is guarded by the loading flag, which also drives the view's loading
 * indicator. ProgressInfo events arrive through EventBus between resume and destroy, and a done
 * event starts playback.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.event.ProgressInfo;
import com.dormera.teacher.parser.CommentParser;
import com.dormera.teacher.mvp.view.CommentDetailView;
import com.dormera.teacher.util.FileUtils;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.PrefsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailPresenter {

    /**
     * Log tag for download messages, also passed to FileUtils.writeResponseBodyToDisk.
     */
    private final String tag = "CommentCompDetailPresenter";

    /**
     * True from an upload's start until it completes or fails; a second upload call while it is
     * set is ignored.
     */
    private boolean loading = false;

    CommentDetailView view;

    CommentParser parser = new CommentParser();

    public CommentDetailPresenter(CommentDetailView view) {
        this.view = view;
    }

    /**
     * Loads detail for an already-commented item. The view gets renderData only on a "0" code, and
     * a network or parse error through replyFail.
     */
    public void requestCommentCompDetail(String cid) {
        CommentDetailSubscriber commentDetailSubscriber = new CommentDetailSubscriber();
        Map<String, Object> paramsMap = new HashMap<>();
        // Appending "" turns a null cid into the text "null" rather than a null map value.
        paramsMap.put("cid", cid + "");
        paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
        paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getCommentCompDetail(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentDetailSubscriber);
    }


    /**
     * Same request shape as requestCommentCompDetail but for an item not yet commented; the result
     * goes through parseUnCommentDetailInfo to the same renderData.
     */
    public void requestUnCommentCompDetail(String cid) {
        UnCommentDetailSubscriber unCommentDetailSubscriber = new UnCommentDetailSubscriber();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", cid + "");
        paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
        paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getUnCommentCompDetail(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unCommentDetailSubscriber);
    }

    /**
     * replySuccess fires only on a "0" code. A network error and a server rejection both call
     * replyFail, the first with a fixed retry message.
     */
    public void submitComment(String cid, String content, String tid) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", cid + "");
        // As with cid, a null content or tid is sent as the text "null".
        paramsMap.put("content", content + "");
        paramsMap.put("tid", tid + "");
        paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
        paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().insertTeacherReply(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.replyFail("回复失败，请重试");
                    }

                    @Override
                    public void onNext(String response) {
                        // An empty response calls neither callback, so the view gets no reply
                        // outcome.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonBean bean = parser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {
                            view.replySuccess();
                        } else {
                            view.replyFail(bean.EM);
                        }
                    }
                });
    }

    /**
     * 上传音频文件
     */
    public void uploadVoiceComment(String commentId, String recordTime, String score, String suggest, String path) {
        // Repeated taps while an upload is pending are dropped without a message; showLoading
        // already shows that the first one is running.
        if (!loading) {
            loading = true;
            view.showLoading();
            UploadVoiceSubscriber uploadVoiceSubscriber = new UploadVoiceSubscriber();
            Map<String, RequestBody> paramsMap = new HashMap<>();
            File voiceFile = new File(path);
            // The key closes the part name and appends a filename, so the part's header names the
            // field voice and the file video.amr.
            paramsMap.put("voice\"; filename=\"video.amr", RequestBody.create(MediaType.parse("audio/amr"), voiceFile));
            // Empty or null text fields are sent as "" instead of null, while token and udid come
            // from stored preferences and the current user.
            ApiClient.getInstance().getPingDianApiService().commitVoiceComment(
                    TextUtils.isEmpty(commentId) ? "" : commentId,
                    TextUtils.isEmpty(recordTime) ? "" : recordTime,
                    TextUtils.isEmpty(score) ? "" : score,
                    TextUtils.isEmpty(suggest) ? "" : suggest,
                    PrefsUtil.getUserToken(AppApplication.getInstance()),
                    AppApplication.getInstance().getUserInfo().udid,
                    paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadVoiceSubscriber);
        }
    }

    /**
     * Called from both onCompleted and onError, so the indicator hides and uploads unlock however
     * the request ends.
     */
    private void finishLoading() {
        loading = false;
        view.hideLoading();
    }

    /**
     * 音频下载
     */
    public void downLoadVoiceFile(String filePath, String fileUrl) {
        // The file is created before the request is sent, so a failed download would leave an
        // empty file behind, and the failure paths delete it.
        final File file = new File(filePath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            ApiClient.getInstance().getDownLoadService().downloadFileWithDynamicUrl(fileUrl).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx response ends the tap as a transport failure does.
                    if (response.isSuccessful()) {
                        // Playback does not start here; it starts from onDownloadProgressUpdate
                        // when a done event arrives.
                        FileUtils.writeResponseBodyToDisk(tag, response.body(), file);
                    } else {
                        LogUtil.d(tag, "server contact failed");
                        view.setPlaying(false);
                        file.delete();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures here and file-creation errors below both reset the view's
                    // playing state. The empty file goes, so the next tap downloads again.
                    view.setPlaying(false);
                    file.delete();
                }
            });
        } catch (Exception e) {
            // Reached if createNewFile throws, for example when the parent folder is missing; then
            // no request is sent and no file is deleted.
            e.printStackTrace();
            view.setPlaying(false);
        }
    }

    public void resume() {
        // Events are received only after this call, and calling resume twice without destroy makes
        // EventBus reject the second registration.
        EventBus.getDefault().register(this);
    }

    public void pause() {

    }

    public void destroy() {
        // Pairs with resume. pause leaves the registration in place, so events still arrive while
        // paused.
        EventBus.getDefault().unregister(this);
    }

    public void unSubscribe() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgressUpdate(ProgressInfo progress) {
        if (progress.isDone()) {
            LogUtil.e(tag, "下载成功");
            view.startPlayVoice();
        } else {
            // Logs an integer percentage, e.g. 2,500 of 10,000 bytes gives 2,500 * 100 / 10,000 =
            // 25. The 100L keeps the product in long.
            LogUtil.e(tag, "" + (int) (progress.getBytesRead() * 100L / progress.getContentLength()));
        }
    }

    class CommentDetailSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failed detail load reuses replyFail with a network message, so the view treats it
            // like a failed reply.
            view.replyFail("网络连接异常");
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            // Non-"0" codes are ignored here, so a server rejection leaves the screen with no data
            // and no message.
            if ("0".equals(bean.EC)) {
                view.renderData(parser.parseCommentDetailInfo(bean.BM));
            }
        }
    }

    class UnCommentDetailSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.replyFail("网络连接异常");
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                view.renderData(parser.parseUnCommentDetailInfo(bean.BM));
            }
        }
    }

    class UploadVoiceSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            finishLoading();
        }

        @Override
        public void onError(Throwable e) {
            finishLoading();
            view.uploadFail();
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            // A rejection code and a transport error both end in uploadFail, while an empty body
            // only runs finishLoading.
            if ("0".equals(bean.EC)) {
                view.uploadSuccess();
            } else {
                view.uploadFail();
            }
        }
    }
}
