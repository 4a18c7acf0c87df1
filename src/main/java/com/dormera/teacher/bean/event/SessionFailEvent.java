/*
 * Event with a fixed message that BaseParser posts when a response carries EC "20000".
 */
package com.dormera.teacher.bean.event;

/**
 * sessionId登录失效
 */
public class SessionFailEvent extends BaseEvent {

    public SessionFailEvent() {
        super("SessionFailActionEvent");
    }

}
