/*
 * Shows a paged list of news tied to one id passed to newInstance. onCreateView builds the adapter
 * and requests page 1 at once. Pull-to-refresh and load-more then move pageNumber and call getData
 * again. getData posts the id with the page and merges the reply into list, the list the adapter
 * renders. Tapping a row fetches its detail and opens it through UserUtil.startWebView.
 */
package com.seltano.sxczapp.fragment.home.people;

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
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.PeopleDetailBean;
import com.seltano.sxczapp.databinding.FragmentRelatedNewsBinding;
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

public class RelatedNewsFragment extends BaseFragment {

    FragmentRelatedNewsBinding binding;
    BaseQuickAdapter<PeopleDetailBean.PeopleDetailData, BaseViewHolder> adapter;
    /**
     * Shared with the adapter: cleared on page 1, appended to on later pages, and passed back to
     * setNewData.
     */
    List<PeopleDetailBean.PeopleDetailData> list = new ArrayList<>();
    /**
     * One-based page sent as pageNum. A reply for page 1 clears the list first.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_related_news, container, false);
        // The adapter must exist before getData, because the reply callback writes into it and
        // into the refresh layout. The first load runs here rather than in lazyLoadData, which is
        // empty.
        initAdapter();
        getData();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<PeopleDetailBean.PeopleDetailData, BaseViewHolder>(R.layout.item_peoplen_news_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, PeopleDetailBean.PeopleDetailData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                try {
                    //截取小时和日期
                    if (item.getInterval().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getInterval());
                    } else {
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView imageView = helper.getView(R.id.iv_news);
                // Every row passes its photo together with the fl_img frame to GlideUtil, and its
                // type to UserUtil.isVideo; no empty-photo check is made here.
                GlideUtil.intoDefault(mContext, item.getPhoto(), imageView , helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));

                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail request sends the item id and the user_id saved in SpUtil.
                        // Only a successful reply opens the web view, with the detail stored under
                        // the "item" key and the row's type passed along.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
                        finalOkGo.request(okBase , new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail response) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item" , response);
                                UserUtil.startWebView(mContext , item.getType() , bundle);
                            }
                        } , false);
                    }
                });
            }
        };
        binding.rvPeopleNews.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPeopleNews.setAdapter(adapter);

        binding.srlPeopleNew.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlPeopleNew.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply clears the list before the first page
                // is added again.
                pageNumber = 1;
                getData();
            }
        });
        adapter.setLoadMoreType(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before sending, and getData reads it. A failed reply steps
                // it back, so a retry asks for the same page.
                pageNumber++;
                getData();
            }
        });
    }

    public static RelatedNewsFragment newInstance(String id) {
        RelatedNewsFragment fragment = new RelatedNewsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {
        // The id is read from the arguments on every request, so the fragment has to be created
        // through newInstance.
        String id =  getArguments().getString("id");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getLeadFigure, params);
        finalOkGo.request(okBase, new Callback<PeopleDetailBean>() {
            @Override
            public void onSuccess(PeopleDetailBean response) {
                // The list is cleared before the status check, so a page-1 reply with any status
                // empties it; the adapter is told at once.
                if (pageNumber == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // Here a status of 2 marks a usable reply, and total is compared against the
                // accumulated list. With total 15, pages of 10 and then 5 give 15 rows, which ends
                // load-more.
                if (response.getStatus() == 2) {
                    list.addAll(response.getList());
                    adapter.setNewData(list);
                    if (list.size() == response.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A failed later page is asked for again when the user retries.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter.loadMoreFail();
                }
                // The spinner is stopped after every reply, whatever the status.
                binding.srlPeopleNew.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A network failure steps a later page back, marks load-more as failed so a retry
                // is offered, and stops the spinner. Page 1 stays at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter.loadMoreFail();
                binding.srlPeopleNew.setRefreshing(false);

            }
        }, false);
    }
}
