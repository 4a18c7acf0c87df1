/*
 * Shared parsing for every response. parseCommonResult maps the outer result code into a
 * CommonBean and reacts to session failure. parsePingDianCode pulls a page status code. Subclasses
 * extend it with endpoint-specific parsing.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.event.SessionFailEvent;
import com.dormera.teacher.util.MessageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据解析的基类
 */
public class BaseParser {

    /**
     * 解析最外层的ec/em结果,只是跟快速过滤性有关的javabean
     */
    public CommonBean parseCommonResult(String result) {
        CommonBean error = new CommonBean();
        CommonBean jsonError = JSON.parseObject(result, CommonBean.class);
        // Input that parses to null yields a new empty CommonBean, so this method does not return
        // null.
        if (jsonError != null) {
            String EC = jsonError.EC;
            if ("20000".equals(EC)) {
                // MessageUtil.sessionFailCode is shared static state. The event and logout run
                // only when it does not already hold "20000", so a burst of failing responses
                // triggers them once.
                if (!"20000".equals(MessageUtil.sessionFailCode)) {
                    MessageUtil.sessionFailCode = EC;
                    EventBus.getDefault().post(new SessionFailEvent());
                    AppApplication.getInstance().userLogOut();
                }
                return jsonError;
            } else {
                return jsonError;
            }
        } else {
            return error;
        }
    }

    /**
     * 解析平点快评接口中可能出现的页面状态码
     */
    public String parsePingDianCode(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject != null) {
            return jsonObject.getString("code");
        } else {
            // "fail" marks unparsable input. Parsed JSON without a "code" key gives null instead.
            return "fail";
        }
    }

}
