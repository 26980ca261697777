/*
 * Fetches a whole news category in one request and splits it locally into six tabs by author.
 * getData runs from onCreateView, and only its success callback calls setItemdata. Until that
 * callback runs, the pager has no adapter and no tabs. Each tab is a NetItemFragment that receives
 * its own list from filterByAuthor, and the fragments list and homes list must stay in the same
 * order.
 */
package com.seltano.sxczapp.fragment.net;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.NetBean;
import com.seltano.sxczapp.databinding.FragmentNetBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetFragment extends BaseFragment {
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Because homes is static and public, every NetFragment instance and any other class share
     * this one list. setItemdata clears and refills it each time a response arrives.
     */
    public static final List<String> homes = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;
    FragmentNetBinding binding;
    /**
     * list holds the last full response and is the only source that filterByAuthor reads.
     */
    ArrayList<NetBean.NetData> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net, container, false);
        getData();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void setItemdata() {
        fragments.clear();
        // Each filtered list goes into the new fragment's arguments, and NetItemFragment reads it
        // back when its view is created. The author labels here must match the titles added to
        // homes below, in the same order.
        fragments.add(NetItemFragment.newInstance(filterByAuthor("全部")));
        fragments.add(NetItemFragment.newInstance(filterByAuthor("新闻")));
        fragments.add(NetItemFragment.newInstance(filterByAuthor("政府")));
        fragments.add(NetItemFragment.newInstance(filterByAuthor("国内")));
        fragments.add(NetItemFragment.newInstance(filterByAuthor("国际")));
        fragments.add(NetItemFragment.newInstance(filterByAuthor("其他")));

        homes.clear();
        homes.add("全部");
        homes.add("新闻");
        homes.add("政府");
        homes.add("国内");
        homes.add("国际");
        homes.add("其他");
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(),getActivity());
        binding.vpNetContent.setAdapter(tabFragmentAdapter);
        binding.tabNet.setupWithViewPager(binding.vpNetContent);
        // With six pages, a limit of 5 keeps every other page alive from any position.
        binding.vpNetContent.setOffscreenPageLimit(5);
        binding.tabNet.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.personal_bg));
    }

    private void getData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // A page size of Integer.MAX_VALUE with page 1 asks for the whole category at once,
        // because the filtering is done locally and needs every item.
        paramsMap.put("pageSize", Integer.MAX_VALUE);
        paramsMap.put("pageNum", 1);
        paramsMap.put("categoryCode", "A11A01A04");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, paramsMap);
        finalOkGo.request(okBase, new Callback<NetBean>() {
            @Override
            public void onSuccess(NetBean response) {
                // newInstance takes an ArrayList because it stores the list with
                // putParcelableArrayList. The cast throws if getList returns another kind of List.
                list = (ArrayList<NetBean.NetData>) response.getList();
                setItemdata();
            }
        }, false);
    }

    /**
     * For 全部, the method returns the full list object itself on the first pass of the loop, not a
     * copy. For any other label it collects the items whose author equals the label exactly. For
     * example, authors [新闻, 政府, 新闻] with 新闻 give items 0 and 2. An empty list never enters the
     * loop, so even 全部 returns a new empty list.
     */
    private ArrayList<NetBean.NetData> filterByAuthor(String author) {
        ArrayList<NetBean.NetData> list1= new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            if (author.equals("全部")){
                list1=list;
                break;
            }else {
                if (author.equals(list.get(i).getAuthor()))
                    list1.add(list.get(i));
            }
        }
        return list1;
    }
}
