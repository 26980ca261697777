/*
 * Shows one news category as a three-column grid of cover images with titles, and opens a tapped
 * item's link in Html5Activity. onCreateView inflates the layout and sets up the adapter, grid and
 * click handling through initAdapter. lazyLoadData then calls getData, which asks GET_NEWS for the
 * whole category in a single page and swaps the result into the adapter. The list field is read by
 * both the adapter and the click handler, so both index the same data.
 */
package com.seltano.sxczapp.fragment.paper;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.seltano.sxczapp.bean.NewsBean;
import com.seltano.sxczapp.databinding.FragmentBookBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookFragment extends BaseFragment {

    FragmentBookBinding binding;
    BaseQuickAdapter<NewsBean.NewsData, BaseViewHolder> adapter;
    /**
     * Starts empty, so the grid shows no cells until the first response arrives; getData replaces
     * this reference rather than filling it in place.
     */
    List<NewsBean.NewsData> list = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewsBean.NewsData, BaseViewHolder>(R.layout.item_news, list) {
            @Override
            protected void convert(BaseViewHolder helper, NewsBean.NewsData item) {
                ImageView iv_news = helper.getView(R.id.iv_news);
                ViewGroup.LayoutParams params = iv_news.getLayoutParams();
                iv_news.setLayoutParams(params);
                GlideUtil.intoDefault(mContext, item.getPhoto(), iv_news,null);
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        binding.rvBook.setLayoutManager(manager);
        binding.rvBook.setAdapter(adapter);
        // position is the tapped cell's adapter position and is used directly as an index into
        // list, which lines up because getData gives the same list object to setNewData.
        binding.rvBook.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The link and title reach the web page screen in the Bundle under the keys "url"
                // and "title".
                bundle.putString("url",list.get(position).getLink());
                bundle.putString("title",list.get(position).getTitle());
                startActivitys(mContext, Html5Activity.class,bundle);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Integer.MAX_VALUE together with pageNum 1 asks for every item in the category at once,
        // so this grid has no paging or load-more.
        params.put("pageSize", Integer.MAX_VALUE);
        params.put("pageNum", 1);
        params.put("categoryCode", "A11A01A05");
        OkBase okBase = OkBaseUtil.getOkBase("post",Constant.URL.Api.GET_NEWS,params);
        finalOkGo.request(okBase, new Callback<NewsBean>() {
            @Override
            public void onSuccess(NewsBean result) {
                // Reassigning the field, not copying into it, keeps list.get(position) in the
                // click handler in step with the rows the adapter shows.
                list = result.getList();
                adapter.setNewData(list);
            }
        },false);
    }
}
