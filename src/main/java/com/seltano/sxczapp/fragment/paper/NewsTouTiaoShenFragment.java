/*
 * Lists one news category in pages of ten with pull-to-refresh and load-more, and opens a tapped
 * row's detail. It works like NewsTouTiaoFragment except for the category it requests and the
 * names of its loading method. lazyLoadData and pull-to-refresh fetch page 1 through getData2,
 * load-more fetches pageNumber1 + 1, and the callback either replaces or extends list1 and then
 * sets the footer from the server's total. A row tap posts the item id to CONTENTDETAIL and opens
 * the web view only from that request's onSuccess.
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
import com.seltano.sxczapp.databinding.FragmentNewsTouTiaoShenBinding;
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

public class NewsTouTiaoShenFragment extends BaseFragment {

    private FragmentNewsTouTiaoShenBinding binding;
    /**
     * Its backing list is list1 itself, so clearing or appending to list1 changes what the adapter
     * holds.
     */
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content1;
    private List<HomeTJBean.HomeTJData> list1 = new ArrayList<>();
    /**
     * 1-based page number shared by refresh, load-more and the response callbacks; it always holds
     * the page most recently requested.
     */
    private int pageNumber1 = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_news_tou_tiao_shen,container,false);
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
                        // The click posts the row's id and the stored user id, and the web view
                        // opens only once the detail reply succeeds.
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("id",item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.CONTENTDETAIL,params);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail result) {
                                Bundle bundle = new Bundle();
                                // The detail is passed under the key "item", and the row's type,
                                // not the detail's, selects the screen in startWebView.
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
                // Resetting to 1 makes the callback clear list1 before adding the fresh first
                // page.
                pageNumber1 = 1;
                getData2();
            }
        });
        adapter_content1.setLoadMoreType(1);
        adapter_content1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it; on failure the callbacks move it
                // back so a retry asks for the same page.
                pageNumber1++;
                getData2();
            }
        });
    }

    /**
     * Puts param1 into the arguments under "code"; BookPaperTouFragment creates this fragment with
     * its no-argument constructor instead.
     */
    public static NewsTouTiaoShenFragment newInstance(String param1) {
        NewsTouTiaoShenFragment fragment = new NewsTouTiaoShenFragment();
        Bundle args = new Bundle();
        args.putString("code", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void lazyLoadData() {
        getData2();
    }

    private void getData2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNumber1);
        // With ten per page and a server total of 32, four pages give sizes 10, 20, 30 and 32, and
        // only the last one ends loading.
        params.put("pageSize", 10);
        params.put("categoryCode", "A11A05A01");
        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.GET_NEWS,params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean result) {
                // Page 1 clears the rows before the status is checked, so a first-page reply with
                // a status other than 1 shows an empty list.
                if (pageNumber1 == 1) {
                    list1.clear();
                    adapter_content1.notifyDataSetChanged();
                }
                if (result.getStatus() == 1) {
                    list1.addAll(result.getList());
                    adapter_content1.setNewData(list1);
                    // Only an exact match with counts ends paging; any smaller size calls
                    // loadMoreComplete, so the footer can ask for the next page.
                    if (list1.size() == result.getCounts()) {
                        adapter_content1.loadMoreEnd();
                    } else {
                        adapter_content1.loadMoreComplete();
                    }
                } else {
                    // A rejected later page is undone, for example 4 back to 3, so load-more asks
                    // for page 4 again instead of skipping it.
                    if (pageNumber1 > 1) {
                        pageNumber1--;
                    }
                    adapter_content1.loadMoreFail();
                }
                // Ends the pull-to-refresh spinner after every successful reply, including replies
                // to load-more requests.
                binding.srlHomeJdGuonei.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // On a request failure, reset the load-more footer and the spinner so neither
                // keeps spinning. A failed later page is asked for again when the user retries.
                if (pageNumber1 > 1) {
                    pageNumber1--;
                }
                adapter_content1.loadMoreFail();
                binding.srlHomeJdGuonei.setRefreshing(false);
            }
        },false);
    }
}
