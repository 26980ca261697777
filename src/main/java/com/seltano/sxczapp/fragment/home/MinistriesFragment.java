/*
 * Shows three tabbed child pages in a ViewPager, built in onCreateView by pairing each fragment
 * with its tab title. The TabLayout follows the pager, and lazyLoadData loads nothing.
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
import com.seltano.sxczapp.databinding.FragmentMinistriesBinding;
import com.seltano.sxczapp.fragment.home.people.PolicyFragment;

import java.util.ArrayList;
import java.util.List;

public class MinistriesFragment extends BaseFragment {

    FragmentMinistriesBinding binding;
    private List<String> homes;
    private List<Fragment> fList;
    private TabFragmentAdapter tabFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ministries, container, false);
        initData();
        return binding.getRoot();
    }


    /**
     * fList and homes are matched by index, so a page added to one list needs its title at the
     * same place in the other.
     */
    private void initData() {
        homes = new ArrayList<>();
        fList = new ArrayList<>();
        fList.add(new HomePeopleFragment());
        fList.add(new PersonnelFragment());
        fList.add(new PolicyFragment());
        homes.add("领导");
        homes.add("人事");
        homes.add("政策法规");
        // With three pages, a limit of 2 keeps every page alive from any position once it has been
        // built.
        binding.vpPolicy.setOffscreenPageLimit(2); //预加载页面数量
        // Child fragment manager, since the pages are nested in this fragment.
        tabFragmentAdapter = new TabFragmentAdapter(fList, homes, getChildFragmentManager(), getActivity());
        binding.vpPolicy.setAdapter(tabFragmentAdapter);
        binding.tabPolicy.setupWithViewPager(binding.vpPolicy);
        // The first color is for unselected tabs and the second for the selected one.
        binding.tabPolicy.setTabTextColors(getResources().getColor(R.color.black_font),
                getResources().getColor(R.color.personal_bg));
    }

    @Override
    protected void lazyLoadData() {

    }
}
