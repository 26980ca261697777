/*
 * Shows a fixed list of thirteen titled web links in a RecyclerView. Tapping a row opens
 * Html5Activity with that row's url and title in a Bundle. The list is filled in code before the
 * adapter is built. The click handler reads the same list by position, so the adapter and the list
 * must keep the same order.
 */
package com.seltano.sxczapp.fragment.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.WorkBean;
import com.seltano.sxczapp.databinding.FragmentHomeLifeBinding;

import java.util.ArrayList;
import java.util.List;

public class LifeFragment extends BaseFragment {
    FragmentHomeLifeBinding binding;
    List<WorkBean> list = new ArrayList<>();
    BaseQuickAdapter<WorkBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_life, container, false);
        initAdapter();

        return binding.getRoot();
    }

    /**
     * initList must run first, because the adapter is handed this list and each click looks up
     * list.get(position).
     */
    private void initAdapter() {

        initList();

        adapter = new BaseQuickAdapter<WorkBean, BaseViewHolder>(R.layout.item_life, list) {
            @Override
            protected void convert(BaseViewHolder helper, WorkBean item) {
                // Only the title is shown. The url is used only when the row is clicked.
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };

        binding.rvLife.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLife.setAdapter(adapter);
        binding.rvLife.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into the list: tapping the row at position 2 passes
                // the third entry's url and title.
                Bundle bundle = new Bundle();
                bundle.putString("url", list.get(position).getUrl());
                bundle.putString("title", list.get(position).getTitle());
                startActivitys(mContext, Html5Activity.class, bundle);
            }
        });
    }

    private void initList() {
        // Clearing first stops a second call from doubling the thirteen entries.
        list.clear();
        list.add(new WorkBean(1, "政务", "http://www.shanxigov.cn/fw/"));
        list.add(new WorkBean(2, "黄页", "http://www.tyzx.cc/yp/tel.html"));
        list.add(new WorkBean(3, "电商", "https://www.tmall.com/"));
        list.add(new WorkBean(4, "美食", "http://i.meituan.com/?utm_medium=wap"));
        list.add(new WorkBean(5, "电影票", "https://dianying.nuomi.com/"));
        list.add(new WorkBean(6, "社保查询", "http://www.tyldbz.gov.cn/web/flfg.jsp"));
        list.add(new WorkBean(7, "企业查询", "https://www.tianyancha.com/"));
        list.add(new WorkBean(8, "车票查询", "http://www.bus365.com/"));
        list.add(new WorkBean(9, "机票查询", "http://m.ctrip.com/html5/flight/swift/index"));
        list.add(new WorkBean(10, "文学", "http://ubook.qq.com/8/index.html"));
        list.add(new WorkBean(11, "时间查询", "http://www.24timemap.com/"));
        list.add(new WorkBean(12, "天气查询", "http://co.moji.com/api/weather1/index?platform=5053&lang=cn&type=1&showcity=1&showdown=0&cityid=1909#tt_daymode=1"));
        list.add(new WorkBean(13, "汇率查询", "http://m.cmbchina.com/Rate/FxRealrate.aspx"));

    }

    @Override
    protected void lazyLoadData() {

    }
}
