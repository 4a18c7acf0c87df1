/*
 * Downloads an APK update described by the ApkUpdateBean in the start intent, shows its progress
 * in a custom ongoing notification and opens the package installer when the download is reported
 * done. onCreate registers the service with EventBus and builds the notification; onStartCommand
 * reads the "bean" extra and calls startFileDownload, which prepares the target file and enqueues
 * an asynchronous Retrofit request whose body FileUtils writes to that file. Progress and
 * completion reach the service only as ProgressInfo events handled on the main thread by
 * onDownloadProgressUpdate, which updates the same notification and finally installs and stops.
 * The shared fields downloadedFile, notification, retryCount and lastProgress carry state between
 * these steps, and onDestroy unregisters from EventBus.
 */
package com.dormera.teacher.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.activity.SplashActivity;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.bean.event.ProgressInfo;
import com.dormera.teacher.storage.StoragePaths;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.FileUtils;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadService extends Service {

    /**
     * Set in startFileDownload before the request is enqueued and read when the done event
     * arrives; it stays null until the first attempt gets past file creation.
     */
    private File downloadedFile = null;

    private NotificationManager notificationManager;

    private Notification notification;

    /**
     * This tag and the id 1667 together address the one download notification, so notify and
     * cancel must always pass the same pair.
     */
    private final String notificationTag = "down_tag";

    /**
     * Counts failed attempts across the recursive retries and is never reset, so one service
     * instance makes at most four attempts.
     */
    private int retryCount = 0;

    private final String logTag = "DownloadService";

    /**
     * Last percent pushed to the notification; updates are sent only when the percent rises above
     * it.
     */
    private int lastProgress = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must happen before any download starts, or the ProgressInfo events are
        // missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initNotificationManager();
    }

    private void initNotificationManager() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        buildNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or bean means there is nothing to download, so the service stops at
        // once and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ApkUpdateBean bean = (ApkUpdateBean) intent.getSerializableExtra("bean");
        if (bean == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startFileDownload(bean);
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 创建通知信息
     */
    private void buildNotification() {
        long when = System.currentTimeMillis();
        /**提示信息*/
        notification = new Notification(R.mipmap.ic_launcher, "正在下载", when);
        // On Android 8.0 and later the notification built above is replaced by one bound to the
        // low-importance "download" channel; on older versions the constructor-built one is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /**8.0起通知须属于一个渠道*/
            notificationManager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, "download").setSmallIcon(R.mipmap.ic_launcher).setTicker("正在下载").setWhen(when).build();
        }
        // Plain assignment replaces all flags, leaving only the ongoing flag so the entry cannot
        // be swiped away while downloading.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        /**显示在“正在进行中”*/
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);

        contentView.setTextViewText(R.id.name, getString(R.string.app_name) + "正在下载...");
        // updateProgress later edits this same RemoteViews instance and re-posts the notification.
        notification.contentView = contentView;
        //注意Action和Category的改变
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_IMMUTABLE is required on recent Android versions; FLAG_UPDATE_CURRENT reuses the
        // pending intent for request code 0 and refreshes its data.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pendingIntent;
    }

    public void startFileDownload(final ApkUpdateBean bean) {
        // Re-posted on every attempt, including retries.
        notificationManager.notify(notificationTag, 1667, notification);
        final Context context = AppApplication.getInstance();
        final String rootStr = StoragePaths.DOWNLOAD_DIR + getString(R.string.apk_dir);
        String fileNameStr = getString(R.string.down_load_file_name) + bean.versionName + ".apk";
        // Example: a versionName of "2.1" gives the directory path, a separator, the
        // down_load_file_name string, "2.1" and ".apk".
        final String path = rootStr + File.separator + fileNameStr;
        /*如果存在旧缓存，删除重新下载*/
        AppUtils.deleteApkFile(rootStr);
        // Retries recompute the same path and name from the same versionName, so these values stay
        // stable across attempts.
        bean.downloadPath = path;
        bean.fileName = fileNameStr;
        try {
            makeRootDirectory(rootStr);
            // The chmod runs as a separate process that is not waited on, and its exit status is
            // ignored.
            chmodFile(rootStr);
            final File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            downloadedFile = file;
            ApiClient.getInstance().getDownLoadService().downloadFileWithDynamicUrl(bean.serverUrl).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // Success here only means the body is being written; the service stays
                        // alive until a done ProgressInfo event arrives.
                        FileUtils.writeResponseBodyToDisk(logTag, response.body(), file);
                    } else {
                        LogUtil.d(logTag, "server contact failed");
                        cancelNotification();
                        ToastUtils.showToast(context, "下载失败", Toast.LENGTH_LONG);
                        stopSelf();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    LogUtil.d(logTag, t.getMessage());
                    LogUtil.e("downLoadApk", t.getMessage());
                    // Failures one to three raise retryCount to 1, 2 and 3 and retry; the fourth
                    // failure sees 3, drops the notification and stops.
                    if (retryCount == 3) {
                        cancelNotification();
                        ToastUtils.showToast(context, "下载失败", Toast.LENGTH_LONG);
                        stopSelf();
                    } else {
                        retryCount++;
                        try {
                            // Waits two seconds before re-entering startFileDownload, which clears
                            // the directory, recreates the file and enqueues a new request; an
                            // interruption just ends the wait early.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                        }
                        startFileDownload(bean);
                    }
                }
            });

        } catch (Exception e) {
            // Directory or file errors are only printed, and the method returns without enqueuing
            // a request.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it edits the notification and starts the installer activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgressUpdate(ProgressInfo progressInfo) {
        if (progressInfo.isDone()) {
            LogUtil.e(logTag, "下载成功");
            cancelNotification();
            // The file is checked again because it may have been removed after the download
            // started.
            if(downloadedFile!=null && downloadedFile.exists()) {
                installApk(downloadedFile.getPath());
            }
            stopSelf();
        } else {
            // Computed in long arithmetic so the multiplication does not overflow; for example,
            // 512000 bytes read of 2048000 gives 25.
            long percent = progressInfo.getBytesRead() * 100 / progressInfo.getContentLength();
            LogUtil.e(logTag, percent + "");
            String progressText;
            // At 100 the "finished" text is shown once and lastProgress becomes 100, so the check
            // below fails and no second update is sent.
            if ((int) percent == 100) {
                progressText = "下载完成";
                updateProgress(progressText, (int) percent);
                lastProgress = (int) percent;
            } else {
                progressText = "已完成" + (int) percent + "%";
            }
            // Limits notification updates to one per new percent: after 25, repeated events at 25
            // are skipped and 26 is posted.
            if (lastProgress < (int) percent) {
                updateProgress(progressText, (int) percent);
                lastProgress = (int) percent;
            }
        }
    }

    /**
     * 创建存放文件的文件夹
     */
    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdirs also creates missing parent directories; its boolean result is not
                // checked.
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(String progressText, int percent) {
        RemoteViews contentView = notification.contentView;
        contentView.setTextViewText(R.id.tv_progress, progressText);
        contentView.setProgressBar(R.id.progressbar, 100, percent, false);
        // Re-posting with the same tag and id replaces the visible entry instead of adding a new
        // one.
        notificationManager.notify(notificationTag, 1667, notification);
    }


    private void chmodFile(String apkAbsolutePath) {
        ProcessBuilder builder = new ProcessBuilder("chmod", "755", apkAbsolutePath);
        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean availableSDCard() {
        String state = Environment.getExternalStorageState();
        // Only the read-write mounted state counts; read-only or removed storage returns false.
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    /**
     * 需要文件权限修复
     */
    private void fixPermissionsIfPrivate(String file) {
        // Only paths containing "/data/data" get their permissions changed.
        if (!TextUtils.isEmpty(file) && file.contains("/data/data")) {
            chmodFile(file);
        }
    }

    /**
     * 安装apk
     */
    private void installApk(String file) {
        cancelNotification();
        fixPermissionsIfPrivate(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI built below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(file)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("intent", "");
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    private void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel(notificationTag, 1667);
        }
    }
}
