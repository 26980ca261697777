/*
 * Builds the VIP screen: a title bar without a back button, over four tabs. The tabs are a
 * personal page and three news-list pages keyed by the category codes "2", "3" and "4". When the
 * view is created, the fragment also posts the stored user id to the login-user endpoint. On a
 * status of 1 it rewrites the cached profile keys in SpUtil, which other pages such as
 * SelfFragment read. Tab pages and titles live in parallel lists paired by index. The reflex
 * helper resizes tab views through reflection.
 */
package com.seltano.sxczapp.fragment.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.util.ScreenUtils;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.UserBean;
import com.seltano.sxczapp.databinding.FragmentHomeKnowBinding;
import com.seltano.sxczapp.fragment.home.FragmentVipNews;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.GsonUtil;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowFragment extends BaseFragment {
    FragmentHomeKnowBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> homes = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_know, container, false);
        intitAdapter();
        updateUser();
        return binding.getRoot();
    }

    /**
     * Sends the cached user_id as userId in a POST request. The reply arrives asynchronously,
     * after intitAdapter has already set up the tabs, so the keys are rewritten only later. The
     * user's type decides which keys are overwritten.
     */
    private void updateUser() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SpUtil.getString("user_id"));

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.LOGIN_USER, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // Any status other than 1 leaves every cached key unchanged.
                if (bean.status == 1) {
                    // For a VIP user, name, avatar, intro, present and id come from the VIP
                    // record. The whole VIP record is also stored as JSON under vip_User, which
                    // SelfFragment parses. headImg still comes from the plain user record.
                    if (bean.getType() == UserUtil.VIP_TYPE) {
                        SpUtil.put("username", bean.getVipUser().getName());
                        SpUtil.put("headurl", bean.getVipUser().getHeadImg());
                        SpUtil.put("intro", bean.getVipUser().getIntro());
                        SpUtil.put("present", bean.getVipUser().getPresent());
                        SpUtil.put("user_id", bean.getVipUser().getUserId());
                        SpUtil.put("user_type", bean.getType());
                        SpUtil.put("headImg", bean.getUser().getHeadSrc());
                        SpUtil.put("vip_User", GsonUtil.beanToString(bean.getVipUser()));
                    } else {
                        SpUtil.put("username", bean.getUser().getRealname());
                        SpUtil.put("user_id", bean.getUser().getUserid());
                        SpUtil.put("headImg", bean.getUser().getHeadSrc());
                        SpUtil.put("user_type", bean.getType());
                    }

                    // Phone comes from the plain user record for both types, so that record is
                    // read even for VIP users.
                    SpUtil.put("phone", bean.getUser().getPhone());
                }
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clearing the lists first gives a rebuilt view exactly four pages. The title at index i
     * labels the page at index i.
     */
    private void intitAdapter() {
        binding.llTitle.llBack.setVisibility(View.GONE);
        binding.llTitle.tvTitle.setText("VIP专享");

        fragments.clear();
        homes.clear();
        fragments.add(new SelfFragment());
        fragments.add(FragmentVipNews.newInstance("2"));//政务动态
        fragments.add(FragmentVipNews.newInstance("3"));//政务参考
        fragments.add(FragmentVipNews.newInstance("4"));//数据定制

        homes.add("个人专区");
        homes.add("政务动态");
        homes.add("政务参考");
        homes.add("数据定制");

        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());

        binding.vpSeeKnow.setAdapter(tabFragmentAdapter);
        binding.tabKnow.setupWithViewPager(binding.vpSeeKnow);
        binding.tabKnow.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));

        // Tying the limit to the title count keeps all four pages alive off screen, and the limit
        // follows the list if a tab is added.
        binding.vpSeeKnow.setOffscreenPageLimit(homes.size());
    }

    /**
     * The work is posted so it runs after layout, when the tab views exist. For each tab view it
     * reads the private text view field by reflection and removes the tab's padding. It then sets
     * the tab's width to the text's width, with 50dp margins on each side. Both reflection
     * exceptions are caught outside the loop, so one failing tab leaves the tabs after it
     * unchanged.
     */
    public void reflex(final TabLayout tabLayout){
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp50 = ScreenUtils.dip2px(tabLayout.getContext(), 50.0F);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView)mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // asks for its unconstrained size instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: at a density of 2, dp50 is 100px, so a 120px label gives a
                        // 120px tab with 100px of margin on each side.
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

    @Override
    protected void lazyLoadData() {

    }
}
