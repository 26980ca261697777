/*
 * Shows lists of items for three time spans (one day, three days and one week), chosen by tabs
 * over a single list view. One request in onCreate fetches all three lists together. On a status
 * of 1 it stores them in list_day1, list_day3 and list_day7 and shows the one-day list. Switching
 * tabs only swaps which stored list the adapter shows, with no new request, so each tab shows an
 * empty list until a successful reply has arrived.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.RollDayBean;
import com.seltano.sxczapp.databinding.ActivityJinQiBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JinQiActivity extends BaseActivity {

    ActivityJinQiBinding binding;
    private BaseQuickAdapter<RollDayBean.RollDayData, BaseViewHolder> adapter_day;
    private List<RollDayBean.RollDayData> list_day = new ArrayList<>();
    /**
     * The three span lists start empty and are replaced, not filled, by getHot.
     */
    private List<RollDayBean.RollDayData> list_day1 = new ArrayList<>();
    private List<RollDayBean.RollDayData> list_day3 = new ArrayList<>();
    private List<RollDayBean.RollDayData> list_day7 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jin_qi);
        setImmersiveStatusBar(binding.llJinqi);

        // Tabs are set up before the adapter, but their listener only touches adapter_day when a
        // tab is selected later, by which time initAdapter has run.
        intiTab();
        initAdapter();
        getHot();
    }

    private void intiTab() {
        binding.tabJinqi.addTab(binding.tabJinqi.newTab().setText("一天"));
        binding.tabJinqi.addTab(binding.tabJinqi.newTab().setText("三天"));
        binding.tabJinqi.addTab(binding.tabJinqi.newTab().setText("一周"));

        binding.tabJinqi.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
        // The listener is attached after the tabs are added, so adding them selects no list
        // through it.
        binding.tabJinqi.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by label text, so these strings must equal the ones given to
                // addTab above; a label matching none leaves the shown list unchanged.
                String title = tab.getText().toString();
                if (title.equals("一天")) {
                    adapter_day.setNewData(list_day1);
                } else if (title.equals("三天")) {
                    adapter_day.setNewData(list_day3);
                } else if (title.equals("一周")) {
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

    private void initAdapter() {
        adapter_day = new BaseQuickAdapter<RollDayBean.RollDayData, BaseViewHolder>(R.layout.item_home_tjlist, list_day) {

            @Override
            protected void convert(BaseViewHolder helper, RollDayBean.RollDayData item) {
            }

        };
        binding.rvHomeJinqi.setAdapter(adapter_day);
        binding.rvHomeJinqi.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void getHot() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        // One request carries the paging values; the reply is read as three separate span lists.
        params.put("pageSize", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETBROWSENEWSDATE, params);
        finalOkGo.request(okBase, new Callback<RollDayBean>() {

            @Override
            public void onSuccess(RollDayBean response) {
                // Any other status, and a failed request, leave the stored lists and the display
                // as they were.
                if (response.status == 1) {
                    // The fields are reassigned to the reply's lists, so list_day and list_day1
                    // refer to the same list, and later tab switches pass these reply lists
                    // straight to the adapter.
                    list_day= response.getList1();
                    list_day1 = response.getList1();
                    list_day3 = response.getList3();
                    list_day7 = response.getList7();
                    // Shows the one-day list, matching the first tab, which TabLayout selects when
                    // it is added first.
                    adapter_day.setNewData(list_day);
                }
            }
        }, false);
    }

}
