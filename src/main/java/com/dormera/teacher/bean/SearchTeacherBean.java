package com.dormera.teacher.bean;

import java.io.Serializable;

public class SearchTeacherBean implements Serializable {

}
