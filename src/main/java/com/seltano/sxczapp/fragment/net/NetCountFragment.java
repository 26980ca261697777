/*
 * Builds a three-page tabbed pager holding a paged news list, a web page and a filtered image
 * grid. onCreateView inflates the binding first and then calls intitAdapter, which reads that
 * binding, so the order matters. lazyLoadData does nothing here; the child pages load their own
 * data.
 */
package com.seltano.sxczapp.fragment.net;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentNetCountBinding;
import com.seltano.sxczapp.fragment.home.HtmlFragment;

import java.util.ArrayList;
import java.util.List;

public class NetCountFragment extends BaseFragment {

    /**
     * fragments and homes are parallel lists: the title at index i of homes labels the page at
     * index i of fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> homes = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;
    private FragmentNetCountBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_count, container, false);
        intitAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void intitAdapter() {
        binding.llTitle.llCount.setVisibility(View.GONE);
        // Both lists are fields that outlive the view, and onCreateView runs again whenever the
        // view is recreated. Without these clears a second pass would leave six pages and six
        // titles.
        fragments.clear();
        homes.clear();
        fragments.add(new NetListFragment());
        // The web page is built through HtmlFragment.newInstance with a fixed address. The other
        // two pages use plain constructors and take no arguments.
        fragments.add(HtmlFragment.newInstance("https://www.xuexi.cn/"));
        fragments.add(new NetOldFragment());
        homes.add("热点");
        homes.add("学习强国");
        homes.add("网媒");
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());
        binding.vpBookNet.setAdapter(tabFragmentAdapter);
        binding.tabBookNet.setupWithViewPager(binding.vpBookNet);
        // The limit equals the page count, 3, which covers the two pages beside any position.
        // Every page stays alive, so switching tabs does not rebuild or reload a child.
        binding.vpBookNet.setOffscreenPageLimit(homes.size());
        // The first color is for unselected tab text and the second is for the selected tab.
        binding.tabBookNet.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.personal_bg));
    }
}
