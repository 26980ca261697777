/*
 * Shows a paged, refreshable list of news items for the category code from the launching Intent.
 * Tapping a row opens a web view with that item's detail. getDepartContentList sends pageNumber
 * with a fixed page size of 10. Swipe-to-refresh resets pageNumber to 1 and load-more raises it,
 * and both share that field with the response callback. The callback adds results to list_content
 * and ends load-more once the stored count equals the server's total. On any failure it steps
 * pageNumber back and stops the refresh spinner.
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
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.ActivityGovernmentBinding;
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

public class GovernmentActivity extends BaseActivity {
    ActivityGovernmentBinding binding;
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();

    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapterContent;
    /**
     * A value of 1 means the first page and also tells onSuccess to clear the list; refresh,
     * load-more and both response branches all read or change it.
     */
    int pageNumber = 1;
    /**
     * Category code from the Intent, reused for every page request and every refresh.
     */
    String code;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_government);
        setImmersiveStatusBar(binding.llGovernment);
        binding.Title.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        code=getIntent().getStringExtra("code");
        title=getIntent().getStringExtra("title");
        binding.Title.tvTitle.setText(title);
        initAdapter();
        getDepartContentList(code);
    }

    private void initAdapter() {
        adapterContent = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, list_content) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                try {
                    // An interval containing "小时" is shown whole. Otherwise characters 5 to 9 are
                    // shown, five in all. A shorter string throws, and the catch shows it as it is
                    // (a null as no text), so a recycled row keeps no other item's date.
                    if(item.getInterval().contains("小时")){
                        helper.setText(R.id.tv_date, item.getInterval());
                    }else{
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }

                UserUtil.isVideo(item.getType(),helper.getView(R.id.iv_video));
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView iv_home_img = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), iv_home_img, helper.getView(R.id.fl_img));
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request sends the item id and the stored user id. The web
                        // view opens only after it succeeds, with the response serialized into the
                        // Bundle under "item" and the item's type passed along.
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("id", item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail data) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", data);
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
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
                // A refresh always asks for page 1, which makes onSuccess clear the list before
                // adding to it.
                pageNumber = 1;
                getDepartContentList(code);
            }
        });
        adapterContent.setLoadMoreType(1);
        adapterContent.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request is sent; a failed request takes it
                // back down, so a retry asks for the same page.
                pageNumber = pageNumber + 1;
                getDepartContentList(code);
            }
        });
    }

    private void getDepartContentList(String categoryCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        // pageNumber is boxed into the map when the request is built, so a later change does not
        // alter a request already sent.
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        params.put("categoryCode", categoryCode);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean data) {
                // Page 1 clears the list before the status is checked, so a refresh whose response
                // has a status other than 1 still empties the stored rows, and the adapter is told.
                if (pageNumber == 1) {
                    list_content.clear();
                    adapterContent.notifyDataSetChanged();
                }
                if (data.getStatus() == 1) {
                    // setNewData gets the same list that was just added to, so the adapter shows
                    // every page loaded so far.
                    list_content.addAll(data.getList());
                    adapterContent.setNewData(list_content);
                    // Example: with counts 23 and pages of 10, the size is 10 after page 1 and 20
                    // after page 2, so loadMoreComplete is called each time. After page 3 the size
                    // is 23, and loadMoreEnd is called.
                    if (list_content.size() == data.getCounts()) {
                        adapterContent.loadMoreEnd();
                    } else {
                        adapterContent.loadMoreComplete();
                    }
                } else {
                    // The guard keeps pageNumber at 1 or above when a first-page response has a
                    // bad status.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapterContent.loadMoreFail();
                }
                // Runs on both status branches, so the pull-to-refresh spinner stops whenever a
                // response arrives.
                binding.srlGovernment.setRefreshing(false);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Base handling runs first, then the same rollback as for a bad status. Here page
                // 1 leaves list_content untouched, because clearing happens only in onSuccess.
                super.onFailed(errorInfo);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapterContent.loadMoreFail();
                binding.srlGovernment.setRefreshing(false);
            }
        }, false);
    }
}
