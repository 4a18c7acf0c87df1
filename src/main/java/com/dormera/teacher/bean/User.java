/*
 * Holds the logged-in user's profile, filled from a JSON payload by initFromUserInfoJson. That
 * method reads counts from a "home" object and profile fields from a "value" object. It treats a
 * missing object as an empty one. String fields go through nullToEmpty, so they end up non-null.
 * The raw gender text is collapsed to a "0"/"1" code. Fields that method never writes, such as
 * password, loginType, loginTime and isFirstLogin, keep whatever value they already had.
 */
package com.dormera.teacher.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 登录用户bean
 */
public class User implements Serializable {

  public int isFirstLogin;//是否首次登录（是否需要新手引导）
  public String loginTime;
  public String isCurrent;
  public String extra;
  public String sessionId;
  public int loginType;//登录类型
  public String userName;
  public String userArea;
  public String userId;
  public String password; //密码
  public int unreadMessageCount; //消息数量
  public String userPhoto;
  public String userAddress;
  public String phone;
  public String fruitId;
  public int fruitNum;

  public String gender;

  /**
   * A null argument changes nothing. Otherwise every field it writes is overwritten: missing keys
   * yield "" for strings and 0 for ints.
   */
  public void initFromUserInfoJson(JSONObject userInfo) {
    if (userInfo != null) {
      JSONObject homeInfo = userInfo.optJSONObject("home");
      // Falling back to an empty object lets the optInt calls below run and give 0 rather than
      // failing on null.
      if (homeInfo == null) {
        homeInfo = new JSONObject();
      }
      int drawMsg = homeInfo.optInt("drawMsg");// 好友的今日画作消息
      int fruitMsg = homeInfo.optInt("fruitMsg"); // 果园消息
      int friendNewMsg = homeInfo.optInt("newFriendMsg"); // 好友新消息
      JSONObject detailInfo = userInfo.optJSONObject("value");
      if (detailInfo == null) {
        detailInfo = new JSONObject();
      }
      userAddress = nullToEmpty(detailInfo.optString("address"));
      userArea = nullToEmpty(detailInfo.optString("area"));
      fruitNum = detailInfo.optInt("fruit");// 水果数量
      // Gender example: a missing key gives "", getGender turns that into "男", and the result is
      // "0". Any other text, such as "女", gives "1".
      gender = toGenderCode(getGender(detailInfo));
      userName = nullToEmpty(detailInfo.optString("nickName"));
      userPhoto = nullToEmpty(detailInfo.optString("photoUrl"));
      // Unread total is the sum of the three counts, for example 2 + 0 + 3 = 5. A missing count
      // adds 0.
      unreadMessageCount = drawMsg + fruitMsg + friendNewMsg;
      phone = nullToEmpty(detailInfo.optString("phone"));
      userId = nullToEmpty(detailInfo.optString("userId"));
      fruitId = nullToEmpty(detailInfo.optString("fruitId"));
      sessionId = nullToEmpty(detailInfo.optString("sessionId"));
    }
  }

  private String nullToEmpty(String content) {
    // Also catches the literal text "null", which optString returns for a JSON null value.
    if (content == null || "null".equals(content)) {
      return "";
    }
    return content;
  }

  private String getGender(JSONObject object) {
    String gender = nullToEmpty(object.optString("gender"));
    if (TextUtils.isEmpty(gender)) {
      return "男";
    }
    return gender;
  }

  private String toGenderCode(String gender) {
    String result = "0";
    if ("男".equals(gender)) result = "0";
    else result = "1";
    return result;
  }
}
