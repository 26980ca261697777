/*
 * Shows a paged news list with pull-to-refresh and load-more. The first load starts in
 * lazyLoadData rather than onCreateView. pageNumber is the shared cursor: a refresh resets it to
 * 1, load-more raises it, and getData1 sends it and lowers it again when a later page fails.
 * Tapping a row first fetches that item's detail and opens a web view only when that request
 * succeeds.
 */
package com.seltano.sxczapp.fragment.net;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentNetListBinding;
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

public class NetListFragment extends BaseFragment {
    FragmentNetListBinding binding;
    /**
     * list is the adapter's backing data. getData1 clears it on page 1 and appends to it on later
     * pages.
     */
    private List<HomeTJBean.HomeTJData> list = new ArrayList<>();
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    /**
     * pageNumber is the 1-based page that getData1 will request next.
     */
    private int pageNumber = 1;

    public static NetListFragment newInstance(String title) {
        NetListFragment fragment = new NetListFragment();
        Bundle args = new Bundle();
        args.putString("tag", title);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_list, container, false);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        getData1();
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_jdlist, list) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                try {
                    // Intervals containing "小时" are shown unchanged. Any other interval is treated
                    // as a date string and characters 5 to 9 are shown, so yyyy-MM-dd HH:mm
                    // becomes MM-dd. A null or shorter value throws; the catch then shows it as it
                    // is (a null as no text), so a recycled row keeps no other item's date.
                    if (item.getInterval().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getInterval());
                    } else {
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }
                helper.setText(R.id.tv_colloge, item.getFavoriteCount() + "");
                // The image is loaded into iv_news, and fl_img is passed along with it.
                GlideUtil.intoDefault(mContext, item.getPhoto(), helper.getView(R.id.iv_news), helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click handler uses the final item captured by this convert call, so
                        // it always sends the tapped row's id and type, even after the row is
                        // recycled. The request also carries the stored user_id.
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("id", item.getId());
                        paramsMap.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, paramsMap);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail data) {
                                Bundle bundle = new Bundle();
                                // putSerializable only accepts a HomeTJDetail that is
                                // Serializable. startWebView receives the bundle together with the
                                // list item's type.
                                bundle.putSerializable("item", data);
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
                    }
                });
            }
        };
        binding.rvNetToutiao.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNetToutiao.setAdapter(adapter_content);
        binding.srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNetToutiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response handler clear the list rather than append to
                // it.
                pageNumber = 1;
                getData1();
            }
        });
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page number is raised before the request. Both failure paths in getData1
                // lower it again, so a retry asks for the same page.
                pageNumber++;
                getData1();
            }
        });
    }

    private void getData1() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNumber);
        // Pages hold 10 items. The category code is fixed for this list.
        paramsMap.put("pageSize", 10);
        paramsMap.put("categoryCode", "A11A06");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, paramsMap);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean response) {
                // A page-1 response clears the list first, so a refresh replaces the items instead
                // of appending to them. This runs before the status check, so a page-1 response
                // with a non-1 status also empties the list, and the adapter is told at once.
                if (pageNumber == 1) {
                    list.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (response.getStatus() == 1) {
                    list.addAll(response.getList());
                    // After addAll, the adapter is given the same field list, which now holds
                    // every page loaded so far.
                    adapter_content.setNewData(list);
                    // Suppose counts is 23. After two pages the list holds 20, so loadMoreComplete
                    // allows another load. Page 3 adds 3, making 23, which equals counts, so
                    // loadMoreEnd stops further loading.
                    if (list.size() == response.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // A non-1 status shows the load-more failure footer and appends nothing. A
                    // failed later page is asked for again when the user retries.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                //加载结束
                binding.srlNetToutiao.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A network failure steps the page back in the same way as a non-1 status. Unlike
                // onSuccess, it does not clear the list, so a failed refresh keeps the items
                // already shown.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                //加载结束
                adapter_content.loadMoreFail();
                binding.srlNetToutiao.setRefreshing(false);

            }
        }, false);

    }
}
