/*
 * Shows a vertical list of people for the category passed in the launching Intent, and opens a
 * detail screen when a row is tapped. onCreate sets up the layout, then the title bar, then the
 * adapter. It sends the request only after that, because the response handler writes into
 * adapterLingDao. On a status of 1 the returned list replaces the backing list; any other status
 * leaves the screen as it was.
 */
package com.seltano.sxczapp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.PeoplesBean;
import com.seltano.sxczapp.databinding.ActivityChangeCityBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeCityActivity extends BaseActivity {
    ActivityChangeCityBinding binding;
    /**
     * Binds each PeopleData to an item_home_people row; it is created in initTopAdapter before
     * getLeaderList runs.
     */
    BaseQuickAdapter<PeoplesBean.PeopleData, BaseViewHolder> adapterLingDao;
    /**
     * Starts empty, and a response replaces it rather than adding to it.
     */
    List<PeoplesBean.PeopleData> listLingdao = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_city);
        setImmersiveStatusBar(binding.llChange);
        initClick();
        initTopAdapter();
        getLeaderList(getIntent().getStringExtra("category"));
    }


    public void initTopAdapter() {
        adapterLingDao = new BaseQuickAdapter<PeoplesBean.PeopleData, BaseViewHolder>(R.layout.item_home_people, listLingdao) {
            @Override
            protected void convert(BaseViewHolder helper, PeoplesBean.PeopleData item) {
                ImageView iv_home_img = helper.getView(R.id.iv_people);
                GlideUtil.intoDefault(mContext, item.getHeadPortrait(), iv_home_img, null);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_zhiwu, item.getPresent());
                // The click copies the row's fields into Intent extras, so the detail screen gets
                // them without a further request from here.
                helper.setOnClickListener(R.id.ll_people, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HomePeopleDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("name", item.getName());
                        intent.putExtra("present", item.getPresent());
                        intent.putExtra("forHistory", item.getForHistory());
                        intent.putExtra("intro", item.getIntro());
                        intent.putExtra("head_url", item.getHeadPortrait());
                        startActivity(intent);

                    }
                });
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvLingdaoTop.setLayoutManager(mLayoutManager);
        binding.rvLingdaoTop.setAdapter(adapterLingDao);
    }

    /**
     * 点击事件
     *
     */
    private void initClick() {
        binding.llTitle.tvTitle.setText("本市政情");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Posts the category to the getLeadFigure endpoint; if the category extra is missing, it
     * arrives here as null and goes into params as null.
     */
    private void getLeaderList(String category) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("category", category);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getLeadFigure, params);
        finalOkGo.request(okBase, new Callback<PeoplesBean>() {
            @Override
            public void onSuccess(PeoplesBean data) {
                if (data.getStatus() == 1) {
                    // Swaps in the new list object and passes that same reference to setNewData,
                    // so the field and the adapter stay in step.
                    listLingdao=data.getList();
                    adapterLingDao.setNewData(listLingdao);
                }
            }
        },false);
    }
}
