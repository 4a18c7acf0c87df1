/*
 * Shows the teacher's reviews on three swipeable pages: awaiting review, reviewed and refunded
 * essays. The tab strip and the ViewPager follow each other in both directions, a tab selection
 * moving the pager and a page change moving the tab. The three fragments are created up front and
 * handed out by the pager adapter, and the page opened first comes from the "type" intent extra.
 */
package com.dormera.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.fragment.BackMoneyFragment;
import com.dormera.teacher.fragment.BaseFragment;
import com.dormera.teacher.fragment.CommentedFragment;
import com.dormera.teacher.fragment.UnCommentFragment;
import com.dormera.teacher.widget.CommonTabLayout;
import com.dormera.teacher.widget.CustomTabEntity;
import com.dormera.teacher.widget.OnTabSelectListener;
import com.dormera.teacher.widget.TabEntity;

import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity{
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.orderListCommonTab)
    CommonTabLayout orderListCommonTab;

    @Bind(R.id.orderListViewPager)
    ViewPager orderListViewPager;

    /**
     * Page titles in page order; their count sets both the number of tabs and getCount, so a new
     * title also needs a case in getItem.
     */
    String[] tabTitles = {"待点评", "已点评", "退款作文"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    MyCommentPagerAdapter pagerAdapter;

    UnCommentFragment unCommentFragment;
    CommentedFragment commentedFragment;
    BackMoneyFragment backMoneyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        initViews();
    }

    private void initViews() {

        pagerAdapter = new MyCommentPagerAdapter(getSupportFragmentManager());
        tv_title.setText("我的点评");

        // One tab entry per title, built before setTabData so the strip receives all three tabs at
        // once.
        for (int i = 0; i < tabTitles.length; i++){
            tabEntities.add(new TabEntity(tabTitles[i],0,0));
        }

        orderListCommonTab.setTabData(tabEntities);
        // Fragments are created before the adapter is attached, so getItem normally returns these
        // instances instead of building new ones.
        initFragments();
        orderListViewPager.setAdapter(pagerAdapter);

        orderListCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderListViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        orderListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderListCommonTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the page given by the "type" extra, defaulting to 0; for example type 1 starts on
        // the reviewed page. The page-change listener is added before this call, so the tab strip
        // can follow the selected page.
        orderListViewPager.setCurrentItem(getIntent().getIntExtra("type",0));
    }

    @Override
    protected void initLayout() {

    }

    private void initFragments(){

        unCommentFragment = UnCommentFragment.newInstance(null);
        commentedFragment = CommentedFragment.newInstance(null);
        backMoneyFragment = BackMoneyFragment.newInstance(null);

    }

    /**
     * FragmentPagerAdapter asks getItem only for positions whose fragment the FragmentManager does
     * not already hold. getItem reuses the field for that position and creates it again only if it
     * is null; positions outside 0 to 2 return null.
     */
    private class MyCommentPagerAdapter extends FragmentPagerAdapter {

        public MyCommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment = null;

            switch (position){

                case 0:

                    if(unCommentFragment == null){

                        unCommentFragment = UnCommentFragment.newInstance(null);

                    }

                    fragment = unCommentFragment;

                    break;

                case 1:

                    if(commentedFragment == null){

                        commentedFragment = CommentedFragment.newInstance(null);

                    }

                    fragment = commentedFragment;

                    break;

                case 2:

                    if(backMoneyFragment == null){

                        backMoneyFragment = BackMoneyFragment.newInstance(null);

                    }

                    fragment = backMoneyFragment;

                    break;

            }

            return fragment;
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

        }
    }
}
