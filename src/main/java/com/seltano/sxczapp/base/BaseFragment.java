package com.seltano.sxczapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seltano.sxczapp.httpModule.request.FinalOkGo;

/**
 * Base of the app's fragments: the activity and HTTP fields, a click hook and lazy loading.
 * lazyLoadData runs once per created view, the first time that view is visible to the user: at
 * resume when already visible, or later when a ViewPager makes it the current page
 * (setUserVisibleHint) or a transaction shows it (onHiddenChanged). A fragment counts as visible
 * only when it and every parent fragment are neither hidden nor marked invisible by their pager.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * The host activity, set in onAttach (so ready in onCreateView).
     */
    protected Activity mContext;
    /**
     * Created in onAttach, so requests can be made from onCreateView on.
     */
    protected FinalOkGo finalOkGo;
    /**
     * The child fragment HomeLZFragment's switchChildeFragment showed last.
     */
    protected Fragment currentFragment;

    private boolean viewCreated;
    private boolean loaded;

    /**
     * Loads what the fragment shows; see the class comment for when it runs.
     */
    protected abstract void lazyLoadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(mContext);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    /**
     * Runs lazyLoadData if this fragment's view has not loaded yet and is visible, then gives the
     * child fragments the same chance, since they may have been waiting for this one.
     */
    private void dispatchVisible() {
        if (!viewCreated || !isVisibleToUser()) {
            return;
        }
        if (!loaded) {
            loaded = true;
            lazyLoadData();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).dispatchVisible();
                }
            }
        }
    }

    private boolean isVisibleToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Click hook for views given setOnClickListener(this); subclasses override it and call super.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Overridden by HomeLZFragment, the one fragment that switches child fragments; nothing calls
     * it on any other fragment.
     */
    protected void switchChildeFragment(int container, Fragment fragment) {
    }

    /**
     * Starts cls with bundle (may be null) as the intent's extras.
     */
    public void startActivitys(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
