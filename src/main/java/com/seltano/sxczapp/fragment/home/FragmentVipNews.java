/*
 * Shows a paged list of member content or of the user's favourites, chosen by the "tag" argument,
 * with pull-to-refresh and load-more. The first page is fetched in onCreateView and again on each
 * resume while the fragment is marked visible to the user. setUserVisibleHint forwards visibility
 * changes to onResume and onPause, so switching to this tab reloads page 1. getData sends either a
 * collect flag or the tag as type, plus the stored user id and page fields, appends results to
 * list1 and ends load-more once the list size reaches the server total. Tapping a row hands the
 * item to UserUtil.getDetail.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.VipNewsBean;
import com.seltano.sxczapp.databinding.FragmentVipTypeMewsBinding;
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

public class FragmentVipNews extends BaseFragment {


    FragmentVipTypeMewsBinding binding;
    /**
     * Either "collect" for favourites or a content type sent as-is; the value "3" also turns on
     * the nationwide title prefix.
     */
    private String tag;
    BaseQuickAdapter<VipNewsBean.VipNewsData, BaseViewHolder> adapter_content; //推荐

    private List<VipNewsBean.VipNewsData> list1 = new ArrayList<>();//推荐下数据
    /**
     * Next page to request, starting at 1. It is reset by refresh and by each visible resume,
     * raised by load-more, and stepped back on failure.
     */
    private int pageNumber = 1;


    public FragmentVipNews() {
    }


    public static FragmentVipNews newInstance(String tag) {
        FragmentVipNews fragment = new FragmentVipNews();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_type_mews, container, false);
        tag = getArguments().getString("tag");
        intitAdapter();
        getData();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a tab that becomes visible while already resumed reloads here; one not yet resumed
        // reloads later through its own onResume.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            //不可见时执行的操作
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility guard keeps tabs not shown to the user from reloading when their host
        // resumes.
        if (getUserVisibleHint()) {
            // Each resume while visible refetches from page 1, which replaces the list.
            pageNumber = 1;
            getData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void intitAdapter() {
        adapter_content = new BaseQuickAdapter<VipNewsBean.VipNewsData, BaseViewHolder>(R.layout.item_home_tjlist, list1) {
            @Override
            protected void convert(BaseViewHolder helper, final VipNewsBean.VipNewsData item) {

                // A non-empty nationwide value prefixes the title in 【】 only for tag "3"; for
                // example, nationwide X and title Y show as 【X】Y.
                if (!TextUtils.isEmpty(item.getNationwide()) & "3".equals(tag)) {
                    helper.setText(R.id.tv_title, "【" + item.getNationwide() + "】" + item.getTitle());
                } else {
                    helper.setText(R.id.tv_title, item.getTitle());
                }
                helper.setText(R.id.tv_caiji, item.getSource());

                // The interval is shown as given, without the month-day trimming that
                // FragmentTypeNews applies.
                helper.setText(R.id.tv_date, item.getInterval());

                helper.setText(R.id.tv_colloge, item.getCollect());
                ImageView iv_news = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhotoSrc(), iv_news, helper.getView(R.id.fl_img));
                // The video marker is chosen from the item's link, not from a type field.
                UserUtil.isVIPVideo(item.getLink(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No detail request is made before this; getDetail receives the list item
                        // itself.
                        UserUtil.getDetail(mContext, item);

                    }
                });
            }
        };
        binding.rvHomeVip.setHasFixedSize(true);
        binding.rvHomeVip.setNestedScrollingEnabled(false);
        binding.rvHomeVip.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeVip.setAdapter(adapter_content);
        binding.srlHomeVip.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //下拉刷新
        binding.srlHomeVip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });
        //加载更多
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNumber++;
                getData();
            }
        });

    }


    /**
     * 分页获取会员内容或收藏列表
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The "collect" tag requests the user's favourites with collect=1 and no type; every other
        // tag is sent as the content type.
        if ("collect".equals(tag)) {
            map.put("collect", "1");
        } else {
            map.put("type", tag);
        }
        // The stored user id goes under "id" for both kinds of request.
        map.put("id", SpUtil.getString("user_id"));
        map.put("pageNum", pageNumber);
        map.put("pageSize", 10);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getVipContent, map);

        finalOkGo.request(okBase, new Callback<VipNewsBean>() {
            @Override
            public void onSuccess(VipNewsBean result) {
                // Page 1 clears list1 before the status check, and tells the adapter at once.
                if (pageNumber == 1) {
                    list1.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (result.status == 1) {
                    list1.addAll(result.getList());
                    adapter_content.setNewData(list1);
                    // Compared with getTotal. For example, a total of 15 gives 10, then 15 items,
                    // so the second page calls loadMoreEnd.
                    if (list1.size() == result.getTotal()) {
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
                binding.srlHomeVip.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                // A failed request leaves list1 untouched even on page 1, while stepping back
                // keeps a retried load-more on the same page.
                super.onFailed(info);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeVip.setRefreshing(false);
            }
        }, false);

    }

    @Override
    protected void lazyLoadData() {

    }


}
