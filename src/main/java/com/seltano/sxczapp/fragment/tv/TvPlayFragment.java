/*
 * Shows a two-column grid of on-demand TV programmes for one category code, fetched from the
 * server when the view is created and again on each swipe refresh. The category code and page
 * title come from the arguments set by newInstance, and the code is also read during binding to
 * choose the title text. Tapping an item opens TvPLayVideoActivity with that item's code and this
 * page's title.
 */
package com.seltano.sxczapp.fragment.tv;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.TvPLayVideoActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.TvBean;
import com.seltano.sxczapp.databinding.FragmentTvPlayBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description  电视点播
 */
public class TvPlayFragment extends BaseFragment {

    FragmentTvPlayBinding binding;
    private BaseQuickAdapter<TvBean.TvData, BaseViewHolder> adapterContent;


    /**
     * Only the refresh handler sets this value, and only to 1, so every request asks for the first
     * page of ten items.
     */
    private int pageNumber = 1;

    private List<TvBean.TvData> listtv = new ArrayList<>();

    public static TvPlayFragment newInstance(String categoryCode, String title) {
        TvPlayFragment fragment = new TvPlayFragment();
        Bundle args = new Bundle();
        args.putString("code", categoryCode);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Empty until onCreateView reads the argument; convert reads it to choose the title text.
     */
    String code="";
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_play, container, false);
        initAdapter();
        // Needs the arguments set by newInstance; a fragment created without them has no bundle to
        // read here.
        code = getArguments().getString("code");
        // The fetch runs here and not in lazyLoadData, so each new view of the fragment loads
        // again.
        getData();
        return binding.getRoot();
    }


    private void initAdapter() {
        adapterContent = new BaseQuickAdapter<TvBean.TvData, BaseViewHolder>(R.layout.item_tv_content, listtv) {
            @Override
            protected void convert(BaseViewHolder helper, TvBean.TvData item) {
                // Items under this one category code show their plain name, and items under any
                // other code get 头条 appended.
                if("A11A07A01".equals(code)){
                    helper.setText(R.id.tv_title,item.getName());
                }else{
                    helper.setText(R.id.tv_title, item.getName() + "头条");
                }

                GlideUtil.intoDefault(mContext, item.getPhoto(), helper.getView(R.id.iv_tv), helper.getView(R.id.fl_img));
                helper.setOnClickListener(R.id.ll_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, TvPLayVideoActivity.class);
                        // The item's own code becomes the category code of the playing screen, and
                        // the title is this page's title argument.
                        intent.putExtra("categoryCode", item.getCode());
                        //点播界面的名字
                        intent.putExtra("title", getArguments().getString("title"));
                        startActivity(intent);
                    }
                });
            }
        };

        binding.rvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvContent.setAdapter(adapterContent);

        binding.srlTvPlay.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlTvPlay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler clear the old list before the new data
                // is shown.
                pageNumber = 1;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryCode", code);
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETTVLIST, params);
        finalOkGo.request(okBase, new Callback<TvBean>() {
            @Override
            public void onSuccess(TvBean tvBean) {
                // On page 1 the old list is cleared even if the status is not 1, and the adapter is
                // told at once.
                if (pageNumber == 1) {
                    listtv.clear();
                    adapterContent.notifyDataSetChanged();
                }
                if (tvBean.status == 1) {
                    listtv = tvBean.getResult();
                    adapterContent.setNewData(listtv);
                }
                // The refresh spinner is stopped on success and on failure alike, so a refresh
                // never leaves it running.
                binding.srlTvPlay.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                binding.srlTvPlay.setRefreshing(false);
            }
        }, false);
    }
}
