/*
 * Shows three tabs of FragmentTypeNews, each built with its own category code, in a ViewPager tied
 * to a TabLayout. The tab titles sit in a separate list that pairs with the fragments by index.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentHomeSeeShanxiBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:看陕西的央媒、外省、网媒新闻
 */

public class HomeSeeSXFragment extends BaseFragment {

    FragmentHomeSeeShanxiBinding binding;


    /**
     * Parallel to homes: the entry at index i is the page whose tab title is homes.get(i).
     */
    private List<Fragment> fragments;
    public List<String> homes;
    //适配器
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_see_shanxi, container, false);
        intitAdapter();
        return binding.getRoot();
    }

    /**
     * 适配器
     */
    private void intitAdapter() {
        fragments = new ArrayList<>();
        homes = new ArrayList<>();
        fragments.add(FragmentTypeNews.newInstance("A01A15A02"));
        fragments.add(FragmentTypeNews.newInstance("A01A15A03"));
        fragments.add(FragmentTypeNews.newInstance("A01A15A04"));
        homes.add("央媒");
        homes.add("外省");
        homes.add("网媒");
        // A limit of 3 with only three pages keeps every page alive once the ViewPager has built
        // it.
        binding.vpSeeShanxi.setOffscreenPageLimit(3);
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());
        binding.vpSeeShanxi.setAdapter(tabFragmentAdapter);
        // Runs after setAdapter, so the tab layout has pages to build its tabs from.
        binding.tabSeeShanxi.setupWithViewPager(binding.vpSeeShanxi);
        // Unselected tabs use black_font and the selected tab uses personal_bg.
        binding.tabSeeShanxi.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
    }

    /**
     * Does nothing, because this fragment fetches no data itself.
     */
    @Override
    protected void lazyLoadData() {

    }

}
