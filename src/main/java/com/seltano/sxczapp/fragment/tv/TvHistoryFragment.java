/*
 * Shows a paged list of video items for the category code passed in the arguments, with
 * pull-to-refresh and load-more. newInstance stores the code and a title; onCreateView builds the
 * list and fetches page 1, refresh resets pageNum to 1 and load-more increments it, and getData
 * posts the page with a size of 10. The pageNum field is shared by all three paths, and the
 * response handler clears or appends according to it and steps it back on failure. Tapping an item
 * records a view on the server and opens its link in a web view.
 */
package com.seltano.sxczapp.fragment.tv;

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
import com.seltano.sxczapp.bean.TvPlayBean;
import com.seltano.sxczapp.databinding.FragmentTvHistoryBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 政视通--历史记录
 */
public class TvHistoryFragment extends BaseFragment {

    private FragmentTvHistoryBinding binding;
    private BaseQuickAdapter<TvPlayBean.TVPlayData, BaseViewHolder> adapter;
    private List<TvPlayBean.TVPlayData> list = new ArrayList<>();
    /**
     * One-based page to request next; refresh sets it to 1, load-more adds one, and getData
     * subtracts one when a later page fails.
     */
    private int pageNum = 1;

    public static TvHistoryFragment newInstance(String code, String title) {
        TvHistoryFragment fragment = new TvHistoryFragment();
        Bundle bundle = new Bundle();
        // "code" is read by every getData call as the category; "title" is only stored here.
        bundle.putString("code", code);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_history, container, false);
        initAdapter();
        // Data is loaded from page 1 each time the view is created, not in lazyLoadData.
        pageNum = 1;
        getData();
        return binding.getRoot();
    }


    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TvPlayBean.TVPlayData, BaseViewHolder>(R.layout.item_tv_content_tou_tiao, list) {
            @Override
            protected void convert(BaseViewHolder helper, final TvPlayBean.TVPlayData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_date, item.getInterval());
                GlideUtil.intoDefault(mContext, item.getPhoto(), helper.getView(R.id.iv_tv), helper.getView(R.id.fl_img));
                helper.setOnClickListener(R.id.ll_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the view first, then passes "3" and a bundle of the item's
                        // title, link and photo to UserUtil.startWebView.
                        UserUtil.addViewRecord(finalOkGo, item.getId(), item.getType());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getTitle());
                        bundle.putString("url", item.getLink());
                        bundle.putString("img", item.getPhoto());
                        UserUtil.startWebView(mContext, "3", bundle);
                    }
                });
            }
        };
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistory.setAdapter(adapter);

        binding.srlVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
        adapter.setLoadMoreType(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before fetching; the response handler undoes this if the
                // fetch fails.
                pageNum++;
                getData();
            }
        });
    }

    //获取数据
    private void getData() {
        // The code comes from the bundle that newInstance sets.
        String code = getArguments().getString("code");
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // 10 items per page; with counts 25 the pages hold 10, 10 and 5.
        params.put("pageSize", 10);
        params.put("type", 2);
        params.put("categoryCode", code);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SWLBCONTENTLIST, params);
        finalOkGo.request(okBase, new Callback<TvPlayBean>() {
            @Override
            public void onSuccess(TvPlayBean bean) {
                // Only page 1 clears the list, so later pages are appended to what is already
                // shown. The adapter is told of the clear at once.
                if (pageNum == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.status == 1) {
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                    // Load-more ends once the shown count equals the server's counts; with counts
                    // 25, after page 3 the list holds 25 and no further page is requested.
                    if (list.size() == bean.getCounts()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A failed later page is asked for again when the user retries.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
                // Hides the refresh spinner after any reply, whether or not its status was 1.
                binding.srlVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                binding.srlVideo.setRefreshing(false);
                // A transport failure steps the page back the same way a bad status does, while
                // page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        }, false);
    }

}
