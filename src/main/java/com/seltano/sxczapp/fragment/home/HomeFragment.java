/*
 * Builds the home screen's tabbed pager from the category list the server returns under code
 * "A01", and shows the device location in the header. onCreateView registers for events, starts
 * the location service and sends the category request. The response builds the pages and titles
 * and wires them to the tab strip. A "setSuccess" or "loginSuccess" event repeats the request so
 * the tabs are rebuilt. The header buttons open MyActivity, SearchActivity, HomeAddActivity or
 * LoginActivity, or a city picker whose result replaces the location text.
 */
package com.seltano.sxczapp.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.CityActivity;
import com.seltano.sxczapp.activity.HomeAddActivity;
import com.seltano.sxczapp.activity.LoginActivity;
import com.seltano.sxczapp.activity.MyActivity;
import com.seltano.sxczapp.activity.SearchActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.application.NewsApplication;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.HomeItemBean;
import com.seltano.sxczapp.databinding.FragmentHomeBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.service.LocationService;
import com.seltano.sxczapp.service.MyBDAbstractLocationListener;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    FragmentHomeBinding binding;
    /**
     * Identifies the CityActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private List<Fragment> fragments;
    private LocationService locationService;
    private MyBDAbstractLocationListener locationListener;
    TabFragmentAdapter tabFragmentAdapter;
    public List<String> homes;
    List<HomeItemBean.HomeItemData> homeItemDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The check avoids registering twice when the view is created again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initXunFei();
        initListener();
        getData();

        binding.llLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CityActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initXunFei() {
    }


    private void initListener() {
        //        获取地图位置
        locationService = NewsApplication.locationService;
        // The listener is given tvLocation, so location results land in that text view.
        locationListener = new MyBDAbstractLocationListener(binding.tvLocation);
        locationService.registerListener(locationListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        // All three clicks are handled in onClick below.
        binding.llRight.setOnClickListener(this);
        binding.llSpeak.setOnClickListener(this);
        binding.llAddTitle.setOnClickListener(this);

    }


    /**
     * With no threadMode given, EventBus delivers on the thread that posted the event. Only the
     * two listed commands trigger a reload; any other cmd is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        switch (eventBean.getCmd()) {
            case "setSuccess":
            case "loginSuccess":
                getData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.ll_right) {
            startActivity(new Intent(getActivity(), MyActivity.class));

        } else if (i == R.id.ll_speak) {
            startActivity(new Intent(mContext, SearchActivity.class));

        } else if (i == R.id.ll_add_title) {
                // Adding a submission needs a login; without one, the login screen opens instead.
                if (SpUtil.getBoolean("is_login")) {
                    //添加稿件
                    startActivitys(mContext, HomeAddActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
        }
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the page size, so every category arrives in one
     * reply. The user id is sent only when logged in. The reply goes straight to setItemdata
     * without a status check.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", Integer.MAX_VALUE);
        if (SpUtil.getBoolean("is_login")) {
            map.put("userid", SpUtil.getString("user_id"));
        }
        map.put("categoryCode", "A01");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_HOME_NEWS, map);
        finalOkGo.request(okBase, new Callback<HomeItemBean>() {
            @Override
            public void onSuccess(HomeItemBean bean) {
                homeItemDataList = bean.getList();
                setItemdata(homeItemDataList);
            }
        }, false);
    }


    /**
     * Creates a fresh fragment list, title list and adapter on each call. The first ten pages are
     * fixed and take codes from entries 0, 1, 4 and 5, so the list needs at least six entries.
     */
    private void setItemdata(List<HomeItemBean.HomeItemData> list) {
        fragments = new ArrayList<>();
        homes = new ArrayList<>();
        fragments.add(HomeTJFragment.newInstance(list.get(0).getCode()));
        fragments.add(HomeRollFragment.newInstance(list.get(1).getCode()));
        fragments.add(new HomeJDFragment());
        fragments.add(new HomeSeeSXFragment());
        fragments.add(FragmentTypeNews.newInstance("A01A27"));
        fragments.add(FragmentTypeNews.newInstance("A01A28"));
        //部委直属
        fragments.add(new MinistriesFragment());
        //省直部门
        fragments.add(HomeGovernmentFragment.newInstance(list.get(4).getCode()));
        //市域列表
        fragments.add(HomeCityFragment.newInstance(list.get(5).getCode()));
        //县域列表
        fragments.add(new CountyFragment());
        //栏目列表：第10项不显示，之后的每一项各用一个 HomeLZFragment
        for (int i = 0; i < list.size(); i++) {
            // With ten or more entries, titles and pages line up one to one. For example, 14
            // entries give 13 titles and 10 fixed pages plus 3 HomeLZFragment pages.
            if (i!=10){
                homes.add(list.get(i).getName());
                if (i > 10) {
                    fragments.add(HomeLZFragment.newInstance(list.get(i).getCode()));
                }
            }
        }
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getFragmentManager(), getActivity());
        binding.vpHome.setAdapter(tabFragmentAdapter);
        //与Viewpager一起使用
        binding.tabHome.setupWithViewPager(binding.vpHome);
        //设置缓存的界面个数
        binding.vpHome.setOffscreenPageLimit(homes.size());
        // Unselected tabs use black_font and the selected tab uses personal_bg.
        binding.tabHome.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        // The service is started only in initListener, which runs from onCreateView.
        locationService.unregisterListener(locationListener);
        locationService.stop(); //停止定位服务
        super.onStop();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // A cancelled pick leaves tvLocation unchanged.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    binding.tvLocation.setText(city);
                }
            }
        }
    }
}
