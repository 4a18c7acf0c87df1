package com.dormera.teacher.api;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * API接口-入口
 */
public class ApiClient {


    /**
     * Lazily created singleton. The instance is guarded by the class lock and pingDianApi by its
     * own lock object.
     */
    private static ApiClient instance;

    private volatile PingDianApi pingDianApi;

    private Object lock = new Object();

    /**
     * Built from the bundled raw certificate, only on a getInstance call that finds no instance
     * yet.
     */
    private static SslHelper.SslConfig sslConfig;

    /**
     * Rewrites the cache headers on responses. Online, max-age=0 forces revalidation before a
     * cached copy is reused. Offline, the request is forced to the cache, so a stored copy is
     * served however stale, and responses get only-if-cached with maxStale. It is added as both a
     * network and an application interceptor so stored and returned responses both carry the
     * rewritten headers.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            int maxAge = 0; //在线时不使用缓存
            // 60*60*24*28 = 2,419,200 seconds, i.e. 28 days.
            int maxStale = 60 * 60 * 24 * 28;
            if (NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }
    };

    //缓存默认10M
    private static File cacheDir = new File(AppApplication.getInstance().getCacheDir(), "pingDianCache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static int cacheSize = 10 * 1024 * 1024;
    private static Cache cache = new Cache(cacheDir, cacheSize);


    private static OkHttpClient okHttpClient = null;

    /**
     * ApiClient入口，并初始化缓存
     *
     * @return instance
     */
    public static synchronized ApiClient getInstance() {
        // The OkHttpClient below is rebuilt on every call, but getPingDianApiService keeps
        // whichever client existed when it first ran.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
            //加密ssl
            try {
                sslConfig = SslHelper.getSslSocketFactory(
                        new InputStream[]{AppApplication.getInstance().getResources().openRawResource(R.raw.cert)},
                        null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //启用缓存
        okHttpClient = new OkHttpClient.Builder()
                //在线缓存
                .addNetworkInterceptor(cacheInterceptor)
                //离线可读缓存
                .addInterceptor(cacheInterceptor)
                //缓存位置、大小
                .cache(cache)
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .build();
        return instance;

    }

    /**
     * Created once and reused. Scalars is registered first so String return types receive the body
     * text unparsed, and Gson handles any other type.
     */
    public PingDianApi getPingDianApiService() {
        if (pingDianApi == null) {
            synchronized (lock) {
                if (pingDianApi == null) {
                    pingDianApi = new Retrofit.Builder()
                            .baseUrl(ApiUrls.baseUrl)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build()
                            .create(PingDianApi.class);
                }
            }
        }
        return pingDianApi;
    }

    //请求微信的相关地址
    public PingDianApi getWeiXinApiService(String url) {
        // Builds a new Retrofit on every call, sharing the cached client. Retrofit rejects a base
        // URL whose path does not end in "/", but a bare host such as ApiUrls.weixinApiUrl is
        // accepted.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(PingDianApi.class);
    }

    /**
     * Every call builds a fresh client and a callback executor whose thread ends when idle. This
     * client has no cache and no custom socket factory, so TLS uses the platform's default trust.
     * ProgressInterceptor is an application interceptor, so it wraps the body the caller reads.
     */
    public static PingDianApi getDownLoadService() {
        ExecutorService executorService = Executors.newCachedThreadPool();
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(new ProgressInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callbackExecutor(executorService)
                .build()
                .create(PingDianApi.class);
    }


}
