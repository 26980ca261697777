/*
 * Loads the contents related to the id extra in a single request and lists them with
 * SearchActivity's shared news rows, so tapping a row fetches its detail and opens it by type. The
 * list is filled once in onCreate, with no paging or refresh.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.databinding.ActivityWebContentBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contents related to the one passed as "id"; a row opens by its type.
 */
public class WebContentActivity extends BaseActivity {
    ActivityWebContentBinding binding;
    /**
     * Shared with the adapter, so appending here and calling setNewData shows the rows.
     */
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapterContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_content);
        binding.llTitle.tvTitle.setText("相关内容");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapterContent = SearchActivity.newsAdapter(finalOkGo, list_content);
        binding.rvLikeNews.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLikeNews.setAdapter(adapterContent);

        Map<String, Object> params = new HashMap<String, Object>();
        // getStringExtra finds the id only if the caller put it as a String extra.
        params.put("id", getIntent().getStringExtra("id"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.RELATEDCONTENT, params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean data) {
                // On any other status the list stays empty, and this screen shows no message.
                if (data.getStatus() == 1) {
                    list_content.addAll(data.getList());
                    adapterContent.setNewData(list_content);
                }
            }
        }, false);
    }
}
