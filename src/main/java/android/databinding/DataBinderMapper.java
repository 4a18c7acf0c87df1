package android.databinding;

import android.view.View;

import com.dormera.teacher.R;
import com.dormera.teacher.binding.*;

/**
 * The layout-to-binding table a data-binding compiler generates for the app: one entry per
 * binding class in com.dormera.teacher.binding.
 */
class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_alter_gender:
                return AlterGenderBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_grade:
                return AlterGradeBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_phone1:
                return AlterPhone1Binding.bind(view, bindingComponent);
            case R.layout.activity_alter_phone2:
                return AlterPhone2Binding.bind(view, bindingComponent);
            case R.layout.activity_alter_phone3:
                return AlterPhone3Binding.bind(view, bindingComponent);
            case R.layout.activity_alter_psw1:
                return AlterPsw1Binding.bind(view, bindingComponent);
            case R.layout.activity_alter_psw2:
                return AlterPsw2Binding.bind(view, bindingComponent);
            case R.layout.activity_alter_read_exp:
                return AlterReadExpBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_school:
                return AlterSchoolBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_status:
                return AlterStatusBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_user_name:
                return AlterUserNameBinding.bind(view, bindingComponent);
            case R.layout.activity_find_psw_01:
                return FindPsw01Binding.bind(view, bindingComponent);
            case R.layout.activity_find_psw_02:
                return FindPsw02Binding.bind(view, bindingComponent);
            case R.layout.activity_find_psw_03:
                return FindPsw03Binding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_register2:
                return Register2Binding.bind(view, bindingComponent);
            case R.layout.activity_register3:
                return Register3Binding.bind(view, bindingComponent);
            case R.layout.activity_register4:
                return Register4Binding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return RegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_simple_info:
                return SimpleInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return SplashBinding.bind(view, bindingComponent);
            case R.layout.activity_third_login_bind_phone:
                return ThirdLoginBindPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_user_base_info:
                return UserBaseInfoBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * The layout id named by a root tag "layout/<name>_0", or 0.
     */
    int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_alter_gender_0":
                return R.layout.activity_alter_gender;
            case "layout/activity_alter_grade_0":
                return R.layout.activity_alter_grade;
            case "layout/activity_alter_phone1_0":
                return R.layout.activity_alter_phone1;
            case "layout/activity_alter_phone2_0":
                return R.layout.activity_alter_phone2;
            case "layout/activity_alter_phone3_0":
                return R.layout.activity_alter_phone3;
            case "layout/activity_alter_psw1_0":
                return R.layout.activity_alter_psw1;
            case "layout/activity_alter_psw2_0":
                return R.layout.activity_alter_psw2;
            case "layout/activity_alter_read_exp_0":
                return R.layout.activity_alter_read_exp;
            case "layout/activity_alter_school_0":
                return R.layout.activity_alter_school;
            case "layout/activity_alter_status_0":
                return R.layout.activity_alter_status;
            case "layout/activity_alter_user_name_0":
                return R.layout.activity_alter_user_name;
            case "layout/activity_find_psw_01_0":
                return R.layout.activity_find_psw_01;
            case "layout/activity_find_psw_02_0":
                return R.layout.activity_find_psw_02;
            case "layout/activity_find_psw_03_0":
                return R.layout.activity_find_psw_03;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_register2_0":
                return R.layout.activity_register2;
            case "layout/activity_register3_0":
                return R.layout.activity_register3;
            case "layout/activity_register4_0":
                return R.layout.activity_register4;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_simple_info_0":
                return R.layout.activity_simple_info;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_third_login_bind_phone_0":
                return R.layout.activity_third_login_bind_phone;
            case "layout/activity_user_base_info_0":
                return R.layout.activity_user_base_info;
        }
        return 0;
    }
}
