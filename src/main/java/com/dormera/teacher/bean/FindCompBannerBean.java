/*
 * Declares a serializable type that has no fields and no methods.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class FindCompBannerBean implements Serializable {

}
