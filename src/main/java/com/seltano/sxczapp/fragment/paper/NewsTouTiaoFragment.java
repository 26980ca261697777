/*
 * Shows one news category as a paged vertical list with pull-to-refresh and load-more, and opens
 * an item's detail when a row is tapped. lazyLoadData fetches page 1 through getData1; pulling
 * down resets pageNumber1 to 1 and reaching the end increments it, and both then call getData1.
 * The response callback uses pageNumber1 to decide whether to replace or extend list1, then sets
 * the footer state from the server's total count. A tap first fetches the item's detail from
 * CONTENTDETAIL and only navigates once that reply arrives.
 */
package com.seltano.sxczapp.fragment.paper;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.seltano.sxczapp.databinding.FragmentNewsTouTiaoBinding;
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

public class NewsTouTiaoFragment extends BaseFragment {

    private FragmentNewsTouTiaoBinding binding;
    /**
     * Backing list shared with the adapter; getData1 changes it in place, clearing it for page 1
     * and appending later pages.
     */
    private List<HomeTJBean.HomeTJData> list1 = new ArrayList<>();
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content1;
    /**
     * Page to request next, starting at 1; only refresh, load-more and the rollback after a failed
     * page change it.
     */
    private int pageNumber1 = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_news_tou_tiao,container,false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        adapter_content1 = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_jdlist, list1) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji,item.getSource());
                helper.setText(R.id.tv_date,item.getInterval());
                helper.setText(R.id.tv_colloge,item.getFavoriteCount()+"");
                GlideUtil.intoDefault(mContext, item.getPhoto(), helper.getView(R.id.iv_news),helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen needs the full detail object, so the click posts the
                        // item id and the stored user id, and navigation happens only inside
                        // onSuccess.
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("id",item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.CONTENTDETAIL,params);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail result) {
                                Bundle bundle = new Bundle();
                                // The detail travels under the key "item", while the type handed
                                // to startWebView comes from the list row itself.
                                bundle.putSerializable("item",result);
                                UserUtil.startWebView(mContext,item.getType(),bundle);
                            }
                        },false);
                    }
                });
            }
        };
        binding.rvHomeJdGuonei.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeJdGuonei.setAdapter(adapter_content1);
        binding.srlHomeJdGuonei.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHomeJdGuonei.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber1 = 1;
                getData1();
            }
        });
        adapter_content1.setLoadMoreType(1);
        adapter_content1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so getData1 sends the next page; both callbacks
                // decrement it again if that page fails.
                pageNumber1++;
                getData1();
            }
        });
    }

    /**
     * Stores param1 in the arguments under "code"; BookPaperTouFragment creates its first tab this
     * way, passing "1".
     */
    public static NewsTouTiaoFragment newInstance(String param1) {
        NewsTouTiaoFragment fragment = new NewsTouTiaoFragment();
        Bundle args = new Bundle();
        args.putString("code", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        getData1();
    }
    private void getData1() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNumber1);
        // Ten rows per page: with a total of 25, the list grows to 10, then 20, then 25 after the
        // third page.
        params.put("pageSize", 10);
        params.put("categoryCode", "A11A05A02");
        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.GET_NEWS,params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean result) {
                // On page 1 the old rows are dropped before the status is checked, so a refresh
                // whose response has a status other than 1 leaves the list empty.
                if (pageNumber1 == 1) {
                    list1.clear();
                    adapter_content1.notifyDataSetChanged();
                }
                if (result.getStatus() == 1) {
                    list1.addAll(result.getList());
                    adapter_content1.setNewData(list1);
                    // The end is detected by equality with the server's total: with counts 25,
                    // sizes 10 and 20 call loadMoreComplete, and 25 calls loadMoreEnd, which stops
                    // further load-more requests.
                    if (list1.size() == result.getCounts()) {
                        adapter_content1.loadMoreEnd();
                    } else {
                        adapter_content1.loadMoreComplete();
                    }
                } else {
                    // Rolls back the page just tried, for example 3 back to 2, so the next
                    // load-more asks for page 3 again; page 1 is never rolled back.
                    if (pageNumber1 > 1) {
                        pageNumber1--;
                    }
                    adapter_content1.loadMoreFail();
                }
                // Stops the pull-to-refresh spinner on every successful response, whether a
                // refresh or a load-more started the request.
                binding.srlHomeJdGuonei.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A failed request resets both the load-more footer and the refresh spinner, so
                // neither stays busy. A failed later page is asked for again when the user retries.
                if (pageNumber1 > 1) {
                    pageNumber1--;
                }
                adapter_content1.loadMoreFail();
                binding.srlHomeJdGuonei.setRefreshing(false);
            }
        },false);
    }
}
