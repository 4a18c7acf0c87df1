/*
 * Drives the app-update flow under Robolectric. Opening MainActivity against the test backend
 * leads to UpdateAPKActivity, whose OK button either asks for storage permission or starts
 * DownloadService. Robolectric does not run started services, so the tests build the service from
 * the captured intent. They then wait for the installer intent and check the file, the
 * notification and the service stopping itself. The helpers share application-wide shadow state:
 * wifi() sets the Wi-Fi entry the dialog reads, and installer() consumes the started-activity
 * queue. SDK_INT is overwritten by reflection and has to be put back before the download runs.
 */
package com.dormera.teacher.messages;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.UpdateAPKActivity;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.bean.event.ProgressInfo;
import com.dormera.teacher.service.DownloadService;
import com.dormera.teacher.storage.StoragePaths;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends ScreenFlow {

    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test public void theNewerVersionDownloadsWithProgressAndAsksToInstall() throws Exception {
        // Only the setup this call performs is needed here; the returned server is not used.
        TestSupport.backend();
        // Wi-Fi is switched on but not connected: the phone is on mobile data.
        wifi(NetworkInfo.State.DISCONNECTED);
        // The version check done at MainActivity's start is what opens the update dialog, and next
        // returns that started UpdateAPKActivity.
        UpdateAPKActivity update = next(open(MainActivity.class), UpdateAPKActivity.class);
        assertEquals("最新版本：9.9\n\n1. 语音点评支持暂停和继续\n2. 修复已知问题",
                ((TextView) update.findViewById(R.id.umeng_update_content)).getText().toString());
        // The mobile-data hint is visible because the Wi-Fi entry was set to disconnected just
        // above.
        assertEquals(View.VISIBLE, update.findViewById(R.id.umeng_update_wifi_indicator).getVisibility());

        // Below Android 13, storage permission refused: nothing starts and it is not asked again.
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 (API 32) forces the pre-Android-13 branch that asks for permission. The real level
        // is kept in sdk so it can be restored.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        slowClick(update, R.id.umeng_update_id_ok);
        ShadowActivity.PermissionsRequest asked = shadowOf(update).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        update.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object as before means the denial did not lead to a second request.
        assertSame(asked, shadowOf(update).getLastRequestedPermission());
        assertNull(shadowOf(update).getNextStartedService());
        assertFalse(update.isFinishing());

        // Granted: the download service starts and the dialog closes.
        shadowOf(app()).grantPermissions(STORAGE);
        slowClick(update, R.id.umeng_update_id_ok);
        // Restored right after the click that starts the service, so the download and the
        // notification code run at the real SDK level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertTrue(update.isFinishing());
        Intent start = shadowOf(update).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());

        // The service is built from the captured intent and started with flags 0 and startId 1,
        // because nothing else would run it.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its progress notification under the tag "down_tag" and the id 1667,
        // and is looked up by that pair.
        Notification notification = shadowOf(manager).getNotification("down_tag", 1667);
        // A notification needs an existing channel for its channel id, which Android requires from
        // version 8 on.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Polls until installer() finds the APK view intent. That intent stays queued, so the next
        // line takes exactly it.
        TestSupport.waitFor(() -> installer() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        // A content URI, together with the read-grant flag, lets the installer open the file
        // without any file path being exposed.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(StoragePaths.DOWNLOAD_DIR + "apk/teacher_9.9.apk");
        // 64 * 1024 = 65,536 bytes. A larger file shows that a real body was written, not an empty
        // or error response.
        assertTrue(apk.length() > 64 * 1024);
        try (InputStream in = app().getContentResolver().openInputStream(install.getData())) {
            // Reading through the content resolver proves the URI maps to the same file: the byte
            // count must equal the file length.
            assertEquals(apk.length(), in.readAllBytes().length);
        }
        // The notification showed the progress up to the end, then went away.
        View shown = notification.contentView.apply(app(), new FrameLayout(app()));
        assertEquals("下载完成", ((TextView) shown.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.progressbar)).getProgress());
        // Once the download completes, the notification is cancelled and not left ongoing.
        assertNull(shadowOf(manager).getNotification("down_tag", 1667));

        // Done, the service stops; a later download (a voice comment) opens no installer.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // A finished ProgressInfo like the one a voice-comment download posts. Because the update
        // service is destroyed, no installer may follow it.
        ProgressInfo voiceDone = new ProgressInfo();
        voiceDone.setDone(true);
        EventBus.getDefault().post(voiceDone);
        // Lets the main looper deliver the posted event before the check.
        idle();
        assertNull(installer());
    }

    /**
     * Without the SDK override the test runs above Android 13. No permission request is recorded
     * and the first click already starts the service.
     */
    @Test public void fromAndroid13TheDownloadStartsWithoutAskingForStorage() throws Exception {
        TestSupport.backend();
        // This phone (Android 15) grants no storage permission to the app; its download folder needs none.
        UpdateAPKActivity update = next(open(MainActivity.class), UpdateAPKActivity.class);
        slowClick(update, R.id.umeng_update_id_ok);
        assertNull(shadowOf(update).getLastRequestedPermission());
        assertTrue(update.isFinishing());
        assertEquals(DownloadService.class.getName(), shadowOf(update).getNextStartedService().getComponent().getClassName());
    }

    @Test public void onWifiThereIsNoHintAndCancelCloses() throws Exception {
        TestSupport.backend();
        // A connected Wi-Fi entry is the case that hides the mobile-data hint.
        wifi(NetworkInfo.State.CONNECTED);
        UpdateAPKActivity update = next(open(MainActivity.class), UpdateAPKActivity.class);
        assertEquals(View.GONE, update.findViewById(R.id.umeng_update_wifi_indicator).getVisibility());
        slowClick(update, R.id.umeng_update_id_cancel);
        assertTrue(update.isFinishing());
        // Cancel only closes the dialog and starts no download.
        assertNull(shadowOf(update).getNextStartedService());
    }

    /**
     * Starts the service directly with a bean whose URL the backend does not serve. The
     * notification must appear first and then be removed once the service stops itself.
     */
    @Test public void aFailedDownloadClearsItsNotificationAndStops() {
        ApkUpdateBean bean = new ApkUpdateBean();
        bean.versionName = "9.9";
        bean.serverUrl = TestSupport.backend().url() + "/files/none";
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                new Intent(app(), DownloadService.class).putExtra("bean", bean)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification("down_tag", 1667));
        TestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(manager).getNotification("down_tag", 1667));
        // The failure is reported only as a toast; no installer intent is queued.
        waitToast("下载失败");
        assertNull(installer());
        service.destroy();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Replaces the Wi-Fi entry in the shadow ConnectivityManager. The detailed state mirrors the
     * given state, with subtype 0 and availability true, so only the connected flag changes
     * between tests.
     */
    private static void wifi(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** The installer the app asked for, if any (other started screens are skipped). */
    private static Intent installer() {
        Intent intent;
        // Peek first, so a matching intent stays queued for the caller. A non-matching one is
        // consumed with get, which lets the next peek see the next intent.
        while ((intent = shadowOf(app()).peekNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())
                    && "application/vnd.android.package-archive".equals(intent.getType())) {
                return intent;
            }
            shadowOf(app()).getNextStartedActivity();
        }
        // Null once the queue is empty. Every intent skipped on the way is gone for later checks.
        return null;
    }
}
