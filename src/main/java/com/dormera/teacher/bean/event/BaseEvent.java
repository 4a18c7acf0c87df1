/*
 * Base for event-bus messages. It carries a message string fixed at construction, plus an optional
 * JSON payload that stays null until setData is called.
 */
package com.dormera.teacher.bean.event;

import org.json.JSONObject;

/**
 * 事件基类
 */
public abstract class BaseEvent {
    protected String msg;
    protected JSONObject data = null;

    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 设置某些请求附带的数据
     *
     * @param data Json对象
     */
    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
