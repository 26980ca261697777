/*
 * Builds a three-tab news pager: each page is a FragmentTypeNews for one category code, and each
 * tab shows the label at the same index in homes. No data is loaded here; lazyLoadData is empty
 * because each page fetches its own news.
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
import com.seltano.sxczapp.databinding.FragmentHomeJdBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeJDFragment extends BaseFragment {

    FragmentHomeJdBinding binding;
    TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragments;
    public List<String> homes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_jd,container,false);
        intitAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void intitAdapter() {

        fragments = new ArrayList<Fragment>();
        homes = new ArrayList<String>();

        // Pages and titles are matched by index, so the order of these three adds must match the
        // order of the three titles below.
        fragments.add(FragmentTypeNews.newInstance("A01A14A03"));
        fragments.add(FragmentTypeNews.newInstance("A01A14A02"));
        fragments.add(FragmentTypeNews.newInstance("A01A14A01"));

        homes.add("本省");
        homes.add("国内");
        homes.add("国际");

        // Three pages have at most two neighbours, so a limit of 3 keeps every page alive and none
        // is rebuilt while swiping.
        binding.vpJd.setOffscreenPageLimit(3);
        // The pages are nested inside this fragment, so they use the child fragment manager.
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(),getActivity());
        binding.vpJd.setAdapter(tabFragmentAdapter);
        binding.tabJd.setupWithViewPager(binding.vpJd);
        // Unselected tabs use black_font and the selected tab uses personal_bg.
        binding.tabJd.setTabTextColors(getResources().getColor(R.color.black_font),
                getResources().getColor(R.color.personal_bg));
    }
}
