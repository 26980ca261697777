/*
 * Inflates the integrity layout through data binding and shows it as is, since lazyLoadData loads
 * no data.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentIntegrityBinding;

public class IntegrityFragment extends BaseFragment {


    FragmentIntegrityBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_integrity, container, false);
        return binding.getRoot();
    }

    /**
     * Left empty, so this screen shows only what its layout declares.
     */
    @Override
    protected void lazyLoadData() {


    }
}
