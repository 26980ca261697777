/*
 * A paged list of the user's favourites, with getData as the single loader. onCreate, onRestart
 * and pull-to-refresh reset pageNumber to 1, and load-more moves it forward. Results go into
 * listcontent, which adapter_content displays; loading stops when the list size reaches the
 * server's total. Tapping a row calls getDetail, which fetches the full item and opens
 * WebVIewDetailActivity with it.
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
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.CollectBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.VipNewsBean;
import com.seltano.sxczapp.databinding.ActivityMyCollectionBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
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

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {
    ActivityMyCollectionBinding binding;
    BaseQuickAdapter<VipNewsBean.VipNewsData, BaseViewHolder> selfAdapter;
    private BaseQuickAdapter<CollectBean.CollectData, BaseViewHolder> adapter_content;
    /**
     * Backing list shared with adapter_content: cleared when page 1 arrives, appended to for later
     * pages.
     */
    private List<CollectBean.CollectData> listcontent = new ArrayList<>();
    List<VipNewsBean.VipNewsData> listColloge = new ArrayList<>();
    /**
     * One-based page index sent as pageNum; every change is followed by getData.
     */
    private int pageNumber = 1;
    /**
     * Endpoint chosen by addCollect on each call.
     */
    private String url="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collection);
        setImmersiveStatusBar(binding.llCollection);
        initClick();
        // Adapter and refresh listeners must exist before getData, whose callbacks write to
        // adapter_content and srlCollect.
        initAdapter();
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads from page 1, so the list matches the server again.
        pageNumber = 1;
        getData();
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<CollectBean.CollectData, BaseViewHolder>
                (R.layout.item_search, listcontent) {
            @Override
            protected void convert(BaseViewHolder helper, final CollectBean.CollectData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                helper.setText(R.id.tv_date, item.getInterval());
                // Count is turned into text; a number passed to setText would be taken as a string
                // resource id.
                helper.setText(R.id.tv_colloge, item.getFavoriteCount() + "");
                ImageView imageView = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), imageView);
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fetches the detail first; the new screen opens only when that request
                        // succeeds.
                        getDetail(item.getContentId());
                    }
                });
            }
        };
        binding.rvCollectList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCollectList.setAdapter(adapter_content);
        binding.srlCollect.setColorSchemeColors(this.getResources().getColor(R.color.theme_color));
        binding.srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the request asks for the next page; a failed
                // request takes it back down.
                pageNumber++;
                getData();
            }
        });
    }
    private void addCollect(String contentId){
        HashMap<String, Object> map = new HashMap<>();
        // Sends collect 0 with the content id; VIP users go to getCollect, others to
        // ADDMYFAVORITE, and only the server's msg is shown.
        map.put("collect", 0);
        map.put("id", contentId);
        if(UserUtil.isVIP()){
            url=Constant.URL.Api.getCollect;
        }else{
            url=Constant.URL.Api.ADDMYFAVORITE;
        }
        OkBase okBase = OkBaseUtil.getOkBase("post",url, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                FToast.show(mContext,baseBean.msg);
            }
        },false);
    }
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNumber);
        // Fixed page size of 10, which the total check below relies on only through list length.
        map.put("pageSize", 10);
        map.put("userid", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETMYFAVORITELIST, map);
        finalOkGo.request(okBase, new Callback<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean) {
                // Cleared on page 1 before the status check, so a non-1 first page leaves the
                // backing list empty, and the adapter is told.
                if (pageNumber == 1) {
                    listcontent.clear();
                    adapter_content.notifyDataSetChanged();
                }
                // Only status 1 adds rows; any other status stops load-more without changing what
                // is shown.
                if (collectBean.status==1) {
                    listcontent.addAll(collectBean.getList());
                    // setNewData receives the same list that was just appended to, so the adapter
                    // shows every page loaded so far.
                    adapter_content.setNewData(listcontent);
                    // Example with total 23: pages 1 and 2 give sizes 10 and 20, so loading goes
                    // on; page 3 adds 3, giving 23, so loading ends.
                    if (listcontent.size() == collectBean.getTotal()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    adapter_content.loadMoreEnd();
                }
                // Stops the refresh spinner on every success, whatever the status.
                binding.srlCollect.setRefreshing(false);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Page 1 is never decremented, so pageNumber stays at 1 or above.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlCollect.setRefreshing(false);
            }
        }, false);
    }
    //详情
    private void getDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
            @Override
            public void onSuccess(HomeTJDetail data) {
                Bundle bundle=new Bundle();
                // The whole HomeTJDetail is passed as a Serializable under "item" rather than as
                // an id.
                bundle.putSerializable("item",data);
                startActivitys(mContext,WebVIewDetailActivity.class,bundle);
            }

        }, false);
    }
    private void initClick() {
        binding.llTitle.tvTitle.setText("我的收藏");
        binding.llTitle.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                // The title's back arrow simply closes this screen.
                finish();
                break;

        }
    }
}
