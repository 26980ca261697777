/*
 * Fetches the list of city names from the server and returns the tapped name to the caller as the
 * activity result. onCreate connects the adapter to the names list first, then posts the city-list
 * request. The reply fills that same list and notifies the adapter, so the rows appear only once
 * the request returns. Until then the list is empty and nothing can be tapped.
 */
package com.seltano.sxczapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.CityBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the cities (the same list as the home tab's 市域 strip) and returns the one picked as
 * "picked_city".
 */
public class CityActivity extends BaseActivity {
    /**
     * Backs the adapter directly, and onItemClick indexes it with the tapped position, so rows and
     * names always stay in the same order.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.lv_city);
        // The adapter holds this same list, so adding to names and calling notifyDataSetChanged is
        // enough to show new rows.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is returned, under the picked_city key. Leaving with the back
                // button sets no result, which the caller receives as cancelled.
                setResult(RESULT_OK, new Intent().putExtra("picked_city", names.get(position)));
                finish();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryCode", "A01A13");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETCITYLIST, params);
        finalOkGo.request(okBase, new Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean cityBean) {
                // A reply without a list leaves names empty but still refreshes the adapter, so
                // the screen shows an empty list instead of failing.
                if (cityBean.getList() != null) {
                    for (CityBean.CityData city : cityBean.getList()) {
                        names.add(city.getName());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }, false);
    }
}
