package com.seltano.sxczapp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.util.ActivityManager;

/**
 * Base of the app's screens: the context and HTTP fields, status-bar helpers, fragment switching
 * and starting screens with extras. Every screen is tracked by ActivityManager from onCreate to
 * onDestroy, so ActivityManager.finishAll closes them all.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * This activity.
     */
    protected Context mContext;
    /**
     * Ready right after super.onCreate.
     */
    protected FinalOkGo finalOkGo;
    /**
     * The fragment switchFragment showed last.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        finalOkGo = new FinalOkGo(this);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Lets the layout draw under a transparent status bar, and pads the top of rootView by the
     * status bar's height so its content starts below the bar while its background fills it.
     */
    protected void setImmersiveStatusBar(View rootView) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // No drawing under the status bar before KitKat, so no padding either.
            return;
        }
        if (rootView != null) {
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + getStatusBarHeight(),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
    }

    /**
     * Paints the status bar in color. With fitsSystemWindows the content starts below the bar;
     * without it the content is drawn under the bar.
     */
    protected void setImmersiveStatusBar(boolean fitsSystemWindows, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = isLightColor(color) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /**
     * Paints the status bar in color above the content, with dark icons on a light color.
     */
    protected void setColorStatusBar(int color) {
        setImmersiveStatusBar(true, color);
    }

    /**
     * Shows fragment in the container and hides the one shown before. A fragment is added the
     * first time and only shown after that, so each keeps its views and state.
     */
    protected void switchFragment(int containerId, Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Run now, so a quick second switch sees the fragment as added.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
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

    private int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
