/*
 * Nested tab container with two pages, NewsTouTiaoFragment and NewsTouTiaoShenFragment, shown as
 * the first page of BookPaperFragment. initData builds the page list and the title list in
 * matching order and binds them through TabFragmentAdapter to the ViewPager and its TabLayout.
 */
package com.seltano.sxczapp.fragment.paper;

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
import com.seltano.sxczapp.databinding.FragmentBookPaperTouBinding;

import java.util.ArrayList;
import java.util.List;

public class BookPaperTouFragment extends BaseFragment {
    FragmentBookPaperTouBinding binding;
    private TabFragmentAdapter tabFragmentAdapter;
    private List<String> homes = new ArrayList<>();
    private List<Fragment> fList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater,R.layout.fragment_book_paper_tou, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Cleared first because onCreateView can run again for the same instance, and without this
        // both pages and tabs would be duplicated.
        fList.clear();
        homes.clear();
        fList.add(NewsTouTiaoFragment.newInstance("1"));
        fList.add(new NewsTouTiaoShenFragment());
        homes.add("央报");
        homes.add("省报");
        tabFragmentAdapter = new TabFragmentAdapter(fList,homes,getChildFragmentManager(),getActivity());
        binding.vpBookTou.setAdapter(tabFragmentAdapter);
        binding.tabBookTou.setupWithViewPager(binding.vpBookTou);
        // Unselected tabs use black_font and the selected tab uses personal_bg.
        binding.tabBookTou.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
    }

    @Override
    protected void lazyLoadData() {

    }
}
