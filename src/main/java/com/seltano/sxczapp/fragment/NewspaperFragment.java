/*
 * Inflates the newspaper layout through data binding and returns its root view as this fragment's
 * content.
 */
package com.seltano.sxczapp.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentNewspaperBinding;

public class NewspaperFragment extends BaseFragment {

    /**
     * Holds the generated binding so code run after onCreateView can reach the layout's views; it
     * is null until onCreateView has run.
     */
    FragmentNewspaperBinding binding;

    public NewspaperFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false attach flag leaves adding the view to the container to the fragment framework,
        // which attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_newspaper,container,false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {

    }

    @Override
    protected void lazyLoadData() {

    }
}
