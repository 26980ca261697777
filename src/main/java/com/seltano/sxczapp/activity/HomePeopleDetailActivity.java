/*
 * Shows a person's header (name, position text, avatar) from intent extras, with two tabs below
 * it: related news looked up by id, and a profile built from the forHistory and intro extras.
 * onCreate calls setData, which stores the intent, before initAdapter, which reads the fragment
 * arguments from it. reflex reshapes the tabs of a given TabLayout after layout by reading each
 * tab's private text view and sizing the tab to it.
 */
package com.seltano.sxczapp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.util.ScreenUtils;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.PeopleDetailBean;
import com.seltano.sxczapp.databinding.ActivityHomePeopleDetailBinding;
import com.seltano.sxczapp.fragment.home.people.PersonalProfileFragment;
import com.seltano.sxczapp.fragment.home.people.RelatedNewsFragment;
import com.seltano.sxczapp.util.GlideUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 人物详情
 */
public class HomePeopleDetailActivity extends BaseActivity {
    ActivityHomePeopleDetailBinding binding;
    BaseQuickAdapter<PeopleDetailBean.PeopleDetailData, BaseViewHolder> adapter;
    List<PeopleDetailBean.PeopleDetailData> list;
    private TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Holds getIntent() so initAdapter can read the id, forHistory and intro extras.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_people_detail);
        setImmersiveStatusBar(binding.llPeople);//沉浸式
        // setData must run before initAdapter, which reads intent.
        list = new ArrayList<>();
        setData();
        initAdapter();

    }

    /**
     * 传入参数
     */
    private void setData() {
        intent = getIntent();
        String name = intent.getStringExtra("name");
        String present = intent.getStringExtra("present");
        String headUrl = intent.getStringExtra("head_url");
        binding.tvName.setText(name);
        binding.tvZhiwu.setText(present);
        GlideUtil.intoDefault(mContext,headUrl,binding.ivHead, null);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        // Fragment order matches titleList order: index 0 is related news, index 1 the profile.
        fragmentList.add(RelatedNewsFragment.newInstance(intent.getStringExtra("id")));
        fragmentList.add(PersonalProfileFragment.newInstance(intent.getStringExtra("forHistory"), intent.getStringExtra("intro")));
        titleList.add("相关新闻");
        titleList.add("个人简介");
        tabFragmentAdapter = new TabFragmentAdapter(fragmentList, titleList, getSupportFragmentManager(), this);
        binding.vpVipSelf.setAdapter(tabFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles; the colours are
        // normal text, then selected text.
        binding.tabSelf.setupWithViewPager(binding.vpVipSelf);
        binding.tabSelf.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
    }

    public void reflex(final TabLayout tabLayout) {
        // 自定义margin的多少
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // The margin is 50dp on each side of every tab, converted to pixels once
                    // before the loop.
                    int dp50 = ScreenUtils.dip2px(tabLayout.getContext(), 50.0F);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // 拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The text view is a private field of the tab view class, so it is read by
                        // reflection; a missing field or denied access ends the loop at that tab
                        // and is only printed.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab is exactly as wide as its text.
                        tabView.setPadding(0, 0, 0, 0);
                        // 测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet; measure(0, 0)
                        // passes unspecified specs, so getMeasuredWidth gives the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        // 设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // E.g. a 120px title gets a 120px tab with 50dp on both sides, so
                        // neighbouring tabs end up 100dp apart.
                        params.width = width;
                        params.leftMargin = dp50;
                        params.rightMargin = dp50;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
