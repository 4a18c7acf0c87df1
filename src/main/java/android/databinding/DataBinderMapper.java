/*
 * Maps a layout resource id to the binding class for that layout and binds an already-inflated
 * view with it. getDataBinder switches on R.layout constants, which must be compile-time constants
 * to serve as case labels. Each branch calls that binding's static bind(view, component). Matching
 * is by value, so the order of the cases does not matter; for example, activity_register after
 * activity_register4 has no effect. A layout id that is not listed returns null instead of
 * throwing.
 */
package android.databinding;

import android.view.View;

import com.dormera.teacher.R;
import com.dormera.teacher.binding.*;

/**
 * The layout-to-binding table a data-binding compiler generates for the app: one entry per
 * binding class in com.dormera.teacher.binding.
 */
class DataBinderMapper {

    /**
     * The view must already be inflated from layoutId. bindingComponent goes unchanged to
     * whichever bind method the id selects.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case pairs one layout with one binding class, so a layout that gets a binding needs
        // its own case here to be found.
        switch (layoutId) {
            case R.layout.activity_alter_gender:
                // For example, R.layout.activity_alter_gender yields an AlterGenderBinding
                // attached to the given view.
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
        // Callers must be ready for null whenever the id is not one of the layouts listed above.
        return null;
    }
}
