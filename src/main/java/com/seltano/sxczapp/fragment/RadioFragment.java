/*
 * Inflates the radio layout through data binding and returns its root view as this fragment's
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
import com.seltano.sxczapp.databinding.FragmentRadioBinding;

public class RadioFragment extends BaseFragment {

    /**
     * Set in onCreateView and null before it, so layout views can only be reached through it after
     * inflation.
     */
    FragmentRadioBinding binding;

    public RadioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio, container, false);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }
}
