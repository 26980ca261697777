/*
 * Runs a paged keyword search and lists the results with the shared news-row adapter, which
 * WebContentActivity also uses. search() stores the trimmed keyword and resets to page one.
 * Swipe-to-refresh and the adapter's load-more then reuse that stored keyword and change only
 * pageNumber. getSearchList posts one page of ten, clears the list for the first page and appends
 * for later pages, then tells the adapter whether more remain. Rows built by newsAdapter fetch a
 * content's detail when tapped and open it through UserUtil.startWebView according to the item's
 * type.
 */
package com.seltano.sxczapp.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.ActivitySearchBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the contents whose titles hold the typed words, ten a page, and opens a result by its
 * type.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    ActivitySearchBinding binding;
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapterContent;
    /**
     * The page the next request asks for, counted from 1. Search and refresh reset it to 1, and
     * each load-more adds 1 before the request is sent.
     */
    int pageNumber = 1;
    /**
     * The last keyword submitted. It stays null until the first non-empty search, and
     * getSearchList sends nothing while it is null.
     */
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.Title.tvTitle.setText("搜索");
        binding.Title.llBack.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the default editor handling run as well, after the search
                // has started.
                return false;
            }
        });
        // The adapter holds list_content itself, so the callbacks below change the shown rows by
        // changing this list in place.
        adapterContent = newsAdapter(finalOkGo, list_content);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvContent.setAdapter(adapterContent);
        binding.srlSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the current keyword from the first page. With no keyword yet,
                // getSearchList only stops the spinner.
                pageNumber = 1;
                getSearchList();
            }
        });
        adapterContent.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves before the request is sent, so the reply sees the page it
                // asked for: after page 1, the next load-more requests page 2.
                pageNumber = pageNumber + 1;
                getSearchList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                search();
                break;
            case R.id.iv_del:
                // Clearing the field does not touch keyword or the shown results; only a new
                // search replaces them.
                binding.etSearch.setText("");
                break;
            default:
                break;
        }
    }

    private void search() {
        // Surrounding spaces are removed, so a field that holds only spaces counts as empty and
        // shows the prompt instead of searching.
        String words = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            FToast.show(mContext, "请输入搜索内容");
            return;
        }
        keyword = words;
        pageNumber = 1;
        getSearchList();
    }

    private void getSearchList() {
        // Refresh and load-more can fire before any search. This check keeps a request from going
        // out without a keyword and stops the spinner from turning forever.
        if (keyword == null) {
            binding.srlSearch.setRefreshing(false);
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEARCH, params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean data) {
                // The first page replaces the results and later pages are appended. pageNumber is
                // read when the reply arrives, so it holds whatever value the last trigger set.
                if (pageNumber == 1) {
                    list_content.clear();
                }
                if (data.getStatus() == 1) {
                    list_content.addAll(data.getList());
                    adapterContent.setNewData(list_content);
                    // counts is the total the server reports. With 23 results, pages of 10 give
                    // sizes 10, 20 and 23, and only at 23 does the adapter show the end instead of
                    // offering another load.
                    if (list_content.size() == data.getCounts()) {
                        adapterContent.loadMoreEnd();
                    } else {
                        adapterContent.loadMoreComplete();
                    }
                } else {
                    // A reply with any other status keeps what was already shown (an empty list on
                    // page one) and marks loading as failed, so the user can try again.
                    adapterContent.setNewData(list_content);
                    adapterContent.loadMoreFail();
                }
                binding.srlSearch.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed request ends both the load-more and the refresh spinner, and the list
                // stays as it was.
                adapterContent.loadMoreFail();
                binding.srlSearch.setRefreshing(false);
            }
        }, false);
    }

    /**
     * The news rows of the lists (item_home_tjlist); a tap fetches the detail and opens it by its
     * type.
     */
    static BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> newsAdapter(final FinalOkGo finalOkGo, List<HomeTJBean.HomeTJData> list) {
        // Static so that other screens can build the same rows. It uses the caller's FinalOkGo, so
        // detail requests go through that screen's request helper.
        return new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, list) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTJBean.HomeTJData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                GlideUtil.intoDefault(mContext, item.getPhoto(), helper.getView(R.id.iv_news), helper.getView(R.id.fl_img));
                // In this static method, mContext can only be the adapter's own field, not the
                // activity's. It is copied into a final local so the nested callback can use it.
                final Context context = mContext;
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        // Each tap posts a new detail request with the item's id and the stored
                        // user id. What gets passed on is the detail reply, not the row's own
                        // data.
                        params.put("id", item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail data) {
                                Bundle bundle = new Bundle();
                                // The detail is put in as a Serializable under item, which is the
                                // key WebVIewDetailActivity reads its article from.
                                bundle.putSerializable("item", data);
                                // The list item's type, not the detail's, decides which screen
                                // opens.
                                UserUtil.startWebView(context, item.getType(), bundle);
                            }
                        }, false);
                    }
                });
            }
        };
    }
}
