/*
 * Uploads a teacher's images and submits them to the server, reporting progress and result to a
 * PublishView. uploadTeacherInfo starts a queue in which uploadNext sends the image at index
 * uploadedUrls.size() with a standalone OkHttp multipart request. Each answer appends a URL, or
 * the marker "fail", through onImageUploaded, and once the two lists have equal length
 * submitTeacherInfo posts the URLs as image1, image2 and so on. uploadTeacherImages is a separate
 * path that sends all files in one multipart call. Both paths end in PublishResultSubscriber,
 * which on success sets the stored user's austate to "0".
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.ApiUrls;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.parser.UploadParser;
import com.dormera.teacher.mvp.view.PublishView;
import com.dormera.teacher.util.PrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherImageUploadPresenter {

    public boolean isUploading = false;

    private final int maxImages = 10;
    private boolean finished = false;

    /**
     * Grows by one entry per attempted image, failures included, so its size is always the index
     * of the next image to send.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();

    UploadParser parser = new UploadParser();


    PublishView view;
    public TeacherImageUploadPresenter(PublishView view) {
        this.view = view;
    }



    public void resume() {

    }

    public void pause() {

    }

    public void destroy() {

    }

    public void unSubscribe() {

    }




    private long lastUploadTime = 0;
    /**
     * 开始上传
     * **/
    public synchronized void uploadTeacherInfo(List<String> list) {

        view.showLoading();
        imagePaths = list;
        uploadedUrls.clear();
        uploadNext();
    }


    private String currentImagePath = "";

    /*
    * 队列式上传顺序
    * */
    private synchronized void uploadNext(){
        // Example: with three paths, sizes 0, 1 and 2 each upload the path at that index, and at
        // size 3 the three results are submitted.
        if(uploadedUrls.size() == imagePaths.size()){
            submitTeacherInfo(uploadedUrls);
        }else{
            // The first image starts on the caller's thread; each later one starts from OkHttp's
            // callback thread through onImageUploaded, and these methods synchronize on the
            // presenter.
            uploadImage(imagePaths.get(uploadedUrls.size()));
        }
    }


    /**
     * Closes the loading view on both paths: onError after publishFail, and onNext before checking
     * the reply.
     */
    class PublishResultSubscriber extends Subscriber<String> {

        public boolean publishFlag = false;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.publishFail(); view.closeLoading();
        }

        @Override
        public void onNext(String response) {
            view.closeLoading();
            // Success needs a non-empty body with EC "0"; the view is told first, then the stored
            // user's austate is set to "0" and saved.
            if(!TextUtils.isEmpty(response) && "0".equals(parser.parseCommonResult(response).EC)){
                //存储过审状态
                view.publishSuccess();

                PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());

                user.austate = "0";

                PrefsUtil.saveUserInfos(AppApplication.getInstance(),user);

            }else{
                view.publishFail();
            }

        }
    };

    /**
     * Each URL gets a numbered key starting at 1, and a failed image keeps its slot: [a, fail, c]
     * gives image1=a, image2=fail, image3=c.
     */
    private void submitTeacherInfo(List<String> uploadedUrls) {

        PublishResultSubscriber subscriber = new PublishResultSubscriber();

        Map<String, Object> params = new HashMap<>();
        params.put("token",PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid",AppApplication.getInstance().getUserInfo().udid);
        for(int i = 0;i<uploadedUrls.size();i++){
            params.put("image"+ (i+1),uploadedUrls.get(i));
        }
        subscriber.publishFlag = publishFlag;
        ApiClient.getInstance().getPingDianApiService()
                .sendTeacherInfo(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    private boolean publishFlag = false;
    /**
     * Sends every file in one Retrofit multipart call, with token and udid passed as separate
     * arguments rather than inside the map.
     */
    public void uploadTeacherImages(List<String> list){
        view.showLoading();
        PublishResultSubscriber subscriber = new PublishResultSubscriber();

        Map<String, RequestBody> params = new HashMap<>();

//        建造一个封装参数的Map
        for(int i = 0;i < list.size();i++){
            File file = new File(list.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The key packs the part name and filename together, so index 0 gives a part named
            // image1 with filename 1.png, always typed image/png.
            params.put("image"+(i+ 1) + "\"; filename=\"" + (i+1) + ".png",requestBody);
        }

        subscriber.publishFlag = publishFlag;
        ApiClient.getInstance().getPingDianApiService()
                .uploadTeacherImages(PrefsUtil.getUserToken(AppApplication.getInstance()),AppApplication.getInstance().getUserInfo().udid,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    //上传单张图片，完成后继续上传队列中的下一张
    private synchronized void uploadImage(String path){

        File file = new File(path);

        // The part is always labelled image/jpg and named uploadfile, with the file's own name as
        // the filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadfile", file.getName(), requestBody)
                .build();

        Request request = new Request.Builder()
                .url(ApiUrls.baseUrl+ApiUrls.uploadImagePath)
                .post(body)
                .build();

        // A new client is built for each image, with a 100-second connect timeout and a 150-second
        // write timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed call still records an entry so the queue moves on instead of
                    // stalling.
                    onImageUploaded("fail");
                    view.showToast("onFailure"+e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        CommonBean commonBean = JSON.parseObject(response.body().string(), CommonBean.class);
                        // Prefixing "" turns EC into text, so a null EC becomes "null" and falls
                        // to the failure branch.
                        if(commonBean != null && "0".equals("" + commonBean.EC)) {
                            // The uploaded image's address is the image field of the JSON text
                            // held in BM.
                            JSONObject bm = JSON.parseObject(commonBean.BM);
                            String url = bm.getString("image");
                            onImageUploaded(url);
                        }else{
                            onImageUploaded("fail");
                            view.showToast("EC:"+(commonBean != null ? commonBean.EC : null));
                        }
                    } catch (Exception e) {
                        // An answer that is not this JSON (an error page, no BM) is a failed image too.
                        e.printStackTrace();
                        onImageUploaded("fail");
                        view.showToast("Exception"+e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onImageUploaded("fail");
            view.showToast("Exception"+e.toString());
        }
    }


    /**
     * Records one result and advances the queue; this is the only place uploadedUrls grows.
     */
    private void onImageUploaded(String url){
        uploadedUrls.add(url);
        uploadNext();
    }


}
