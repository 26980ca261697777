/*
 * Builds a three-page tabbed screen: a live page, then two play pages, each created with a
 * category code and a label. The pages sit in a ViewPager that is linked to a TabLayout. Pages and
 * titles are kept in two parallel lists that the adapter receives together, so index i of one list
 * goes with index i of the other. Both lists must stay the same length and order.
 */
package com.seltano.sxczapp.fragment.tv;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentWatchTvBinding;

import java.util.ArrayList;
import java.util.List;

public class WatchTvFragment extends BaseFragment {
    FragmentWatchTvBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> homes = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;
    private String title;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_watch_tv, container, false);
        intitAdapter();

        return binding.getRoot();
    }



    /**
     * Both lists are cleared first, so a second call rebuilds three pages instead of appending
     * three more.
     */
    private void intitAdapter() {
        fragments.clear();
        homes.clear();
        fragments.add(new TvLiveFragment());
        fragments.add(TvPlayFragment.newInstance("A11A07A01", "新闻"));
        fragments.add(TvPlayFragment.newInstance("A11A07A02", "联播头条"));


        homes.add("直播");
        homes.add("新闻");
        homes.add("联播头条");

        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());

        binding.vpTvWatch.setAdapter(tabFragmentAdapter);
        binding.tabTvWatch.setupWithViewPager(binding.vpTvWatch);
        binding.tabTvWatch.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));

        // With three pages, a limit of 3 keeps every page alive off screen, so switching tabs does
        // not recreate them.
        binding.vpTvWatch.setOffscreenPageLimit(3);

    }

    @Override
    protected void lazyLoadData() {

    }
}
