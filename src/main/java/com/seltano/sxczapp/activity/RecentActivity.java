/*
 * Shows a ranked list of items for three time windows (one day, three days, one week), all fetched
 * by a single request in getHot. The three result lists are kept in fields, and the tabs swap the
 * adapter between them without a new request. Pull-to-refresh calls getHot again. Tapping a row
 * first fetches that item's full detail, then passes the detail on in a Bundle to
 * UserUtil.startRelatedWebView. onCreate has to build the binding before initClick and initAdapter
 * run, and the adapter before getHot runs, because getHot's success handler feeds adapter_day.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.RollDayBean;
import com.seltano.sxczapp.databinding.ActivityRecentBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:近期看点
 */
public class RecentActivity extends BaseActivity {

    /**
     * Draws one ranked row per item and shows whichever list was last passed to setNewData.
     */
    private BaseQuickAdapter<RollDayBean.RollDayData, BaseViewHolder> adapter_day;
    private ActivityRecentBinding binding;
    /**
     * The adapter's first backing list; after a successful fetch it refers to the same list as
     * list_day1.
     */
    private List<RollDayBean.RollDayData> list_day=new ArrayList<>();
    /**
     * list_day1, list_day3 and list_day7 hold the one-day, three-day and one-week rankings from
     * the last successful fetch, and the tab listener switches between them.
     */
    private List<RollDayBean.RollDayData> list_day1= new ArrayList<>();
    private List<RollDayBean.RollDayData> list_day3=new ArrayList<>();
    private List<RollDayBean.RollDayData> list_day7=new ArrayList<>();
    private int pageNumber=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_recent);
        setImmersiveStatusBar(binding.llRecent);
        initClick();
        initAdapter();
        getHot();
    }

    private void initAdapter() {
        adapter_day=new BaseQuickAdapter<RollDayBean.RollDayData, BaseViewHolder>(
                R.layout.item_roll_day, list_day) {
            @Override
            protected void convert(BaseViewHolder helper, RollDayBean.RollDayData item) {
                // The rank label is the position plus one, so the row at position 0 shows "1" and
                // the row at position 3 shows "4".
                helper.setText(R.id.tv_title_num, "" + (helper.getPosition() + 1));
                // Positions 0, 1 and 2 each get their own badge (hot1, hot2, hot3) and every later
                // row gets the gray one. Every branch sets a background so that a recycled row
                // view never keeps the previous row's badge.
                if (helper.getPosition()==0){
                    helper.setBackgroundRes(R.id.tv_title_num,R.drawable.shape_circle_hot1);
                }else  if (helper.getPosition()==1){
                    helper.setBackgroundRes(R.id.tv_title_num,R.drawable.shape_circle_hot2);
                }else  if (helper.getPosition()==2){
                    helper.setBackgroundRes(R.id.tv_title_num,R.drawable.shape_circle_hot3);
                }else {
                    helper.setBackgroundRes(R.id.tv_title_num,R.drawable.shape_circle_gray);
                }

                helper.setText(R.id.tv_content, item.getTitle());

                // A tap does not open the list data directly: it posts the row id and the stored
                // user_id to CONTENTDETAIL and opens the page only in onSuccess.
                helper.setOnClickListener(R.id.ll_roll_day, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params=new HashMap<>();
                        params.put("id",item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail baseBean) {
                                Bundle bundle=new Bundle();
                                // "item" is the key RelatedVideoWebActivity.onCreate reads its
                                // HomeTJDetail from.
                                bundle.putSerializable("item",baseBean);
                                UserUtil.startRelatedWebView(RecentActivity.this,"",bundle);
                            }
                        },false);
                    }
                });


            }

        };
        binding.rvDayRoll.setAdapter(adapter_day);
        binding.rvDayRoll.setLayoutManager(new LinearLayoutManager(mContext));

        binding.srlHomeRoll.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHomeRoll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getHot replaces all three lists and then shows the one-day list, whichever tab
                // is selected at that moment.
                pageNumber=1;
                getHot();
            }
        });

        // These tab texts are also the strings the selection listener compares against, so a label
        // change has to be made in both places.
        final TabLayout.Tab tab1 = binding.tabRoll.newTab().setText("一天");
        final TabLayout.Tab tab2 = binding.tabRoll.newTab().setText("三天");
        final TabLayout.Tab tab3 = binding.tabRoll.newTab().setText("一周");
        binding.tabRoll.addTab(tab1);
        binding.tabRoll.addTab(tab2);
        binding.tabRoll. addTab(tab3);
        binding.tabRoll.setTabTextColors(
                getResources().getColor(R.color.black_font),
                getResources().getColor(R.color.blue1));
        // The listener is registered after the tabs are added, so selecting the first tab through
        // addTab raises no callback and the first rows come from getHot. The reselect callback is
        // empty, so tapping the current tab changes nothing.
        binding.tabRoll.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String msg = tab.getText().toString();
                if (msg.equals("一天")){
                    adapter_day.setNewData(list_day1);
                }else if (msg.equals("三天")){
                    adapter_day.setNewData(list_day3);
                }else if (msg.equals("一周")){
                    adapter_day.setNewData(list_day7);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    private void initClick() {
        binding.llTitle.tvTitle.setText("近期看点");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void getHot() {
        Map<String, Object> params=new HashMap<>();
        // The page number is sent as the string "1" with a page size of 10, and one response
        // carries all three rankings.
        params.put("pageNum","1");
        params.put("pageSize",10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETBROWSENEWSDATE, params);
        finalOkGo.request(okBase, new Callback<RollDayBean>() {
            @Override
            public void onSuccess(RollDayBean baseBean) {
                // Only status 1 replaces the lists. Any other status leaves the previous lists and
                // the adapter contents as they were.
                if (baseBean.status==1){
                    // list_day and list_day1 receive the same list, so the default view and the
                    // one-day tab show identical rows.
                    list_day=baseBean.getList1();
                    list_day1=baseBean.getList1();
                    list_day3=baseBean.getList3();
                    list_day7=baseBean.getList7();
                    adapter_day.setNewData(list_day);
                 }
                // The spinner is stopped outside the status check and also in onFailed, so the
                // pull indicator clears whatever the outcome.
                binding.srlHomeRoll.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlHomeRoll.setRefreshing(false);
            }
        },false);
    }



}
