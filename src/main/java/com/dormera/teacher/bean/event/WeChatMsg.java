/*
 * Event object holding one public, mutable code string set at construction.
 */
package com.dormera.teacher.bean.event;

/**
 * 微信授权返回的code
 */
public class WeChatMsg {

    public String code;

    public WeChatMsg(String code) {
        this.code = code;
    }
}
