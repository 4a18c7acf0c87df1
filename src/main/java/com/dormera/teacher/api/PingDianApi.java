/*
 * Declares the HTTP calls the teacher app makes, in three request styles: JSON-body POSTs under
 * /pingdian/rest, multipart uploads that add a map of parts, and query or form requests on
 * relative user paths. Calls returning Observable go through the RxJava call adapter and run only
 * when subscribed. The file download returns a plain Call and is marked streaming, so its body is
 * not read into memory before the caller gets it. The three user/infoset methods share one path
 * and differ only in which query field they send. One image method names an absolute address,
 * which replaces the base host.
 */
package com.dormera.teacher.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service for the teacher app. Paths starting with "/" replace any path in the base URL,
 * while relative ones such as "user/userinfo" are appended to it. String results come back as the
 * raw response text because ApiClient registers the scalars converter before Gson. The /sns/
 * methods reach WeChat only through the instance from ApiClient.getWeiXinApiService built on that
 * host; on the default client they go to the app server.
 */
public interface PingDianApi {

    /**
     * Each String part goes through the scalars converter as a text part, and each map entry
     * becomes a further part named by its key, with that RequestBody's own content type.
     */
    @POST("/pingdian/rest/uploadService/tUploadlist")
    @Multipart
    Observable<String> uploadTeacherImages(@Part("token") String token,
                                           @Part("udid") String udid,
                                           @PartMap Map<String, RequestBody> parts);

    /**
     * Parameter and part names differ: commentId is sent as cid and time as recordTime. The six
     * text fields come before the map parts in the request.
     */
    @POST("/pingdian/rest/uploadService/tSpeechCommentUploadlist")
    @Multipart
    Observable<String> commitVoiceComment(@Part("cid") String commentId,
                                          @Part("recordTime") String time, @Part("score") String score,
                                          @Part("suggest") String suggest, @Part("token") String token,
                                          @Part("udid") String udid,
                                          @PartMap Map<String, RequestBody> parts);

    /**
     * The body is posted unchanged, and the Observable emits the response text once or fails with
     * an HTTP exception on a non-2xx status.
     */
    @POST("/pingdian/rest/loginService/tlogin")
    Observable<String> sendLogin(@Body RequestBody jsonBodyParams);


    /**
     * Same JSON-body pattern as login, against the comment-state service; the result is left as
     * raw text for the caller to parse.
     */
    @POST("/pingdian/rest/comStateService/unCommentDetail")
    Observable<String> getUnCommentCompDetail(@Body RequestBody jsonBodyParams);

    /**
     * Shares the comStateService prefix with the neighbouring detail calls; only the final path
     * segment selects the list.
     */
    @POST("/pingdian/rest/comStateService/comStateT")
    Observable<String>  getTeacherCommentList(@Body RequestBody jsonBodyParams);

    /**
     * Paired with getUnCommentCompDetail: both take a JSON body and differ only in the endpoint
     * segment.
     */
    @POST("/pingdian/rest/comStateService/comPart")
    Observable<String> getCommentCompDetail(@Body RequestBody jsonBodyParams);

    /**
     * Logout carries its identity in the JSON body, like the other loginService calls, and nothing
     * is sent until the Observable is subscribed.
     */
    @POST("/pingdian/rest/loginService/logout")
    Observable<String> userLogout(@Body RequestBody jsonBodyParams);


    /**
     * The four thirdAccount calls share loginService and a body-only signature, and the server
     * tells them apart only by path.
     */
    @POST("/pingdian/rest/loginService/thirdAccountLogin")
    Observable<String> thirdAccountLogin(@Body RequestBody jsonParams);


    @POST("/pingdian/rest/loginService/thirdAccountLoginBinding")
    Observable<String> thirdAccountLoginBinding(@Body RequestBody jsonParams);


    @POST("/pingdian/rest/loginService/thirdAccountUnBinding")
    Observable<String> thirdAccountUnBinding(@Body RequestBody jsonParams);


    @POST("/pingdian/rest/loginService/thirdAccountBinding")
    Observable<String> thirdAccountBinding(@Body RequestBody jsonParams);


    //获取微信用户信息
    @GET("/sns/userinfo")
    Observable<String> fetchWeChatUserInfo(@Query("access_token") String mAccessToken, @Query("openid") String openId);


