/*
 * Parses list responses: messages from "ilist", comments and refunds from "clist", and bills from
 * "mlist". Each method reads the named array child as text and maps it to beans. A missing array
 * becomes an empty list, so callers can iterate without a null check.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.BillsBean;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.bean.MyCommentBean;

import java.util.ArrayList;
import java.util.List;

public class ListParser extends BaseParser {

    public List<MessageBean> parseMessageList(String result) {
        List<MessageBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(result);
        list = JSON.parseArray(object.getString("ilist"), MessageBean.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<MyCommentBean> parseMyCommentList(String result) {
        JSONObject object = JSON.parseObject(result);
        // clist missing gives an empty list, like its siblings.
        List<MyCommentBean> list = JSON.parseArray(object.getString("clist"), MyCommentBean.class);
        return list == null ? new ArrayList<MyCommentBean>() : list;
    }

    public List<BackMoneyBean> parseBackMoneyList(String result) {
        List<BackMoneyBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(result);
        // Shares the "clist" key with parseMyCommentList. The endpoint being parsed decides which
        // bean type applies.
        list = JSON.parseArray(object.getString("clist"), BackMoneyBean.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<BillsBean> parseBillsList(String result) {
        List<BillsBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(result);
        // Bills are read from "mlist".
        list = JSON.parseArray(object.getString("mlist"), BillsBean.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

}
