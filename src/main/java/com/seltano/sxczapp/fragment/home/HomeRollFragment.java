/*
 * Shows a paged news list for one fixed category, with pull-to-refresh, load-more, and a tap that
 * fetches an item's detail before opening a web view. The listeners in initAdapter and the
 * callbacks in getData share pageNumber and listcontent. Refresh resets the page to 1 and
 * load-more raises it. getData clears the list on page 1, appends each successful page, and steps
 * the page back when a request fails. The adapter reads listcontent directly, so any change to
 * that list has to be followed by a notify or a setNewData call.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.RecentActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentHomeRollBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SizeUtils;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function:滚动新闻列表
 */

public class HomeRollFragment extends BaseFragment {


    /**
     * Set in onCreateView before initAdapter runs, because initAdapter and getData reach every
     * view through it.
     */
    FragmentHomeRollBinding binding;

    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;

    /**
     * The same list object is handed to the adapter and to setNewData, so clearing or appending
     * here changes what the adapter shows.
     */
    private List<HomeTJBean.HomeTJData> listcontent = new ArrayList<>();
    /**
     * One-based page index that getData sends as pageNum.
     */
    private int pageNumber = 1;

    /**
     * Stores the given code in the arguments under "code". getData below always requests the
     * category "A01A16".
     */
    public static HomeRollFragment newInstance(String code) {
        HomeRollFragment fragment = new HomeRollFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_roll, container, false);
        // Must follow the inflate, since initAdapter uses the binding's views.
        initAdapter();
        return binding.getRoot();
    }

    /**
     * 内容适配器
     */
    private void initAdapter() {

        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_roll_list, listcontent) {

            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {

                // The "置顶" badge appears only when contOrder is positive.
                if (item.getContOrder() > 0) {
                    helper.setVisible(R.id.tv_zhiding, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_zhiding, View.GONE);
                }

                // Only a pinned "热点" item gets its bracketed column name coloured through
                // Html.fromHtml. For example, lmName "热点", title "News" and contOrder 2 give a
                // coloured "[热点]" followed by "News". With contOrder 0 the same item shows plain
                // "[热点]News".
                if (item.getLmName().equals("热点")) {
                    if (item.getContOrder() > 0) {
                        helper.setText(R.id.tv_title, Html.fromHtml("<font color='#c88317'>[" + item.getLmName() + "]</font>" + item.getTitle()));
                    } else {
                        helper.setText(R.id.tv_title, "[" + item.getLmName() + "]" + item.getTitle());
                    }

                } else {
                    helper.setText(R.id.tv_title, "[" + item.getLmName() + "]" + item.getTitle());
                }
                helper.setText(R.id.tv_type, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                FrameLayout frameLayout = helper.getView(R.id.fl);
                // TextUtils.isEmpty treats both null and "" as no photo, and the whole image frame
                // is hidden.
                if (TextUtils.isEmpty(item.getPhoto())) {
                    frameLayout.setVisibility(View.GONE);
                } else {
                    ImageView imageView = helper.getView(R.id.iv_news);
                    frameLayout.setVisibility(View.VISIBLE);
                    // The corner radius is 5dp, converted to pixels for the current screen
                    // density.
                    GlideUtil.loadRoundImage(mContext, item.getPhoto(), R.mipmap.load_error, SizeUtils.dp2px(5), imageView);
                }

                helper.setText(R.id.tv_date_time, item.getInterval());
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap posts the item id and the stored user id to the detail endpoint.
                        // The screen opens only after that request succeeds.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail homeTJDetail) {
                                // Link items open with the URL and title from the list entry, and
                                // the fetched detail is not used. Every other type passes the
                                // fetched detail under "item".
                                if (item.getType().equals(UserUtil.TYPE_LINK)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", item.getLink());
                                    bundle.putString("title", item.getTitle());
                                    UserUtil.startRelatedWebView(mContext, item.getType(), bundle);
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", homeTJDetail);

                                UserUtil.startRelatedWebView(mContext, item.getType(), bundle);

                            }
                        }, false);

                    }
                });

            }
        };
        binding.rvHomeRoll.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeRoll.setAdapter(adapter_content);
        binding.srlHomeRoll.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHomeRoll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess clear the list before the new first page is
                // added.
                pageNumber = 1;
                getData();
            }
        });
        adapter_content.setLoadMoreType(1);

        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is made. A failed load steps it back, so
                // a retry asks for that page again.
                pageNumber++;
                getData();
            }
        });
        binding.tvThreeday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RecentActivity with no extras.
                startActivitys(mContext, RecentActivity.class,null);
            }
        });
    }

    /**
     * 获取内容数据
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNumber);
        // Ten items per page, which the counts check below depends on.
        map.put("pageSize", 10);
        map.put("categoryCode", "A01A16");

        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.GET_NEWS,map);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean homeTJBean) {
                // The first page replaces the list. The clear runs before the status check, so a
                // page-1 response with a non-1 status still empties the list, and the adapter is
                // told at once.
                if (pageNumber == 1) {
                    listcontent.clear();
                    adapter_content.notifyDataSetChanged();
                }
                // Only a status of 1 counts as success. Any other status is handled like a failed
                // request.
                if (homeTJBean.getStatus() == 1) {
                    listcontent.addAll(homeTJBean.getList());
                    adapter_content.setNewData(listcontent);
                    // Load-more ends only when the list size equals counts exactly. With counts
                    // 23, pages give sizes 10, 20 and then 23, so only the third page calls
                    // loadMoreEnd.
                    if (listcontent.size() == homeTJBean.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // Page 1 is never stepped below 1. Only a load-more page is undone.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                // Runs on both branches, so the refresh spinner stops whether or not the status
                // was 1.
                binding.srlHomeRoll.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as a non-1 status, so the next load-more asks for the failed page
                // again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeRoll.setRefreshing(false);
            }
        }, false);

    }

    @Override
    protected void lazyLoadData() {
        // The first load runs with pageNumber still at 1, so it starts from an empty list.
        getData();
    }


}
