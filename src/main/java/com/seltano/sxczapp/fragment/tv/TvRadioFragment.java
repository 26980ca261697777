/*
 * Hosts a TV tab and a radio tab in a ViewPager linked to a TabLayout. Once the tabs are laid out,
 * it uses reflection to size each tab to its text, so the indicator line matches the text width,
 * with fixed side margins. Both a tab tap and a page change post a sticky EventBus command to stop
 * the player of the page being left. The TV page answers stop-tv; radio receives stop-radio.
 */
package com.seltano.sxczapp.fragment.tv;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.util.ScreenUtils;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.databinding.FragmentTvBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  电视、广播 tab分类
 */
public class TvRadioFragment extends BaseFragment {

    FragmentTvBinding binding;
    //fragment数据
    private List<Fragment> fragments = new ArrayList<>();
    //标题
    private List<String> homes = new ArrayList<>();
    //Fragment适配器
    private TabFragmentAdapter tabFragmentAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv, container, false);
        intitAdapter();
        return binding.getRoot();
    }

    private void intitAdapter() {
        // The count view inside the title bar is hidden for this screen.
        binding.llTitle.llCount.setVisibility(View.GONE);
        // Clearing first keeps the lists from doubling when the view is created again.
        fragments.clear();
        homes.clear();
        fragments.add(new WatchTvFragment());
        fragments.add(new RadioFragment());
        homes.add("电视");
        homes.add("广播");
        // Uses the child fragment manager so the two pages belong to this fragment and not to the
        // activity.
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());

        binding.vpTvRadio.setAdapter(tabFragmentAdapter);
        binding.tabTvRadio.setupWithViewPager(binding.vpTvRadio);
        //标签文字颜色
        binding.tabTvRadio.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.personal_bg));
        // With two pages a limit of two keeps both alive, so switching tabs does not destroy
        // either page.
        binding.vpTvRadio.setOffscreenPageLimit(homes.size());
        reflex(binding.tabTvRadio);
        // A swipe to the other page stops the player of the page left, as a tab tap does.
        binding.vpTvRadio.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is TV and stops radio, and page 1 is radio and stops TV; a tap that also
                // changes page posts one command from each place.
                EventBus.getDefault().postSticky(new EventBean(position == 0 ? "stop-radio" : "stop-tv", ""));
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    //反射更改标题中间距

    /***
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until the TabLayout has been laid out, so the tab views
                // exist and may already have widths.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // Sixty dp in pixels, for example 120 px on a screen where one dp is two
                    // pixels.
                    int dp60 = ScreenUtils.dip2px(tabLayout.getContext(), 60);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        final int finalI = i;
                        tabView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (finalI) {
                                    case 0:
                                        EventBus.getDefault().postSticky(new EventBean("stop-radio", ""));
                                        break;
                                    case 1:
                                        EventBus.getDefault().postSticky(new EventBean("stop-tv", ""));
                                        break;
                                }
                            }
                        });

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The text field is private to the tab view, so access must be opened
                        // before it can be read.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is removed so the tab's width comes only from its text width and
                        // the margins below.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();

                        // Before layout the width is 0; measuring with 0, an unspecified spec,
                        // gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为60dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        // Example: text 80 px wide at 120 px margins takes 320 px in the strip,
                        // and the indicator spans only the 80 px.
                        params.width = width;

                        params.leftMargin = dp60;
                        params.rightMargin = dp60;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Either exception ends the loop, so that tab and the tabs after it keep their
                    // default size.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
