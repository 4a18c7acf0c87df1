// Stands in for the app server's calls under /pingdian/rest/ (every call of api/PingDianApi.java the app makes and
// the avatar upload at ApiUrls.uploadImagePath): request {"BM":{...}} or multipart, answer {"EC","EM","BM"} from
// the seed state in memory. Test-side only, never shipped in the app.
package com.dormera.teacher.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class TeacherApi {

    /** Every PingDianUser field: login and getTeacher send them all, as the app overwrites its stored user. */
    private static final String[] USER_FIELDS = {"sex", "city", "nickname", "url", "udid", "grade", "school", "acv",
            "token", "msg_name", "qq_name", "exper", "edutime", "austate", "honor", "features", "state", "phone",
            "hasPassWord", "head"};
    /** Profile fields updateTeacher may change ("name" sets nickname). */
    private static final String[] EDITABLE = {"acv", "city", "grade", "edutime", "exper", "features", "honor",
            "school", "sex", "url"};
    /** Every CommentCompBean field: comPart sends them all, "" when unset. */
    private static final String[] COMP_FIELDS = {"stage", "points", "atime", "draft", "collect", "grade", "image3",
            "content", "score", "image2", "stu_head", "image1", "title", "score_stage", "type", "stu_nick", "voice",
            "suggest", "word_count", "recordTime", "stime", "ask", "scoring", "content_ca", "content_level",
            "language_ca", "language_level", "writing_ca", "writing_level", "structure_ca", "structure_level"};
    private static final String[] UNCOMMENT_FIELDS = {"title", "stu_nick", "draft", "grade", "content", "ask",
            "image1", "image2", "image3", "stime", "state", "collect", "stu_head"};
    private static final String[] APPRAISE_FIELDS = {"sati", "prof", "attit", "smessage", "ave", "atime", "tmessage"};
    /** Calls answered without a session. */
    private static final List<String> OPEN = Arrays.asList("loginService/tlogin", "loginService/logout",
            "registService/tregister", "updateService/updateForgotTpw", "loginService/thirdAccountLogin",
            "loginService/thirdAccountLoginBinding", "systemUpdateService/systemUpdate",
            "studentService/teacherList", "updateService/uplodeimage");

    private final BackendServer server;
    /** users (each with its messages, bills, comps), cases, version, feedback. */
    private JSONObject state;
    /** Session token → udid. */
    private final Map<String, String> tokens = new HashMap<>();

    TeacherApi(BackendServer server) {
        this.server = server;
    }

    synchronized void load(String seed) {
        state = JSON.parseObject(seed, Feature.OrderedField);
        tokens.clear();
    }

    /** The answer text, or null for a call this server does not know. */
    synchronized String call(String path, String contentType, byte[] body) {
        JSONObject in = new JSONObject();
        Map<String, BackendServer.Part> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/")) {
            for (Map.Entry<String, BackendServer.Part> e : BackendServer.multipart(contentType, body).entrySet()) {
                if (e.getValue().filename == null) {
                    in.put(e.getKey(), e.getValue().text());
                } else {
                    files.put(e.getKey(), e.getValue());
                }
            }
        } else if (body.length > 0) {
            JSONObject root = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (root != null && root.getJSONObject("BM") != null) {
                in = root.getJSONObject("BM");
            }
        }
        JSONObject user = null;
        if (!OPEN.contains(path)) {
            String token = str(in, "token");
            user = token.isEmpty() ? null : find("udid", tokens.get(token));
            if (user == null) {
                // A logged-out client (no token) is told to log in; a token this server never gave or has
                // dropped is an expired session, which the app answers with its global logout.
                return token.isEmpty() ? fail("10001", "请先登录") : fail("20000", "登录已失效，请重新登录");
            }
        }
        switch (path) {
            case "loginService/tlogin": {
                JSONObject u = find("phone", str(in, "phone"));
                if (u == null) {
                    return fail("10002", "该手机号未注册");
                }
                if (!str(u, "password").equals(str(in, "password"))) {
                    return fail("10003", "密码错误");
                }
                return ok(userJson(u, session(u)));
            }
            case "loginService/logout": {
                JSONObject u = find("phone", str(in, "phone"));
                if (u != null) {
                    tokens.values().removeIf(udid -> udid.equals(str(u, "udid")));
                }
                return ok(null);
            }
            case "registService/tregister": {
                String phone = str(in, "phone");
                if (!phone.matches("1\\d{10}")) {
                    return fail("10004", "手机号格式不正确");
                }
                if (find("phone", phone) != null) {
                    return fail("10005", "该手机号已注册");
                }
                JSONObject u = new JSONObject(true);
                u.put("udid", "t" + (10001 + state.getJSONArray("users").size()));
                u.put("phone", phone);
                u.put("password", str(in, "password"));
                u.put("nickname", str(in, "name"));
                u.put("grade", str(in, "grade"));
                u.put("url", str(in, "thirdAccountHead"));
                u.put("state", "1");
                link(u, str(in, "thirdAccountType"), str(in, "openid"), str(in, "thirdAccountName"));
                state.getJSONArray("users").add(u);
                JSONObject bm = new JSONObject(true);
                bm.put("isRegister", true);
                bm.put("token", session(u));
                bm.put("udid", str(u, "udid"));
                return ok(bm);
            }
            case "updateService/updateForgotTpw": {
                JSONObject u = find("phone", str(in, "phone"));
                if (u == null) {
                    return fail("10002", "该手机号未注册");
                }
                u.put("password", str(in, "password"));
                return ok(null);
            }
            case "updateService/findTpassword":
                return str(user, "password").equals(str(in, "password")) ? ok(null) : fail("10003", "密码错误");
            case "updateService/updateTeacherPw": {
                String old = str(user, "password");
                // An account made through QQ/WeChat has no password yet: any old one is taken.
                if (!old.isEmpty() && !old.equals(str(in, "oldpw"))) {
                    return fail("10007", "原密码错误");
                }
                user.put("password", str(in, "newpw"));
                return ok(null);
            }
            case "updateService/updateTphone": {
                String phone = str(in, "newphone");
                if (!str(user, "password").equals(str(in, "pw"))) {
                    return fail("10003", "密码错误");
                }
                JSONObject other = find("phone", phone);
                if (other != null && other != user) {
                    return fail("10005", "该手机号已注册");
                }
                user.put("phone", phone);
                return ok(null);
            }
            case "updateService/getTeacher":
                return ok(userJson(user, str(in, "token")));
            case "updateService/updateTeacher":
                for (String key : EDITABLE) {
                    if (!str(in, key).isEmpty()) {
                        user.put(key, str(in, key));
                    }
                }
                if (!str(in, "name").isEmpty()) {
                    user.put("nickname", str(in, "name"));
                }
                return ok(null);
            case "updateService/updateTstate":
                user.put("state", str(in, "state"));
                return ok(null);
            case "uploadService/tUploadlist": {
                JSONArray images = new JSONArray();
                for (String key : new String[]{"image1", "image2", "image3"}) {
                    images.add(server.store("up", files.get(key)));
                }
                user.put("auimages", images);
                user.put("austate", "0");
                return ok(null);
            }
            case "updateService/uplodeimage": {
                JSONObject bm = new JSONObject();
                bm.put("image", server.store("up", files.get("uploadfile")));
                return ok(bm);
            }
            case "loginService/thirdAccountLogin": {
                JSONObject u = findLinked(str(in, "thirdAccountType"), str(in, "openid"));
                JSONObject bm = new JSONObject(true);
                bm.put("state", u == null ? "1" : "0");
                if (u != null) {
                    bm.put("tlist", userJson(u, session(u)));
                }
                return ok(bm);
            }
            case "loginService/thirdAccountLoginBinding": {
                // state "0": the phone's account now carries this QQ/WeChat account and is logged in; "1": no
                // account has this phone, so the app registers one.
                JSONObject u = find("phone", str(in, "phone"));
                JSONObject bm = new JSONObject(true);
                bm.put("state", u == null ? "1" : "0");
                if (u != null) {
                    link(u, str(in, "thirdAccountType"), str(in, "openid"), str(in, "thirdAccountName"));
                    bm.put("tlist", userJson(u, session(u)));
                }
                return ok(bm);
            }
            case "loginService/thirdAccountBinding": {
                JSONObject other = findLinked(str(in, "thirdAccountType"), str(in, "openid"));
                if (other != null && other != user) {
                    return fail("10010", "该账号已绑定其他用户");
                }
                link(user, str(in, "thirdAccountType"), str(in, "openid"), str(in, "thirdAccountName"));
                return ok(null);
            }
            case "loginService/thirdAccountUnBinding": {
                String type = str(in, "thirdAccountType");
                if (str(user, type + "_openid").isEmpty()) {
                    return fail("10011", "尚未绑定该账号");
                }
                user.put(type + "_openid", "");
                user.put(type + "_name", "");
                return ok(null);
            }
            case "infService/selectInformation":
                return ok(list("ilist", page(rows(user, "messages"), in)));
            case "infService/deleteInformation": {
                JSONArray list = in.getJSONArray("inflist");
                rows(user, "messages").removeIf(m -> list.contains(str((JSONObject) m, "infid")));
                return ok(null);
            }
            case "teacherService/bills": {
                List<Object> bills = new ArrayList<>(rows(user, "bills"));
                bills.sort((a, b) -> str((JSONObject) b, "may").compareTo(str((JSONObject) a, "may")));
                return ok(list("mlist", page(bills, in)));
            }
            case "teacherService/refunds": {
                List<Object> out = new ArrayList<>();
                for (Object o : rows(user, "comps")) {
                    JSONObject c = (JSONObject) o;
                    if ("4".equals(str(c, "state"))) {
                        JSONObject row = pick(c, "cid", "title", "draft", "grade", "retime", "state");
                        row.put("stuHead", str(c, "stu_head"));
                        row.put("author", str(c, "stu_nick"));
                        out.add(row);
                    }
                }
                return ok(list("clist", page(out, in)));
            }
            case "comStateService/comStateT": {
                List<Object> out = new ArrayList<>();
                for (Object o : rows(user, "comps")) {
                    if (str(in, "state").equals(str((JSONObject) o, "state"))) {
                        out.add(pick((JSONObject) o, "cid", "title", "grade", "content", "image1", "image2", "image3"));
                    }
                }
                return ok(list("clist", page(out, in)));
            }
            case "comStateService/unCommentDetail": {
                JSONObject bm = new JSONObject();
                bm.put("dlist", pick(comp(user, str(in, "cid")), UNCOMMENT_FIELDS));
                return ok(bm);
            }
            case "comStateService/comPart": {
                JSONObject c = comp(user, str(in, "cid"));
                JSONObject dlist = pick(c, COMP_FIELDS);
                dlist.put("stage", stageName(str(c, "grade")));
                dlist.put("content", "<p>" + str(c, "content").replace("\n", "</p><p>") + "</p>");
                JSONObject teacher = c.containsKey("teacher") ? c.getJSONObject("teacher") : user;
                JSONObject tlist = new JSONObject(true);
                tlist.put("tid", str(teacher, "udid"));
                tlist.put("name", str(teacher, "nickname"));
                tlist.put("time", str(c, "atime"));
                tlist.put("url", str(teacher, "url"));
                JSONObject bm = new JSONObject(true);
                bm.put("dlist", dlist);
                if (c.containsKey("appraise")) {
                    bm.put("appraise", pick(c.getJSONObject("appraise"), APPRAISE_FIELDS));
                }
                bm.put("tlist", tlist);
                return ok(bm);
            }
            case "uploadService/tSpeechCommentUploadlist": {
                JSONObject c = comp(user, str(in, "cid"));
                BackendServer.Part voice = files.get("voice");
                if (voice.data.length == 0) {
                    return fail("10015", "请录制语音点评");
                }
                int max = maxScore(str(c, "grade"));
                int score = str(in, "score").matches("\\d{1,3}") ? Integer.parseInt(str(in, "score")) : -1;
                if (score < 0 || score > max) {
                    return fail("10016", "分数应在0到" + max + "之间");
                }
                c.put("state", "3");
                c.put("voice", server.store("voice", voice));
                c.put("recordTime", str(in, "recordTime"));
                c.put("score", String.valueOf(score));
                c.put("scoring", String.valueOf(score));
                c.put("points", String.valueOf(max - score));
                c.put("score_stage", score * 100 >= max * 85 ? "一类文" : score * 100 >= max * 70 ? "二类文"
                        : score * 100 >= max * 55 ? "三类文" : "四类文");
                c.put("suggest", str(in, "suggest"));
                c.put("atime", now());
                // Newest comment first in the commented list.
                rows(user, "comps").remove(c);
                rows(user, "comps").add(0, c);
                return ok(null);
            }
            case "appraiseService/insertTeaReply": {
                if (str(in, "content").trim().isEmpty()) {
                    return fail("10018", "回复内容不能为空");
                }
                comp(user, str(in, "cid")).getJSONObject("appraise").put("tmessage", str(in, "content"));
                return ok(null);
            }
            case "studentService/teacherList": {
                // The app asks only for pid 32, the case demos.
                List<Object> out = new ArrayList<>();
                for (Object o : state.getJSONArray("cases")) {
                    out.add(pick((JSONObject) o, "cid", "title", "content", "grade", "score",
                            "image1", "image2", "image3"));
                }
                return ok(list("clist", page(out, in)));
            }
            case "otherService/feedback":
                if (str(in, "feedback").replace("__", "").trim().isEmpty()) {
                    return fail("10019", "请填写反馈内容");
                }
                rows(state, "feedback").add(new JSONObject(true).fluentPut("udid", str(in, "udid"))
                        .fluentPut("feedback", str(in, "feedback")));
                return ok(null);
            case "systemUpdateService/systemUpdate": {
                JSONObject v = state.getJSONObject("version");
                JSONObject bm = new JSONObject(true);
                bm.put("currentVersion", str(v, "currentVersion"));
                bm.put("fileUrl", server.url() + "/files/apk/" + str(v, "file"));
                bm.put("tips", str(v, "tips"));
                bm.put("versionCode", v.getIntValue("versionCode"));
                return ok(bm);
            }
            default:
                return null;
        }
    }

    // ---- helpers ----

    private static String ok(Object bm) {
        JSONObject out = new JSONObject(true);
        out.put("EC", "0");
        out.put("EM", "成功");
        out.put("BM", bm == null ? new JSONObject() : bm);
        return out.toJSONString();
    }

    private static String fail(String ec, String em) {
        JSONObject out = new JSONObject(true);
        out.put("EC", ec);
        out.put("EM", em);
        out.put("BM", new JSONObject());
        return out.toJSONString();
    }

    private static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String session(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "udid"));
        return token;
    }

    private JSONObject userJson(JSONObject u, String token) {
        JSONObject out = new JSONObject(true);
        for (String f : USER_FIELDS) {
            out.put(f, str(u, f));
        }
        out.put("token", token);
        // "1": no password yet (an account made through QQ/WeChat), "0": has one.
        out.put("hasPassWord", str(u, "password").isEmpty() ? "1" : "0");
        return out;
    }

    private JSONObject find(String key, String value) {
        for (Object o : state.getJSONArray("users")) {
            if (value != null && !value.isEmpty() && value.equals(str((JSONObject) o, key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** thirdAccountType "qq" or "msg" (WeChat): the account's openid is kept in qq_openid / msg_openid. */
    private JSONObject findLinked(String type, String openid) {
        return find(type + "_openid", openid);
    }

    private void link(JSONObject user, String type, String openid, String name) {
        if (type.isEmpty() || openid.isEmpty()) {
            return;
        }
        JSONObject before = findLinked(type, openid);
        if (before != null) {
            before.put(type + "_openid", "");
            before.put(type + "_name", "");
        }
        user.put(type + "_openid", openid);
        user.put(type + "_name", name);
    }

    private static JSONArray rows(JSONObject owner, String key) {
        if (owner.getJSONArray(key) == null) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    /** A composition of this teacher, or a case demo. */
    private JSONObject comp(JSONObject user, String cid) {
        List<Object> all = new ArrayList<>(rows(user, "comps"));
        all.addAll(state.getJSONArray("cases"));
        for (Object o : all) {
            if (cid.equals(str((JSONObject) o, "cid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            out.put(k, str(from, k));
        }
        return out;
    }

    private static JSONObject list(String key, List<Object> rows) {
        JSONObject bm = new JSONObject();
        bm.put(key, rows);
        return bm;
    }

    /** Page currentPage (1-based) of numPerPage rows. */
    private static List<Object> page(List<Object> rows, JSONObject in) {
        int size = Integer.parseInt(str(in, "numPerPage"));
        int from = Math.min(rows.size(), (Integer.parseInt(str(in, "currentPage")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Grade codes as R.array.gradeCode: 1-6 primary, 7-9 middle, 10-12 high school. */
    private static String stageName(String grade) {
        int g = Integer.parseInt(grade);
        return g <= 6 ? "小学" : g <= 9 ? "初中" : "高中";
    }

    private static int maxScore(String grade) {
        int g = Integer.parseInt(grade);
        return g <= 6 ? 30 : g <= 9 ? 50 : 60;
    }
}
