/*
 * Hosts three child fragments, BookPaperTouFragment, NewspaperFragment and BookFragment, as
 * swipeable pages under a tab strip. intitAdapter pairs each fragment with a tab title by list
 * position and gives both lists to TabFragmentAdapter, which the ViewPager and the TabLayout then
 * share.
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
import com.seltano.sxczapp.databinding.FragmentBookPaperBinding;

import java.util.ArrayList;
import java.util.List;

public class BookPaperFragment extends BaseFragment {

    private FragmentBookPaperBinding binding;
    private TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> homes = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_book_paper,container,false);
        intitAdapter();
        return binding.getRoot();
    }

    private void intitAdapter() {
        binding.llTitle.llCount.setVisibility(View.GONE);
        // onCreateView can run again when the view is recreated, and clearing first keeps pages
        // and tabs from being added a second time.
        fragments.clear();
        homes.clear();
        fragments.add(new BookPaperTouFragment());
        fragments.add(new NewspaperFragment());
        fragments.add(new BookFragment());
        homes.add("头版");
        homes.add("报纸");
        homes.add("杂志");
        tabFragmentAdapter = new TabFragmentAdapter(fragments,homes,getChildFragmentManager(),getActivity());
        binding.vpBookParper.setAdapter(tabFragmentAdapter);
        binding.tabBookParper.setupWithViewPager(binding.vpBookParper);
        // With three pages, a limit of 3 keeps each page's fragment alive once created, so
        // switching tabs does not rebuild them or their loaded lists.
        binding.vpBookParper.setOffscreenPageLimit(3);
        // Unselected tabs use white and the selected tab uses personal_bg.
        binding.tabBookParper.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.personal_bg));
    }

    /**
     * Left empty because each child page loads its own data.
     */
    @Override
    protected void lazyLoadData() {

    }
}
