/*
 * Serializable message holding a login-state flag and a user-type string.
 */
package com.dormera.teacher.bean.event;

import java.io.Serializable;

public class UserLoginMsg implements Serializable {

    public boolean isUserLogin;
    public String userType;

}