    //根据id获取用户信息
    @GET("user/userinfo")
    Observable<String> getUserInfoById(@Query("user_id") String user_id);


    //修改用户Name
    @POST("user/infoset")
    Observable<String> updateUserName(@Query("user_id") String userId, @Query("real_name") String realName);

    //修改用户Gender
    @POST("user/infoset")
    Observable<String> updateUserGender(@Query("user_id") String userId, @Query("sex") String sex);

    //修改用户Grade
    @POST("user/infoset")
    Observable<String> updateUserGrade(@Query("user_id") String userId, @Query("grade") String grade);

    //修改用户密码
    @POST("user/resetpwd")
    @FormUrlEncoded
    Observable<String> updateUserPsw(@Field("user_id") String userId, @Field("old_pass") String oldPassword, @Field("new_pass") String newPassword);

    //获取微信oAuth信息
    @GET("/sns/oauth2/access_token")
    Observable<String> getWeiXinAccessToken(@Query("appid") String mAppId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);


    //下载文件
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrl(@Url String url);

    //用于检查更新
    @POST("/pingdian/rest/systemUpdateService/systemUpdate")
    Observable<String> requestVersionInfo(@Body RequestBody mBody);

    //获取老师个人信息
    @POST("/pingdian/rest/teacherService/findTintroduc")
    Observable<String> getTeacherDetailInfo(@Body RequestBody mBody);

    //获取老师基本信息
    @POST("/pingdian/rest/updateService/getTeacher")
    Observable<String> getUserBaseInfo(@Body RequestBody mBody);

    //修改老师个人信息
    @POST("/pingdian/rest/updateService/updateTeacher")
    Observable<String> updateTeacherInfo(@Body RequestBody mBody);

    //提交老师认证信息
    @POST("/pingdian/rest/uploadService/insertAuthent")
    Observable<String> sendTeacherInfo(@Body RequestBody mBody);

    //老师注册
    @POST("/pingdian/rest/registService/tregister")
    Observable<String> sendRegister(@Body RequestBody mBody);

    //检测老师密码是否正确
    @POST("/pingdian/rest/updateService/findTpassword")
    Observable<String> checkTeacherPsw(@Body RequestBody mBody);

    //老师修改密码
    @POST("/pingdian/rest/updateService/updateTeacherPw")
    Observable<String> updateTeacherpsw(@Body RequestBody mBody);

    //老师忘记密码后重设密码
    @POST("/pingdian/rest/updateService/updateForgotTpw")
    Observable<String> findPsw(@Body RequestBody mBody);

    //用户意见反馈
    @POST("/pingdian/rest/otherService/feedback")
    Observable<String> sendFeedBackInfo(@Body RequestBody mBody);

    //老师修改电话号码
    @POST("/pingdian/rest/updateService/updateTphone")
    Observable<String> updateTeacherPhone(@Body RequestBody body);

    //获取图片
    @GET("http://lab.zuimeia.com/wallpaper/category/1/?page_size=1")
    Observable<String> getImage();

    //获取消息
    @POST("/pingdian/rest/infService/selectInformation")
    Observable<String> getMessageInfo(@Body RequestBody mBody);

    //删除系统消息
    @POST("/pingdian/rest/infService/deleteInformation")
    Observable<String> deleteMessageList(@Body RequestBody mBody);

    //老师保存信息状态
    @POST("/pingdian/rest/updateService/updateTstate")
    Observable<String> updateTeacherState(@Body RequestBody body);

    //获取老师列表
    @POST("/pingdian/rest/studentService/teacherList")
    Observable<String> getTeacherGoodServerList(@Body RequestBody body);

    //老师回复别人评论
    @POST("/pingdian/rest/appraiseService/insertTeaReply")
    Observable<String> insertTeacherReply(@Body RequestBody body);


    /**
     * The method name and the path differ: this reaches the refunds endpoint of teacherService.
     */
    @POST("/pingdian/rest/teacherService/refunds")
    Observable<String> getBackMoneyList(@Body RequestBody body);

    /**
     * Bills endpoint of teacherService; like refunds, it takes a JSON body and yields raw text.
     */
    @POST("/pingdian/rest/teacherService/bills")
    Observable<String> getBillInfo(@Body RequestBody body);

}
