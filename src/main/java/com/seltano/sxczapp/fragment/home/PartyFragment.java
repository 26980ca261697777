/*
 * Shows a paged list of news items for one category code given at creation, loading ten items per
 * POST request. newInstance stores the code under "tag", and onCreateView reads it, sets up the
 * adapter, pull-to-refresh and load-more, then asks for page 1 at once. All of these share
 * pageNumber: refresh sets it to 1, load-more raises it before getData, and getData's callback
 * uses it to decide whether to clear list1, lowering it again when a later page fails. Tapping a
 * row fetches that item's details and opens them in a web view.
 */
package com.seltano.sxczapp.fragment.home;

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
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentPartyBinding;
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

public class PartyFragment extends BaseFragment {
    FragmentPartyBinding binding;
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    private String tag;
    /**
     * Backing list handed to the adapter. getData appends each page to it and empties it when page
     * 1 arrives, so after a run of successful loads it holds pages 1 to pageNumber in order.
     */
    private List<HomeTJBean.HomeTJData> list1 = new ArrayList<>();
    /**
     * The 1-based page that the next or pending request asks for.
     */
    private int pageNumber = 1;

    /**
     * The category code must be passed in here, because onCreateView reads it back from the
     * arguments under the same "tag" key.
     */
    public static PartyFragment newInstance(String param1) {
        PartyFragment fragment = new PartyFragment();
        Bundle args = new Bundle();
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Left empty because onCreateView already requests the first page.
     */
    @Override
    protected void lazyLoadData() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_party, container, false);
        // Read before getData, which sends it as categoryCode on every page request.
        tag = getArguments().getString("tag");
        initAdapter();
        getData();
        return binding.getRoot();
    }


    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, list1) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTJBean.HomeTJData item) {
                // The row title puts the column name in brackets before the title, so lmName "A"
                // and title "B" give "[A]B".
                helper.setText(R.id.tv_title, "[" + item.getLmName() + "]" + item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView iv = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), iv);
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));

                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request sends the row's id together with the user id saved in
                        // preferences under "user_id".
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));

                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail bean) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", bean);
                                // item is the row bound when convert set this listener. The page
                                // type comes from that list entry, while the bundle carries the
                                // fetched details.
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
                    }
                });
            }
        };
        binding.rvHomeParty.setHasFixedSize(true);
        binding.rvHomeParty.setNestedScrollingEnabled(false);
        binding.rvHomeParty.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeParty.setAdapter(adapter_content);
        binding.srlHomeParty.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHomeParty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear list1 before it adds the fresh
                // results.
                pageNumber = 1;
                getData();
            }
        });
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request is sent; the callbacks lower it again on failure.
                ++pageNumber;
                getData();
            }
        });

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNumber);
        map.put("pageSize", 10);
        map.put("categoryCode", tag);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, map);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean bean) {
                // The list is cleared only when the first page arrives, so it is cleared even if
                // the status below is not 1; the adapter is told at once.
                if (pageNumber == 1) {
                    list1.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (bean.getStatus() == 1) {
                    list1.addAll(bean.getList());
                    adapter_content.setNewData(list1);
                    // Loading stops once the list holds every item the server counts. With counts
                    // 23, pages of 10, 10 and 3 give sizes 10, 20 and 23, and only the third
                    // reaches loadMoreEnd.
                    if (list1.size() == bean.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // A failed later page is asked for again when the user retries.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                // Runs in both branches, so the refresh spinner stops whatever the status.
                binding.srlHomeParty.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as for a bad status. If page 3 fails, pageNumber drops to 2 and
                // the next load-more raises it to 3 again; page 1 is never lowered to 0.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeParty.setRefreshing(false);

            }
        }, false);
    }
}
