package com.dormera.teacher.bean;

import java.io.Serializable;

/**
 * fastjson fills these fields by name, so renaming one stops it being read. haveReadExp is false
 * when the key is absent.
 */
public class UserInfo implements Serializable{
    public int imgId;
    public String imgPath;
    public String showId;
    public String userId;//用户id
    public String remark;//批注备注
    public String userAcc;//用户帐号
    public String showName;//显示名称
    public String realName;//真实名称
    public String userType;//用户类型
    public String sex;//用户性别
    public String userEmail;//用户邮箱
    public String userPhone;//联系手机
    public String province;//省份
    public String city;//城市
    public String region;//区域
    public String school;//学校
    public String gradeName;//年级
    public String childAcc;//子账号
    public String telePhone;//联系电话
    public String childNames;//孩子名称
    public String childAccounts;//孩子账号
    public String srcAcc;//源帐号
    public String registType;//注册类型
    public String userBirth;//生日
    public String externInfo;//扩展信息
    public String grade;
    public String regDate;//注册日期
    public String gradeScale;
    public String registTypeName;//注册类型名称
    public String accStatus;//账号状态
    public String accAlias;//账号别名
    public String userTypeCode;//用户类型编码
    public String ageDetail;//年龄详细
    /**
     * Because there is no serialVersionUID, changing the fields changes the serialized form.
     */
    public boolean haveReadExp;//是否阅读批注有效说明
}
