/*
 * Shows the tag from newInstance as the page title and loads no data.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentHomeNewsBinding;

public class HomeNewsFragment extends BaseFragment {

    FragmentHomeNewsBinding binding;

    public static HomeNewsFragment newInstance(String tag) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_news,container,false);
        // Arguments must have come from newInstance; with no arguments getArguments returns null
        // here.
        String tag = getArguments().getString("tag");
        binding.tvTitle.setText(tag);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }
}
