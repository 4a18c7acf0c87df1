/*
 * Parses comment-related responses. Each method reads the whole text as an object, takes one named
 * child ("slist", "dlist", "appraise", "tlist" or "clist") as JSON text, and parses that child
 * into beans. Missing or null children fall back to empty lists or fresh beans, so callers receive
 * a non-null value whenever the outer text parses.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.bean.CommentCompBean;
import com.dormera.teacher.bean.CommentCompDetailBean;
import com.dormera.teacher.bean.CommentCompPraiseBean;
import com.dormera.teacher.bean.CommentCompTeacherBean;
import com.dormera.teacher.bean.GoodServerBean;
import com.dormera.teacher.bean.SearchTeacherBean;
import com.dormera.teacher.bean.UnCommentCompDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommentParser extends BaseParser {

    public List<SearchTeacherBean> parseTeacherList(String result) {
        List<SearchTeacherBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(result);
        // getString returns the child array as JSON text, which parseArray then maps. A missing
        // key gives null, handled below.
        list = JSON.parseArray(object.getString("slist"), SearchTeacherBean.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Combines three independent children into one detail bean. Any child that is absent or null
     * leaves its field as the new CommentCompDetailBean has it. For example, a response with only
     * "dlist" fills compBean and nothing else.
     */
    public CommentCompDetailBean parseCommentDetailInfo(String result) {
        CommentCompDetailBean compDetailBean = new CommentCompDetailBean();
        JSONObject object = JSON.parseObject(result);

        CommentCompBean compBean = JSON.parseObject(object.getString("dlist"), CommentCompBean.class);
        CommentCompPraiseBean praiseBean = JSON.parseObject(object.getString("appraise"), CommentCompPraiseBean.class);
        CommentCompTeacherBean teacherBean = JSON.parseObject(object.getString("tlist"), CommentCompTeacherBean.class);
        if (compBean != null) {
            compDetailBean.compBean = compBean;
        }
        if (praiseBean != null) {
            compDetailBean.praiseBean = praiseBean;
        }
        if (teacherBean != null) {
            compDetailBean.teacherBean = teacherBean;
        }

        return compDetailBean;
    }

    public UnCommentCompDetailBean parseUnCommentDetailInfo(String result) {
        UnCommentCompDetailBean unBean = new UnCommentCompDetailBean();
        JSONObject object = JSON.parseObject(result);
        // Unlike parseCommentDetailInfo, the whole uncommented detail is taken from "dlist" alone.
        unBean = JSON.parseObject(object.getString("dlist"), UnCommentCompDetailBean.class);
        if (unBean == null) {
            return new UnCommentCompDetailBean();
        }
        return unBean;
    }

    public List<GoodServerBean> parseGoodServerList(String result) {
        List<GoodServerBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(result);
        // Good-server entries come from the "clist" key.
        list = JSON.parseArray(object.getString("clist"), GoodServerBean.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

}
