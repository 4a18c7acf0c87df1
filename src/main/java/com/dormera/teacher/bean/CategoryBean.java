/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

}
