/*
 * Persists app data in several private SharedPreferences files. Single values such as tokens, the
 * app version, a wifi flag and the search history use direct keys, while whole beans (screen size,
 * user, user detail) go through reflection. saveObjectToPrefs writes each declared field under its
 * own name, and loadObjectFromPrefs reads the fields back into a fresh instance, with typeCodes
 * choosing the typed getter or putter. The "userinfo" file is shared by the user bean, the token,
 * the wifi flag and the search history, so clearing it wipes all of them together. Every write is
 * committed synchronously.
 */
package com.dormera.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.ScreenSizeBean;
import com.dormera.teacher.bean.UserInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PrefsUtil {

    // Maps supported field types to the codes used when (de)serializing objects
    public static final Map<Class<?>, Integer> typeCodes;

    static {
        typeCodes = new HashMap<Class<?>, Integer>();
        typeCodes.put(byte.class, 1);
        typeCodes.put(short.class, 2);
        typeCodes.put(int.class, 3);
        typeCodes.put(long.class, 4);
        typeCodes.put(String.class, 5);
        typeCodes.put(boolean.class, 6);
        typeCodes.put(float.class, 7);
        typeCodes.put(double.class, 8);
    }

    public static final ScreenSizeBean getScreenSize(Context context) {
        String prefsName = "sp_name_screen_size";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        ScreenSizeBean bean = new ScreenSizeBean();
        // When the file has any entry, every field is overwritten, with 0, false or null for
        // missing keys; only an empty file leaves the bean's own initial values.
        if (!prefs.getAll().isEmpty()) {
            loadObjectFromPrefs(prefs, bean);
        }
        return bean;
    }

    public static final void setScreenSize(Context context, ScreenSizeBean bean) {
        String prefsName = "sp_name_screen_size";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Clearing first removes entries this bean does not write, so afterwards the file holds
        // only its fields.
        if (!prefs.getAll().isEmpty()) {
            prefs.edit().clear().commit();
        }

        saveObjectToPrefs(prefs, bean);
    }

    public static void saveWeChatTokenData(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences("we_chat_token", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("weChatToken", token);
        editor.commit();
    }

    public static String getWeChatTokenData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("we_chat_token", Context.MODE_PRIVATE);
        // Returns "" when nothing was saved.
        return prefs.getString("weChatToken", "");
    }

    public static final String getUserToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return prefs.getString("token", "");
    }

    public static final void setUserToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("token", token);
        editor.commit();
    }

    public static final String getAppVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        return prefs.getString("app_version", "");
    }

    public static final void setAppVersion(Context context, String appVersion) {
        SharedPreferences prefs = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("app_version", appVersion);
        editor.commit();
    }

    public static final boolean getOnlyWifi(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return prefs.getBoolean("only_wifi", false);
    }

    public static final void setOnlyWifi(Context context, boolean onlyWifi) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putBoolean("only_wifi", onlyWifi);
        editor.commit();
    }

    public static PingDianUser getUserInfo(Context context) {
        String prefsName = "userinfo";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        PingDianUser user = new PingDianUser();
        // Follows the same rule as getScreenSize. This file also holds the token, wifi flag and
        // search history entries, so it is non-empty once any of them is saved, even when no user
        // was stored.
        if (!prefs.getAll().isEmpty()) {
            loadObjectFromPrefs(prefs, user);
        }
        return user;
    }

    public static final void saveUserInfos(Context context, PingDianUser user) {
        String prefsName = "userinfo";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Nothing is cleared before saving, so other keys in this file, such as the token and the
        // search history, survive. A null String field removes its key, because putString with
        // null acts as remove.
        saveObjectToPrefs(prefs, user);
    }

    public static UserInfo getUserDetailInfo(Context context) {
        String prefsName = "user_detail";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        if (!prefs.getAll().isEmpty()) {
            loadObjectFromPrefs(prefs, user);
        }
        return user;
    }

    public static final void saveUserDetailInfo(Context context, UserInfo user) {
        String prefsName = "user_detail";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        saveObjectToPrefs(prefs, user);
    }

    public static final void clearUsersDetailInfos(Context context) {
        String prefsName = "user_detail";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (!prefs.getAll().isEmpty()) {
            prefs.edit().clear().commit();
        }
    }

    public static final void clearUserInfos(Context context) {
        String prefsName = "userinfo";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Clears the whole "userinfo" file, including the token, the wifi flag and the search
        // history, not only the user bean fields.
        if (!prefs.getAll().isEmpty()) {
            prefs.edit().clear().commit();
        }
    }

    public static boolean isLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_APPEND);
        // A user counts as logged in when a long entry named "userId" is nonzero. An absent entry
        // counts as logged out, and an entry stored as another type makes getLong throw
        // ClassCastException.
        return prefs.getLong("userId", 0) != 0;
    }

    public static String getSearchHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return prefs.getString("search_his", "");
    }

    public static final void saveSearchHistory(Context context, String text) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("search_his", text);
        editor.commit();
    }

    public static final void clearSearchHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // Stores an empty string rather than removing the key; getSearchHistory returns "" in both
        // cases.
        editor.putString("search_his", "");
        editor.commit();
    }

    // Writes every declared field of the object into the preferences, keyed by field name
    private static void saveObjectToPrefs(SharedPreferences prefs, Object o) {
        Editor editor = prefs.edit();
        // getDeclaredFields lists only the object's own class fields, not inherited ones, and it
        // includes static fields, which are written too.
        Field[] fields = o.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                switch (typeCodes.get(field.getType())) {
                    case 1:
                    case 2:
                    case 3:
                        // field.getInt widens byte and short values, so all three types fit one
                        // int entry; loadObjectFromPrefs narrows them back with a cast.
                        editor.putInt(field.getName(), field.getInt(o));
                        break;
                    case 4:
                        editor.putLong(field.getName(), field.getLong(o));
                        break;
                    case 5:
                        editor.putString(field.getName(), (String) field.get(o));
                        break;
                    case 6:
                        editor.putBoolean(field.getName(), field.getBoolean(o));
                        break;
                    case 7:
                        editor.putFloat(field.getName(), field.getFloat(o));
                        break;
                    case 8:
                        // Doubles are kept as float, so any precision beyond float is lost on the
                        // round trip.
                        editor.putFloat(field.getName(), (float) field.getDouble(o));
                        break;
                }
            }
            // This commit is the only write. If reflection throws part-way, the editor is dropped
            // and nothing from this call is saved.
            editor.commit();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Fills every declared field of the object from the preferences, keyed by field name
    private static void loadObjectFromPrefs(SharedPreferences prefs, Object o) {
        Field[] fields = o.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                switch (typeCodes.get(field.getType())) {
                    case 1:
                        // The narrowing cast makes the boxed value a Byte, which field.set accepts
                        // for a byte field; an Integer would be rejected with
                        // IllegalArgumentException.
                        field.set(o, (byte) prefs.getInt(field.getName(), 0));
                        break;
                    case 2:
                        field.set(o, (short) prefs.getInt(field.getName(), 0));
                        break;
                    case 3:
                        field.set(o, prefs.getInt(field.getName(), 0));
                        break;
                    case 4:
                        field.set(o, prefs.getLong(field.getName(), 0));
                        break;
                    case 5:
                        // Missing String keys load as null, not "".
                        field.set(o, prefs.getString(field.getName(), null));
                        break;
                    case 6:
                        field.set(o, prefs.getBoolean(field.getName(), false));
                        break;
                    case 7:
                        field.set(o, prefs.getFloat(field.getName(), 0));
                        break;
                    case 8:
                        // Widens the stored float back to double for the double field.
                        field.set(o, (double) prefs.getFloat(field.getName(), 0));
                        break;
                }
            }
        } catch (IllegalArgumentException e) {
            // An exception stops the loop, leaving earlier fields set and later ones at their
            // previous values.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
