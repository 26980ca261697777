/*
 * Shows a paged, pull-to-refresh list of news items from one fixed category, fetched ten at a time
 * by POST. pageNumber is the shared state. Swipe-refresh resets it to 1 and the adapter's
 * load-more callback raises it. getDepartContentList reads it to build the request and, on reply,
 * to decide whether to replace list_content or append to it, stepping it back when a later page
 * fails. Tapping an item of type "6" opens its link in a web page; any other type opens the video
 * player with the loaded list and the tapped position.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.databinding.ActivityHotDataBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotDataActivity extends BaseActivity {

    ActivityHotDataBinding binding;
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapterContent;
    /**
     * Backing list given to the adapter at construction and passed again through setNewData; it is
     * also what a tapped item's bundle carries to the video player, so the player gets every page
     * loaded so far.
     */
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();
    /**
     * 1-based page last asked for, so a page that fails can be stepped back and asked for again.
     */
    int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_data);
        setImmersiveStatusBar(binding.llHot);
        binding.Title.tvTitle.setText("疫情直通车");
        binding.Title.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter must exist before the first request, because the reply callback writes into
        // it.
        initAdapter();
        getDepartContentList();
    }

    private void initAdapter() {
        adapterContent = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist,
                list_content) {

            @Override
            protected void convert(final BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                // Each row takes its title, source, interval and favourite count from the item;
                // the image and the video marker come from its photo and type.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());

                ImageView ivNews = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), ivNews, helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));

                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType().equals("6")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getLink());
                            bundle.putString("title", item.getTitle());
                            startActivitys(mContext, Html5Activity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("hotList", (Serializable) list_content);
                            // The position is read at click time, not bind time, so the index
                            // points at the item's current place in the list sent along with it.
                            bundle.putInt("index", helper.getAdapterPosition());
                            startActivitys(mContext, HomeHotPlayVideoActivity.class, bundle);
                        }
                    }
                });
            }

        };
        binding.rvGovernment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvGovernment.setAdapter(adapterContent);
        binding.srlGovernment.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlGovernment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which makes onSuccess clear the old rows before
                // adding the new ones.
                pageNumber = 1;
                getDepartContentList();
            }
        });
        adapterContent.setLoadMoreType(1);
        adapterContent.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before fetching; onSuccess or onFailed steps back if this page does not
                // arrive.
                pageNumber = pageNumber + 1;
                getDepartContentList();
            }
        });

    }

    private void getDepartContentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNumber);
        // Ten items per page, so page n holds items 10(n-1)+1 to 10n.
        params.put("pageSize", 10);
        params.put("categoryCode", "A01A01A01");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {

            @Override
            public void onSuccess(HomeTJBean response) {
                // The list is cleared before the status check, so a page-1 response with any other
                // status leaves list_content empty, and the adapter is told.
                if (pageNumber == 1) {
                    list_content.clear();
                    adapterContent.notifyDataSetChanged();
                }
                if (response.getStatus() == 1) {
                    list_content.addAll(response.getList());
                    adapterContent.setNewData(list_content);
                    // Paging ends when the loaded total equals the server's count: with a count of
                    // 23, pages of 10, 10 and 3 bring the size to 23 after page 3, and loadMoreEnd
                    // stops further requests; any other size keeps load-more on.
                    if (list_content.size() == response.getCounts()) {
                        adapterContent.loadMoreEnd();
                    } else {
                        adapterContent.loadMoreComplete();
                    }
                } else {
                    // A non-success status on a later page steps pageNumber back so the next
                    // load-more asks for the same page; page 1 stays at 1.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapterContent.loadMoreFail();
                }
                // The spinner stops on every reply, whether it came from a refresh or a load-more.
                binding.srlGovernment.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed later page is asked for again when the user retries.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapterContent.loadMoreFail();
                binding.srlGovernment.setRefreshing(false);
            }
        }, false);
    }
}
