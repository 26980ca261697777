/*
 * Shows two text values given at creation. newInstance stores them in the arguments Bundle, and
 * onCreateView inflates the layout and copies them into the tvJianjie and tvHistory views.
 */
package com.seltano.sxczapp.fragment.home.people;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.databinding.FragmentPersonalProfileBinding;

public class PersonalProfileFragment extends BaseFragment {

    FragmentPersonalProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_profile, container, false);
        // setData uses binding and the arguments, so it can only run after the inflate above, and
        // the fragment must be built through newInstance. A missing key gives null, which TextView
        // shows as empty text.
        setData();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * forHistory and intro are stored under their own names, the keys setData reads back.
     */
    public static PersonalProfileFragment newInstance(String forHistory, String intro) {
        PersonalProfileFragment fragment = new PersonalProfileFragment();
        Bundle args = new Bundle();
        args.putString("forHistory" , forHistory);
        args.putString("intro" , intro);
        fragment.setArguments(args);
        return fragment;
    }

    public void setData(){
        binding.tvJianjie.setText(getArguments().getString("intro"));
        binding.tvHistory.setText(getArguments().getString("forHistory"));
    }
}
