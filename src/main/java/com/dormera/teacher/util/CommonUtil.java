/*
 * Gathers unrelated static helpers that each read one Android system service or the app's package
 * record, plus plain string, regex and time formatting. Most methods take a Context, query
 * ConnectivityManager, TelephonyManager, PackageManager, ActivityManager, WindowManager or
 * InputMethodManager directly, and fall back to a default such as false, "", 0 or null when the
 * answer is missing. The time helpers form a chain: getTimeBeforeFormat yields either a relative
 * phrase or a formatted date, and getTimeIntervalFormat and isThisYear cut fixed character
 * positions out of that output. Two static fields hold state shared by every caller in the
 * process: the last accepted click time and the counter behind generateViewId.
 */
package com.dormera.teacher.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dormera.teacher.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method but getRealPathFromURI is static, so an instance is needed only for that one.
 */
public class CommonUtil {
    public CommonUtil() {
        super();
    }

    /**
     * Millisecond time of the last click that isFastDoubleClick accepted. It is shared across the
     * whole process, so clicks on different views count against each other. It starts at 0, so the
     * first call returns false.
     */
    private static long lastClickTime;

    /**
     * 是否快速点击两次
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        // Only an accepted click moves lastClickTime, so repeats are measured from the last
        // accepted one. For example, after a click accepted at 0 ms, a click at 600 returns true
        // and leaves the mark at 0, while a click at 1100 returns false and becomes the new mark.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 查询图片路径
     *
     * @param context
     * @param contentUri
     * @return
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        // Asks the resolver for the single DATA column of the given row. When the query yields no
        // rows the result is null; otherwise it is the first row's value.
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, proj, null, null,
                null);
        String data = null;

        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            data = cursor.getString(column_index);
        }
        cursor.close();
        return data;
    }

    /**
     * 判断网络连接状态
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Scans every network the ConnectivityManager reports and returns true at the first one in
        // the CONNECTED state. A missing service or an empty list gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Gives the same result as isNetworkAvailable, by the same scan over getAllNetworkInfo.
     */
    public static boolean NetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 简单的判断WiFi是否连接
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null context returns false.
            NetworkInfo activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Looks only at the Wi-Fi network record, whether or not it is the active network. No
            // Wi-Fi record gives false.
            if (activeNetInfo != null) {
                return activeNetInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 判断TextView是否为空
     *
     * @param tv
     * @return
     */
    public static boolean isEmptyTextView(TextView tv) {
        // A null view, or text that is empty after trimming, counts as empty. So "   " is empty
        // here, though getTextViewLength would give 3 for it.
        return tv == null ? true : "".equals(tv.getText().toString().trim());
    }

    /**
     * Counts the characters of the untrimmed text; a null view gives 0.
     */
    public static int getTextViewLength(TextView tv) {
        return tv == null ? 0 : tv.getText().toString().length();
    }

    /**
     * 获取通讯信息
     *
     * @param context
     * @param type
     *            获取信息指令 1=设备ID； 2=系统版本号；3=系统硬件型号；4=当前程序版本号，
     *            5=当前程序内部版本号；6=当前设备手机号码；
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getPhoneInfo(Context context, int type)
            throws PackageManager.NameNotFoundException {
        // Codes outside 1 to 6 return the empty string. Codes 4 and 5 read this app's own package
        // record and let NameNotFoundException reach the caller.
        String returnstr = "";
        TelephonyManager mPhone = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        switch (type) {
            case 1:
                returnstr = mPhone.getDeviceId();
                break;
            case 2:
                returnstr = Build.VERSION.RELEASE;
                break;
            case 3:
                returnstr = Build.MODEL;
                break;
            case 4:
                returnstr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                break;
            case 5:
                returnstr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
                break;
            case 6:
                returnstr = mPhone.getLine1Number();
                break;
            default:
                break;
        }
        return returnstr;
    }

    /**
     * 获取应用信息
     *
     * @param context
     * @param type    1=版本号名；2版本号；3=Signature 签名；
     * @return
     */
    public static String getAppInfo(Context context, int type) {
        // Reads the package record together with its signatures. Type 1 gives versionName, type 2
        // gives versionCode as text, type 3 gives the first signature as produced by
        // toCharsString, and any other type gives null. A failed lookup is printed and also
        // returns null.
        PackageInfo packageInfo;
        String appInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            switch (type) {
                case 1:
                    appInfo = packageInfo.versionName;
                    break;
                case 2:
                    appInfo = String.valueOf(packageInfo.versionCode);
                    break;
                case 3:
                    appInfo = packageInfo.signatures[0].toCharsString();
                    break;
                default:
                    appInfo = null;
            }
            return appInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 验证手机号码
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits: a 1, then a pair from the listed groups (30–39, 45, 47,
        // 50–53, 55–59, 80, 82, 85–89), then eight more digits. For example, 1, 38 and eight
        // digits matches. mobiles must not be null.
        Pattern p = Pattern
                .compile("^1(3[0-9]|4[57]|5[0-35-9]|8[025-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 验证固话号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhone(String phoneNumber) {
        // Strings of nine characters or fewer are rejected before the regex runs. Longer ones must
        // be a 0, then an area part (10, 2 followed by one of 0–5, 7, 8 or 9, or any three
        // digits), then 7 or 8 digits. For example, "010" followed by 8 digits is 11 characters
        // and matches.
        if (phoneNumber.length() > 9) {
            Pattern objPattern = Pattern
                    .compile("^0(10|2[0-5789]|\\d{3})\\d{7,8}$");
            Matcher objMatcher = objPattern.matcher(phoneNumber);
            return objMatcher.matches();
        } else {
            return false;
        }
    }

    /**
     * 读取手机SIM卡状态
     *
     * @param context
     */
    public static String readSIMCard(Context context) {
        String simStr = null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only the five listed states get their own text. Every other state, including ready,
        // falls to the default "正常".
        switch (tm.getSimState()) { // getSimState()取得sim的状态
            case TelephonyManager.SIM_STATE_ABSENT:
                simStr = "无卡";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                simStr = "未知状态";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                simStr = "需要NetworkPIN解锁";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                simStr = "需要PIN解锁";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                simStr = "需要PUK解锁";
                break;
            default:
                simStr = "正常";
                break;
        }

        return simStr;
    }

    /**
     * 关闭页面动画
     *
     * @param ac
     */
    public static void finishEnd(Activity ac) {
        // Sets the animation for the transition the activity has just requested, so call it right
        // after finish() or startActivity(). The incoming content slides in from the left and the
        // outgoing content slides out to the right.
        ac.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    /**
     * 校验开始时间是否早于结束时间
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean datePk(long start, long end) {
        // The comparison is strict: equal start and end times return false.
        return start < end;
    }

    /**
     * 判断sdcard是否可以使用
     */
    public static boolean IsCanUseSdCard() {
        boolean mountedSd = false;
        try {
            // True only when primary external storage reports the mounted, read-write state. Any
            // exception is printed and gives false.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                mountedSd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mountedSd;
    }

    /**
     * 计算上、本、下学年
     *
     * @param currentYear
     * @param monthOfYear
     * @return
     */
    public static String[] getSchoolYear(int currentYear, int monthOfYear) {
        // Months below 7 belong to the school year that began the previous year. For year Y with
        // month 3, the base becomes Y-1, giving "(Y-2)-(Y-1)", "(Y-1)-Y" and "Y-(Y+1)"; with month
        // 9 the base stays Y.
        if (monthOfYear < 7) {
            currentYear--;
        }
        return new String[]{(currentYear - 1) + "-" + currentYear,
                currentYear + "-" + (currentYear + 1),
                (currentYear + 1) + "-" + (currentYear + 2)};

    }

    /**
     * 复制文件
     *
     * @param vFrom
     * @param vTo
     * @param bCover
     * @return
     */
    public static String copyfile(String vFrom, String vTo, Boolean bCover) {
        // Returns null when the source is missing, not a regular file or unreadable, or when the
        // copy fails (a partly written destination is removed). Otherwise it returns vTo; an
        // existing destination is kept as it is unless bCover is true.
        File vSrcFile = new File(vFrom);
        File vDesFile = new File(vTo);
        if (!vSrcFile.exists())
            return null;
        if (!vSrcFile.isFile()) {
            return null;
        } else if (!vSrcFile.canRead()) {
            return null;
        } else {
            // Creates any missing parent folders before the copy. With bCover true, an existing
            // destination is deleted first, so the copy starts from a new file.
            if (!vDesFile.getParentFile().exists())
                vDesFile.getParentFile().mkdirs();
            if (vDesFile.exists() && bCover)
                vDesFile.delete();
            else if (vDesFile.exists())
                return vTo;
            try (FileInputStream vfis = new FileInputStream(vSrcFile);
                 FileOutputStream vfos = new FileOutputStream(vDesFile)) {
                byte vBytes[] = new byte[1024];
                int vReadSize = 0;
                // Copies 1 KB at a time until read returns -1 or 0. Both streams are closed by
                // try-with-resources before the catch deletes the partial destination.
                do {
                    vReadSize = vfis.read(vBytes);
                    if (vReadSize <= 0)
                        break;
                    vfos.write(vBytes, 0, vReadSize);
                } while (true);
            } catch (Exception ex) {
                vDesFile.delete();
                return null;
            }
            return vTo;
        }

    }

    /**
     * 判断是否应隐藏软键盘
     *
     * @param v
     * @param event
     * @param mContext
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event, Context mContext) {
        // Returns true only for an EditText touched outside its bounds, so a touch on the field
        // itself keeps the keyboard. The bounds come from getLocationInWindow and the test is
        // strict, so a touch exactly on an edge counts as outside. Any other view, or null, gives
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static void hideSoftInput(IBinder token, Context mContext) {
        // A null window token does nothing. HIDE_NOT_ALWAYS leaves the keyboard up when it was
        // shown with SHOW_FORCED, as showKeyboard does.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown. Nothing happens while the input method
        // manager reports itself inactive.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 获取当前时间之于前几个小时或几分钟
     *
     * @param time
     * @param format
     * @return
     */
    public static String getTimeBeforeFormat(long time, String format) {
        // Walks the periods from largest to smallest and takes the first one the elapsed time
        // reaches. Month and day carry the "empty" marker, so a gap of a day or more falls back to
        // the formatted date. So does a gap under one second, or a time in the future, because
        // neither reaches any period.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date();
        long difValue = curDate.getTime() - time;
        final long month = 30L * 24 * 60 * 60 * 1000;
        final long day = 24 * 60 * 60 * 1000;
        final long hour = 60 * 60 * 1000;
        final long min = 60 * 1000;
        final long second = 1000;

        String res = "";
        long[] period = {month, day, hour, min, second};
        String[] lastAll = {"empty", "empty", "小时前", "分钟前", "刚刚"};
        long index = 0;
        for (int i = 0; i < period.length; i++) {
            // A gap of 5,400,000 ms (90 minutes) is below month and day, reaches hour, and gives
            // "1小时前". A gap of 45,000 ms gives "45刚刚", which the last step turns into "刚刚".
            if (difValue >= period[i]) {
                index = difValue / period[i];
                if (index > 0) {
                    res = index + lastAll[i];
                    break;
                }
            }
        }
        if (res.length() == 0 || res.contains("empty")) {
            res = formatter.format(new Date(time));
        }

        if (res.contains("刚刚")) {
            res = "刚刚";
        }
        return res;
    }

    /**
     * 获取时间区间
     *
     * @param begin
     * @param end
     * @return 时间区域
     */
    public static String getTimeIntervalFormat(long begin, long end) {
        String res = "";
        // The end time is first tried as a relative phrase. A begin–end range is built only when
        // it comes back as a date, that is, with no 前 or 刚.
        res = getTimeBeforeFormat(end, "MM/dd HH:mm");
        if (!res.contains("前") && !res.contains("刚")) {

            // Both strings follow "yyyy/MM/dd HH:mm", so characters 0–9 are the date, 5–15 are
            // "MM/dd HH:mm" and 11–15 are "HH:mm". A same-day range keeps only the end's clock
            // time. When begin falls in the current year, the year is dropped from both ends.
            String beginString = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(begin));
            String endString = getTimeBeforeFormat(end, "yyyy/MM/dd HH:mm");

            // 获取年月日
            String beginYmd = beginString.substring(0, 10);
            String endYmd = endString.substring(0, 10);

            if (beginYmd.equals(endYmd)) {
                if (isThisYear(beginYmd)) {
                    res = beginString.substring(5, 16) + "-"
                            + endString.substring(11, 16);
                } else {
                    res = beginString.substring(0, 16) + "-"
                            + endString.substring(11, 16);
                }
            } else {
                if (isThisYear(beginYmd)) {
                    res = beginString.substring(5, 16) + "-"
                            + endString.substring(5, 16);
                } else {
                    res = beginString.substring(0, 16) + "-"
                            + endString.substring(0, 16);
                }
            }
        }
        return res;
    }

    /**
     * Compares the first four characters of a "yyyy/MM/dd" string with the current year.
     * Formatting the current time leaves a gap under one second, so getTimeBeforeFormat returns
     * the formatted date rather than a phrase.
     */
    public static boolean isThisYear(String beginYmd) {
        boolean flag = false;
        String beginYear = beginYmd.substring(0, 4);
        String thisYear = getTimeBeforeFormat(System.currentTimeMillis(),
                "yyyy/MM/dd HH:mm").substring(0, 4);
        if (beginYear.equals(thisYear)) {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取开奖只状态
     *
     * @param endTime
     * @return
     */
    public static String getGuessOverTiemLast(long endTime) {
        String res = "";
        // An end time equal to now already counts as "已开奖"; only a strictly later end time gives
        // "未开奖".
        if (endTime - System.currentTimeMillis() > 0) {
            res = "未开奖";
        } else {
            res = "已开奖";
        }
        return res;
    }

    /**
     * 返回 MM月dd \n HH:mm开始
     *
     * @param time
     * @return
     */
    public static String getGuessTimeStart(long time) {
        // The pattern puts the month and day on the first line and the clock time followed by 开始
        // on the second. It uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM月dd\nHH:mm开始");
        return simpleDateFormat.format(new Date(time));
    }

    @SuppressWarnings("deprecation")
    //获取屏幕的宽度
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth is deprecated, hence the suppression above. It returns the default
        // display's width in pixels.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * if this String is empty or not
     *
     * @param text the text to be handled
     * @return true if the param is empty or "null", false otherwise
     */
    public static boolean isTextEmpty(String text) {
        // Null, "" and the literal text "null" all count as empty; whitespace-only text does not.
        boolean isEmpty = true;
        if (!TextUtils.isEmpty(text) && !"null".equals(text)) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * get screen density
     *
     * @return int
     */
    public static int getDensityDpi(Activity activity) {
        // Fills a fresh DisplayMetrics from the activity's default display and returns its
        // dots-per-inch value.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
    }

    /**
     * @param mContext     {@link Context}
     * @param activityName {@link Activity}
     * @return If the activity is running, return true; else return false
     */
    public static boolean isActivityRunning(Context mContext,
                                           String activityName) {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top task. The result is true when that task's top activity class name
        // equals activityName exactly, so an activity that is running but not in front returns
        // false.
        List<ActivityManager.RunningTaskInfo> info = activityManager
                .getRunningTasks(1);

        if (info != null && info.size() > 0) {
            ComponentName component = info.get(0).topActivity;

            if (activityName != null && activityName.equals(component.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same top-task test as isActivityRunning, but a null context or an empty class name
     * returns false before any system call.
     */
    public static boolean isForeground(Context context, String className) {
        boolean isForeground = false;
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> recentTaskInfos = activityManager.getRunningTasks(1);
            if (recentTaskInfos != null && recentTaskInfos.size() > 0) {
                ActivityManager.RunningTaskInfo info = recentTaskInfos.get(0);
                if (className.equals(info.topActivity.getClassName())) {
                    isForeground = true;
                }
            }
        }
        return isForeground;
    }

    public static boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // True when the top task's front activity belongs to this app's package, whichever
        // activity it is.
        return (!runningTasks.isEmpty())
                && (runningTasks.get(0).topActivity
                .getPackageName().equals(context.getPackageName()));
    }

    public static String getAPKVersion() {
        // Reads through the AppApplication singleton rather than a passed Context. A failed lookup
        // returns the empty string.
        PackageManager pm = AppApplication.getInstance()
                .getApplicationContext().getPackageManager();
        String apkVersion = "";
        try {
            apkVersion = pm.getPackageInfo(
                    AppApplication.getInstance().getApplicationContext()
                            .getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apkVersion;
    }

    public static int getDeviceType() {
        return 2;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the integer meta-data entry fruit_server_version from this app's manifest record. A
     * missing entry or a failed package lookup leaves the default of 1.
     */
    public static Integer getFruitServerVersion(){
        PackageManager pm = AppApplication.getInstance()
                .getApplicationContext().getPackageManager();
        Integer serverVersion = 1;
        try
        {
            ApplicationInfo info = pm.getApplicationInfo(
                    AppApplication.getInstance().getApplicationContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            serverVersion = bundle.getInt("fruit_server_version", 1);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return serverVersion;
    }

    /**
     * Holds the next ID to hand out on devices below API 17. It is one counter shared by every
     * caller.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in {@link View#setId(int)}. This value will not collide with ID
     * values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        int result = 1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Retries until compareAndSet succeeds, so concurrent callers each get a different
            // value.
            for (; ; ) {
                result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            // From API 17 on, the platform's own counter is used, so the two paths never share a
            // sequence.
            return View.generateViewId();
        }
    }

    /**
     * 获取当前程序内部版本号
     *
     * @param context 参数
     * @return 内部版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 判断服务是否开启
     *
     * @return
     */
    public static boolean isServiceWork(Context context, String mServiceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 40 running services and matches the full class name exactly, so a service
        // outside the first 40 returned is not found.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().equals(mServiceName)) {
                    isWork = true;
                    break;
                }
            }
        }
        return isWork;
    }

    /**
     * 显示软键盘
     *
     * @param v 需要加焦点的edittext
     */
    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as hideKeyboard does.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }
}
