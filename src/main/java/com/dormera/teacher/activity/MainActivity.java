/*
 * Hosts three tab fragments in one container and shows one at a time. Tab clicks go through
 * onClick to switchTab, which hides every fragment created so far, then adds the chosen one on
 * first use or shows it, and moves the selected state between buttons. The tab index is saved with
 * the instance state, and the fragments are found again by tag after recreation. The activity also
 * reacts to login and session-expiry events from EventBus, starts a version check on creation, and
 * needs two back presses within two seconds to exit.
 */
package com.dormera.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.bean.event.SessionFailEvent;
import com.dormera.teacher.bean.event.UserLoginMsg;
import com.dormera.teacher.fragment.CaseDemoFragment;
import com.dormera.teacher.fragment.MessageFragment;
import com.dormera.teacher.fragment.MineFragment;
import com.dormera.teacher.presenter.SettingPresenter;
import com.dormera.teacher.mvp.view.ApkUpdateView;
import com.dormera.teacher.util.AppUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements ApkUpdateView{

    SettingPresenter versionChecker;

    MessageFragment messageFragment = null;

    CaseDemoFragment caseDemoFragment = null;

    MineFragment mineFragment = null;

    /**
     * Tags under which each fragment is added, indexed by tab; onCreate looks the fragments up by
     * these tags after a restore, so switchTab shows them instead of adding duplicates.
     */
    static final String[] fragmentTags = { "msgFrag", "caseFrag", "mineFrag"};


    private Button[] tabButtons;
    private int currentTab = 0;
    private final String preSelectKey = "pre_select";
    private long lastBackPressTime;
    /**
     * When true, switchTab runs its fragment transaction even if the index equals currentTab;
     * onCreate sets it so the first call with the default tab 0 still adds a fragment.
     */
    private boolean needsTabRefresh = false;
    FragmentManager fragmentManager = null;

    public static Intent getCallingIntent(Context context, Serializable serializable) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(true);
        needsTabRefresh = true;

        fragmentManager = getSupportFragmentManager();

        // Only on recreation: restore the tab and take back the fragments the FragmentManager
        // kept, so they are hidden and shown rather than added again.
        if (savedInstanceState != null) {

            currentTab = savedInstanceState.getInt(preSelectKey, currentTab);

            messageFragment = (MessageFragment) fragmentManager.findFragmentByTag(fragmentTags[0]);
            caseDemoFragment = (CaseDemoFragment) fragmentManager.findFragmentByTag(fragmentTags[1]);
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(fragmentTags[2]);
        }
        initTabButtons();
        switchTab(currentTab);

        // The presenter gets this activity as its ApkUpdateView, so results can come back through
        // onCheckVersionResult and showMessage.
        versionChecker = new SettingPresenter(this);
        checkAppVersion();
    }

    private void checkAppVersion() {
        versionChecker.checkVersion(getVersionName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the index is in the bundle that onCreate reads back.
        outState.putInt(preSelectKey, currentTab);
        super.onSaveInstanceState(outState);
    }

    private void initTabButtons() {
        tabButtons = new Button[3];
        tabButtons[0] = (Button) findViewById(R.id.btn_msg);
        tabButtons[1] = (Button) findViewById(R.id.btn_case);
        tabButtons[2] = (Button) findViewById(R.id.btn_mine);
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({ R.id.btn_msg, R.id.btn_case, R.id.btn_mine })
    public void onClick(View view) {

        int index;
        switch (view.getId()) {

            case R.id.btn_msg:
                index = 0;
                break;
            case R.id.btn_case:
                index = 1;
                break;
            case R.id.btn_mine:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        switchTab(index);
    }

    @Subscribe
    public void onEventMainThread(UserLoginMsg msg) {
        if(msg!=null){
            // Goes back to tab 0; since needsTabRefresh is false by then, switchTab only updates
            // the buttons when tab 0 is already showing.
            initFirstFragment();
        }
    }

    @Subscribe
    public void onEventMainThread(SessionFailEvent event){
        if(event!=null){
            showToast("登录失效，请重新登录");
            startActivityForResult(new Intent(this,LoginActivity.class),104);
        }
    }

    public void initFirstFragment() {

        switchTab(0);

    }

    /**
     * Expects index 0 to 2. Example: on tab 0, tapping the third button gives index 2; the
     * transaction hides messageFragment, adds a new MineFragment under tag "mineFrag" (or shows
     * the existing one) and commits, then button 0 is deselected and button 2 selected. Tapping
     * the current tab again skips the transaction and only refreshes the button state.
     */
    private void switchTab(int index) {

        if (currentTab != index || needsTabRefresh) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAllFragments(transaction);
            switch (index) {

                case 0:

                    if (messageFragment == null) {

                        messageFragment = new MessageFragment();
                        transaction.add(R.id.fragment_container, messageFragment, fragmentTags[index]);

                    } else {
                        transaction.show(messageFragment);
                    }

                    break;
                case 1:

                    if(caseDemoFragment == null) {

                        caseDemoFragment = new CaseDemoFragment();
                        transaction.add(R.id.fragment_container, caseDemoFragment, fragmentTags[index]);

                    } else {
                        transaction.show(caseDemoFragment);
                    }

                    break;
                case 2:

                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.fragment_container, mineFragment, fragmentTags[index]);
                    } else{
                        transaction.show(mineFragment);
                    }

                    break;
            }

            transaction.commit();
        }

        // Must run before currentTab changes, because updateTabSelection deselects the button of
        // the previous tab held in currentTab.
        updateTabSelection(index);
        currentTab = index;
        needsTabRefresh = false;
    }

    private void hideAllFragments(FragmentTransaction transaction) {

        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }

        if (caseDemoFragment != null) {
            transaction.hide(caseDemoFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    private void updateTabSelection(int index) {

        if (currentTab < 0) {
            currentTab = 0;
        }

        tabButtons[currentTab].setSelected(false);
        tabButtons[index].setSelected(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }

            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onCheckVersionResult(ApkUpdateBean versionBean) {
        int result = AppUtils.compareVersion(versionBean.versionName, getVersionName());
        if(result > 0 ){
            navigator.navigateToUpdateActivity(this, versionBean);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Falls back to "1.0" when reading the installed version throws, so the version check still
     * gets a value.
     */
    private String getVersionName(){
        String version = "1.0";
        try {
            version = AppUtils.getPhoneInfo(this, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
