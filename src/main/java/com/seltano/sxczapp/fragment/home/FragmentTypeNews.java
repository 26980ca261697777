/*
 * Shows one news column, chosen by the "tag" argument, as a paged list with pull-to-refresh and
 * load-more. onCreateView reads the tag, builds the adapter and listeners, then fetches page 1 at
 * once. Refresh resets pageNumber to 1 and load-more raises it before each getData call. getData
 * posts the page number, a page size of 10 and the tag as category code, appends the returned
 * items to list1 and tells the adapter whether more pages remain. Tapping a row first fetches the
 * full item by id and user id, then opens a web view chosen by the tag.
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
import com.seltano.sxczapp.databinding.FragmentTypeMewsBinding;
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

public class FragmentTypeNews extends BaseFragment {


    FragmentTypeMewsBinding binding;
    /**
     * Column code taken from the arguments. It is sent as categoryCode and also decides the title
     * prefix and which web view opens.
     */
    private String tag;
    BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content; //推荐

    private List<HomeTJBean.HomeTJData> list1 = new ArrayList<>();//推荐下数据
    /**
     * Next page to request, starting at 1. It is shared by refresh, load-more and both response
     * handlers, which step it back when a later page fails.
     */
    private int pageNumber = 1;


    public FragmentTypeNews() {
    }


    public static FragmentTypeNews newInstance(String tag) {
        FragmentTypeNews fragment = new FragmentTypeNews();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_type_mews, container, false);
        // Requires the arguments set by newInstance; the tag must be read before the adapter and
        // the first fetch use it.
        tag = getArguments().getString("tag");
        intitAdapter();
        getData();
        return binding.getRoot();
    }


    private void intitAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, list1) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {

                // These three column codes prefix the title with the item's column name in square
                // brackets, as in [name]title; other columns show the bare title.
                if ("A01A27".equals(tag) || "A01A28".equals(tag) || "A01A31".equals(tag)) {
                    helper.setText(R.id.tv_title, "[" + item.getLmName() + "]" + item.getTitle());
                } else {
                    helper.setText(R.id.tv_title, item.getTitle());
                }
                helper.setText(R.id.tv_caiji, item.getSource());
                // A null interval, or one shorter than 10 characters, throws here. The catch keeps
                // one bad item from breaking binding and shows the interval as it is.
                try {
                    // A relative time containing 小时 (hours) is shown whole. Any other value is
                    // treated as a full date-time and cut to characters 5 to 9, the month-day part
                    // of a yyyy-MM-dd value.
                    if (item.getInterval().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getInterval());
                    } else {
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));//截取后期格式为 09-13
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }

                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView iv_news = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), iv_news, helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The detail request runs on every tap, and the screen opens only once it
                        // succeeds. The fetched detail, not the list item, goes into the bundle
                        // under "item".
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {

                            @Override
                            public void onSuccess(HomeTJDetail result) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", result);
                                // These two column codes open the related-content web view; all
                                // others use the standard one, and both receive the item's type.
                                if ("A01A14A02".equals(tag) || "A01A14A01".equals(tag)) {

                                    UserUtil.startRelatedWebView(mContext, item.getType(), bundle);
                                } else
                                    UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
                    }
                });
            }
        };
        binding.rvHomeJd.setHasFixedSize(true);
        binding.rvHomeJd.setNestedScrollingEnabled(false);
        binding.rvHomeJd.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeJd.setAdapter(adapter_content);
        binding.srlHomeJd.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //下拉刷新
        binding.srlHomeJd.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page 1 the response handler clears list1 before adding the fresh first
                // page.
                pageNumber = 1;
                getData();
            }
        });
        //加载更多
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; the failure paths lower it again, so a retry asks for
                // the same page.
                pageNumber++;
                getData();
            }
        });

    }


    /**
     * 按栏目分页获取新闻列表
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("pageNum", pageNumber);
        map.put("pageSize", 10);
        map.put("categoryCode", tag);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, map);

        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean result) {
                // Page 1 clears list1 before the status check, and tells the adapter at once.
                if (pageNumber == 1) {
                    list1.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (result.getStatus() == 1) {
                    list1.addAll(result.getList());
                    adapter_content.setNewData(list1);
                    // The end is reached when the items held equal the server's counts. For
                    // example, counts 23 gives 10, then 20, then 23 items, so the third page calls
                    // loadMoreEnd and the list stops offering further pages.
                    if (list1.size() == result.getCounts()) {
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
                // The refresh spinner is stopped on both the success and failure paths, whatever
                // the status.
                binding.srlHomeJd.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                // On a request failure list1 is left as it was, even for page 1, unlike the
                // success path.
                super.onFailed(info);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeJd.setRefreshing(false);
            }
        }, false);

    }

    @Override
    protected void lazyLoadData() {

    }


}
