/*
 * Shows a paged, pull-to-refresh list of news items for the category code passed as tag, ten items
 * per page. getData posts the current pageNumber and appends the reply to list1, which the adapter
 * renders. Refresh resets to page 1, and load-more advances the page. Every response ends by
 * stopping the refresh spinner. Tapping a row fetches the item's detail and hands it, serialized
 * in a Bundle, to UserUtil.startWebView together with the item's type. getData reads tag from the
 * arguments, so the fragment has to be created through newInstance.
 */
package com.seltano.sxczapp.fragment.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.seltano.sxczapp.databinding.FragmentVipListBinding;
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
import java.util.Map;

public class VipListFragment extends BaseFragment {
    FragmentVipListBinding binding;
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    private List<HomeTJBean.HomeTJData> list1 = new ArrayList<>();
    private int pageNumber = 1;

    /**
     * Keeps tag in the arguments Bundle, where getData reads it back on every request and sends it
     * as categoryCode.
     */
    public static VipListFragment newInstance(String tag){
        VipListFragment fragment = new VipListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_list, container, false);
        intitAdapter();
        getData();
        return binding.getRoot();
    }

    private void intitAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist,list1) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                helper.setText(R.id.tv_colloge,item.getFavoriteCount());
                ImageView imgHeader = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), imgHeader);
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request sends the item id and the cached user_id. The page
                        // opens only after this request succeeds. The item's type from the list,
                        // not from the detail, chooses how the page is shown.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));

                        final OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail detail) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", detail);
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);

                    }
                });

            }
        };
        binding.rvVip.setHasFixedSize(true);
        binding.rvVip.setNestedScrollingEnabled(false);
        binding.rvVip.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvVip.setAdapter(adapter_content);

        binding.srlVip.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlVip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and onSuccess then clears list1 before adding that
                // page.
                pageNumber = 1;
                getData();
            }
        });

        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNumber is advanced before the request; a failed page puts it back, so a
                // retry asks for that page again.
                pageNumber += 1;
                getData();
            }
        });

    }

    private void getData() {
        // tag comes from the arguments set in newInstance.
        String tag  = getArguments().getString("tag");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNumber);
        // The page size is fixed at 10, so page n covers items 10(n-1)+1 to 10n; page 3, for
        // example, covers items 21 to 30.
        map.put("pageSize", 10);
        map.put("categoryCode", tag);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, map);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean bean) {
                // On page 1, the old rows are cleared before the status is checked.
                if (pageNumber == 1) {
                    list1.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (bean.getStatus() == 1) {
                    list1.addAll(bean.getList());
                    adapter_content.setNewData(list1);

                    // Load-more ends only when the row count equals the server's total. For
                    // example, a total of 25 arrives as pages of 10, 10 and 5, and ends after page
                    // 3. Any other count leaves load-more enabled.
                    if (list1.size() == bean.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // Page 1 is never decremented, so pageNumber stays at least 1.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                // The spinner is stopped after every successful response, whether it came from a
                // refresh or from load-more.
                binding.srlVip.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A network failure is handled like a status other than 1: pageNumber stays at
                // least 1, load-more is marked failed, and the spinner stops.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlVip.setRefreshing(false);
            }
        }, false);

    }

    @Override
    protected void lazyLoadData() {

    }
}
