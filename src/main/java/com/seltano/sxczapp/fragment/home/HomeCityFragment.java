/*
 * Shows news for a set of cities: a horizontal strip of cities on top and a paged, refreshable
 * news list below for whichever city is selected. lazyLoadData fetches the city list, and its
 * success handler selects the first city and loads page 1 of that city's news. Tapping a city,
 * pulling to refresh and scrolling to the end all go through getDepartContentList. That method
 * reads the shared pageNumber and catCode fields, so callers set both before calling it. The
 * city-change button passes the selected city's id on to ChangeCityActivity.
 */
package com.seltano.sxczapp.fragment.home;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.ChangeCityActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.CityBean;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentHomeCityBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCityFragment extends BaseFragment {
    /**
     * Rows of the news list. The same list object is handed to adapterContent, so clearing or
     * appending here changes what the adapter shows.
     */
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();
    FragmentHomeCityBinding binding;
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapterContent;
    /**
     * Both stay empty until a city is chosen. catCode is sent as categoryCode in news requests.
     * category is the city id passed to ChangeCityActivity, and while it is empty the button does
     * nothing.
     */
    private String category = "", catCode = "";
    BaseQuickAdapter<CityBean.CityData, BaseViewHolder> cityAdapter;
    /**
     * Replaced by the server's list on each successful city response. setCitySelect indexes this
     * field, so it must be the same list the adapter holds.
     */
    List<CityBean.CityData> cityList = new ArrayList<>();
    /**
     * Page to request next. It is reset to 1 for a new city or a refresh, raised before a
     * load-more, and lowered again when that load fails.
     */
    private int pageNumber = 1;//页码

    /**
     * Stores the given code under the "tag" argument key.
     */
    public static HomeCityFragment newInstance(String tag) {
        HomeCityFragment homeCityFragment = new HomeCityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        homeCityFragment.setArguments(bundle);
        return homeCityFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only views and adapters are built here; the first network request waits for
        // lazyLoadData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_city, container, false);

        initAdapter();

        return binding.getRoot();
    }

    private void initAdapter() {
        // City cell: picks a bundled picture by city name, colors the title by the selection flag,
        // and on tap switches the news list to that city.
        cityAdapter = new BaseQuickAdapter<CityBean.CityData, BaseViewHolder>(R.layout.item_home_city, cityList) {
            @Override
            protected void convert(final BaseViewHolder helper, final CityBean.CityData item) {
                ImageView iv_open = helper.getView(R.id.iv_open);
                // Only these eleven names have a picture; any other name loads nothing into
                // iv_open.
                switch (item.getName()) {
                    case "太原市":
                        GlideUtil.intoDefault(mContext, R.mipmap.taiyuan, iv_open);
                        break;
                    case "大同市":
                        GlideUtil.intoDefault(mContext, R.mipmap.datong, iv_open);
                        break;
                    case "阳泉市":
                        GlideUtil.intoDefault(mContext, R.mipmap.yangquan, iv_open);
                        break;
                    case "长治市":
                        GlideUtil.intoDefault(mContext, R.mipmap.changzhi, iv_open);
                        break;
                    case "晋城市":
                        GlideUtil.intoDefault(mContext, R.mipmap.jincheng, iv_open);
                        break;
                    case "朔州市":
                        GlideUtil.intoDefault(mContext, R.mipmap.shuozhou, iv_open);
                        break;
                    case "忻州市":
                        GlideUtil.intoDefault(mContext, R.mipmap.xinzhou, iv_open);
                        break;
                    case "晋中市":
                        GlideUtil.intoDefault(mContext, R.mipmap.jinzhong, iv_open);
                        break;
                    case "临汾市":
                        GlideUtil.intoDefault(mContext, R.mipmap.linfen, iv_open);
                        break;
                    case "吕梁市":
                        GlideUtil.intoDefault(mContext, R.mipmap.lvliang, iv_open);
                        break;
                    case "运城市":
                        GlideUtil.intoDefault(mContext, R.mipmap.yuncheng, iv_open);
                        break;
                }
                // The selected city's title uses personal_bg, and every other city uses
                // black_font.
                if (item.isIscheck()) {
                    helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.personal_bg));
                } else {
                    helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.black_font));
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setOnClickListener(R.id.ll_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight, catCode and pageNumber change before the request because
                        // getDepartContentList reads catCode and pageNumber when it builds its
                        // map. category is read only by the city-change button, so it can be set
                        // afterwards.
                        setCitySelect(helper.getPosition());
                        catCode = item.getCode();
                        pageNumber = 1;
                        getDepartContentList();
                        category = item.getId();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Cities scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvCity.setLayoutManager(linearLayoutManager);
        binding.rvCity.setAdapter(cityAdapter);

        //内容列表
        adapterContent = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, list_content) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // An empty source is shown as "暂无".
                if (item.getSource().isEmpty()) {
                    helper.setText(R.id.tv_caiji, "暂无");
                } else {
                    helper.setText(R.id.tv_caiji, item.getSource());
                }
                // An interval containing "小时" is shown as it is. Otherwise characters 5 to 9 are
                // shown, so "yyyy-MM-dd HH:mm" becomes "MM-dd". A shorter string throws, and the
                // catch shows it as it is.
                try {
                    if (item.getInterval().contains("小时"))
                        helper.setText(R.id.tv_date, item.getInterval());
                    else
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView ivhome = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), ivhome, helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                // Tapping a row first fetches the full article by id and user id. Only when that
                // request succeeds does the web view open, with the detail bean under "item" and
                // the row's type.
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));

                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail bean) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", bean);
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
                    }
                });

            }
        };
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvContent.setAdapter(adapterContent);

        // Pulling to refresh reloads page 1 for the current catCode.
        binding.srlCity.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getDepartContentList();
            }
        });
        //添加自动加载更多
        adapterContent.setLoadMoreType(1);
        adapterContent.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and the response handler checks
                // pageNumber to decide whether to clear. If the request fails, pageNumber is
                // stepped back, so a retry asks for the same page.
                pageNumber++;
                getDepartContentList();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getCityList();
    }

    /**
     * Requests the cities under category code "A01A13". On status 1 the list replaces cityList and
     * the first city is selected, which starts its news load. A non-1 status or an empty list
     * leaves both the strip and the news list unchanged.
     */
    private void getCityList() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("categoryCode", "A01A13");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETCITYLIST, map);
        finalOkGo.request(okBase, new Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                if (bean.status == 1) {
                    cityList = bean.getList();
                    cityAdapter.setNewData(cityList);
                    if (cityList.size() > 0) {
                        // catCode must hold the first city's code before getDepartContentList
                        // runs. setCitySelect(0) comes after cityList points to the new list, so
                        // the flag lands on the adapter's items.
                        catCode = cityList.get(0).getCode();
                        getDepartContentList();
                        category = cityList.get(0).getId();
                        setCitySelect(0);
                    }
                }
            }
        }, false);

        // The listener is attached when the request is sent, not when it returns. Until a city has
        // been selected, category is empty and a tap does nothing.
        binding.tvHomeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equals(category)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category", category);
                    startActivitys(mContext, ChangeCityActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Marks the given index as selected and clears every other flag, so at most one city is
     * highlighted; an index outside the list leaves none selected. notifyDataSetChanged rebinds
     * all cells so the title colors follow.
     */
    private void setCitySelect(int position) {
        for (int i = 0; i < cityList.size(); i++) {
            if (i == position) {
                cityList.get(i).setIscheck(true);
            } else {
                cityList.get(i).setIscheck(false);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a request for page pageNumber, ten items per page, for catCode and merges the reply
     * into list_content.
     */
    private void getDepartContentList() {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNumber);//页码
        map.put("pageSize", 10);//页容量
        map.put("categoryCode", catCode);//市域列表
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, map);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean bean) {
                // Page 1 clears the rows before the status is checked, so a non-1 status on page 1
                // still drops the old rows; the adapter is told at once.
                if (pageNumber == 1) {
                    list_content.clear();
                    adapterContent.notifyDataSetChanged();
                }
                if (bean.getStatus() == 1) {
                    list_content.addAll(bean.getList());
                    adapterContent.setNewData(list_content);
                    // Loading ends when the rows held equal the server's total. With counts 23,
                    // pages of 10, 10 and 3 bring the list to 10, 20 and then 23, so the third
                    // page calls loadMoreEnd.
                    if (list_content.size() == bean.getCounts()) {
                        adapterContent.loadMoreEnd();
                    } else {
                        adapterContent.loadMoreComplete();
                    }
                } else {
                    // Only a load-more is rolled back; page 1 stays 1.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapterContent.loadMoreFail();
                }
                // Every outcome of the response stops the pull-to-refresh spinner.
                binding.srlCity.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as for a non-1 status, so the next load-more asks for the failed
                // page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapterContent.loadMoreFail();
                binding.srlCity.setRefreshing(false);
            }
        }, false);
    }

}
