/*
 * Fetches the same full category as NetFragment but filters it inside a single grid. Plain
 * TabLayout tabs, with no pager, replace the adapter's data with the subset that setData builds.
 * initAdapter must run before getData, because the success callback writes into the adapter. The
 * field list holds the full result, while the adapter holds whatever subset is currently shown.
 */
package com.seltano.sxczapp.fragment.net;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.NetBean;
import com.seltano.sxczapp.databinding.FragmentNetOldBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetOldFragment extends BaseFragment {
    FragmentNetOldBinding binding;
    /**
     * list is the unfiltered response. setData reads it but never changes it.
     */
    List<NetBean.NetData> list = new ArrayList<>();
    BaseQuickAdapter<NetBean.NetData, BaseViewHolder> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_old, container, false);
        initAdapter();
        getData();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {
        binding.tabNet.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
        // Each tab text doubles as an author filter key, because setData compares the selected
        // tab's text with each item's author. Renaming a tab changes what it matches.
        binding.tabNet.addTab(binding.tabNet.newTab().setText("全部"));
        binding.tabNet.addTab(binding.tabNet.newTab().setText("新闻"));
        binding.tabNet.addTab(binding.tabNet.newTab().setText("政府"));
        binding.tabNet.addTab(binding.tabNet.newTab().setText("国内"));
        binding.tabNet.addTab(binding.tabNet.newTab().setText("国际"));
        binding.tabNet.addTab(binding.tabNet.newTab().setText("其他"));
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection does not call setData. The unfiltered list from getData then fills the grid,
        // which matches that first tab. Reselecting the current tab does nothing.
        binding.tabNet.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setData(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new BaseQuickAdapter<NetBean.NetData, BaseViewHolder>(R.layout.item_net, list) {
            @Override
            protected void convert(BaseViewHolder helper, NetBean.NetData item) {
                ImageView imageView = helper.getView(R.id.iv_news);
                imageView.setLayoutParams(imageView.getLayoutParams());
                // A null is passed as the fourth argument here, where NetListFragment passes a
                // container view.
                GlideUtil.intoDefault(mContext, item.getPhoto(),  imageView, null);
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.rvNetContent.setLayoutManager(layoutManager);
        binding.rvNetContent.setAdapter(adapter);
        binding.rvNetContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the shown items may be filtered by tab, so read from the adapter's data
                NetBean.NetData item = NetOldFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getLink());
                bundle.putString("title", item.getTitle());
                startActivitys(mContext, Html5Activity.class, bundle);
            }
        });
    }

    private void getData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", Integer.MAX_VALUE);
        paramsMap.put("pageNum", 1);
        paramsMap.put("categoryCode", "A11A01A04");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, paramsMap);
        finalOkGo.request(okBase, new Callback<NetBean>() {
            @Override
            public void onSuccess(NetBean response) {
                // The response replaces the full list rather than appending to it, and the grid
                // shows it unfiltered.
                list = response.getList();
                adapter.setNewData(list);
            }
        }, false);
    }

    /**
     * setData filters the same way as NetFragment.filterByAuthor. For 全部, it passes the full list
     * object itself on the first pass. For any other label it collects exact author matches, so
     * authors [国内, 国际] with 国际 keep item 1. An empty list gives an empty grid for every tab,
     * including 全部.
     */
    private void setData(String author) {
        List<NetBean.NetData> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (author.equals("全部")) {
                list1 = list;
                break;
            } else {
                if (author.equals(list.get(i).getAuthor()))
                    list1.add(list.get(i));
            }
        }
        // Replacing the adapter's data, rather than list, keeps the full result available for
        // later tab changes. The click handler reads this shown subset back through
        // adapter.getData.
        adapter.setNewData(list1);
    }
}
