/*
 * Shows the VIP user's avatar, name and position, taken from the vip_User JSON that KnowFragment
 * caches. Below them are two tabs of news lists, keyed "1" and "collect". The header is filled
 * when the view is created, and again each time the fragment resumes while marked visible, so a
 * profile rewritten in the meantime shows up. setUserVisibleHint forwards ViewPager visibility
 * changes into onResume and onPause, so switching pages also refreshes the header. The reflex
 * helper trims each tab to its text width plus 50dp margins after layout.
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
import com.seltano.sxczapp.databinding.FragmentSelfBinding;
import com.seltano.sxczapp.fragment.home.FragmentVipNews;
import com.seltano.sxczapp.httpModule.util.GsonUtil;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SpUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SelfFragment extends BaseFragment {
    FragmentSelfBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> homes = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self, container, false);
        
        initData();
        intitAdapter();

        return binding.getRoot();
    }


    /**
     * Becoming visible calls onResume only once the fragment is already resumed, so a hint that
     * arrives before the view exists does not reach initData. Becoming invisible calls onPause at
     * once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {   //设置当前Fragment为Visible状态且已经初始化之后；
            onResume();
        } else if (!isVisibleToUser) {  //设置为不可见状态 ；
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint check keeps a page that is off screen in the ViewPager from reloading its
        // header when the activity resumes.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Parses the vip_User JSON into a VipUser and binds its avatar, name and position. That JSON
     * is written by the login-user request in KnowFragment for VIP users only.
     */
    private void initData() {

        UserBean.VipUser user = GsonUtil.getInstance().fromJson(SpUtil.getString("vip_User"), UserBean.VipUser.class);
        GlideUtil.intoDefault(mContext, user.getHeadImg(), binding.ivHead, null);
        binding.tvName.setText(user.getName());
        binding.tvZhiwu.setText(user.getPresent());
    }

    /**
     * Each of the two titles labels the page at the same index. No off-screen limit is set here.
     */
    private void intitAdapter() {
        fragments.clear();
        homes.clear();
        fragments.add(FragmentVipNews.newInstance("1"));//专属资讯
        fragments.add(FragmentVipNews.newInstance("collect"));//收藏

        homes.add("专属资讯");
        homes.add("收藏");

        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());

        binding.vpVipSelf.setAdapter(tabFragmentAdapter);
        binding.tabSelf.setupWithViewPager(binding.vpVipSelf);
        binding.tabSelf.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));

        // Called after setupWithViewPager, so the tab views it resizes already exist. The resizing
        // itself waits for layout through post.
        reflex(binding.tabSelf);
    }

    /**
     * The tab strip is the TabLayout's first child. For each tab, the private text view field is
     * read by reflection, the padding is removed, and the tab's width is set to the text width
     * with 50dp margins. A missing field or denied access is printed, and the loop stops, leaving
     * the later tabs at their default size.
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
                        // Before the first layout, getWidth returns 0, so the text is measured
                        // unconstrained to get a usable width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: a 100px label at a density of 2 gives a 100px tab with 100px
                        // margins on both sides.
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
