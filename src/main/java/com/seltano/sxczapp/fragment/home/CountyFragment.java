/*
 * Shows a two-level department directory: a first list of departments and a second list of the
 * sub-entries of the department tapped last. lazyLoadData requests the department tree for one
 * fixed category code. On success the first list is filled, the first department's open flag is
 * flipped and its children fill the second list. Tapping a first-level row runs setUncheck and
 * then shows that row's children; tapping a second-level row opens GovernmentActivity with the
 * entry's code and name. initAdapter must have run before the response is handled, since the
 * handler calls both adapters.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.GovernmentActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.DepartNameBean;
import com.seltano.sxczapp.databinding.FragmentCountyBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountyFragment extends BaseFragment {


    FragmentCountyBinding binding;
    private BaseQuickAdapter<DepartNameBean.DepartNameData, BaseViewHolder> adapterDepart;//首页部门一级列表
    private List<DepartNameBean.DepartNameData> list_depart = new ArrayList<>();//首页部门一级列表
    /**
     * Reassigned to the list returned by a department's getList, both on load and on each
     * first-level tap.
     */
    private List<DepartNameBean.DepartNameData> list_depart_content = new ArrayList<>();//首页部门二级列表
    private BaseQuickAdapter<DepartNameBean.DepartNameData, BaseViewHolder> adapterDepart_content;//首页部门二级列表

    public CountyFragment() {
    }

    /**
     * Stores the tag under the "tag" argument key, so the value is kept when the framework
     * recreates the fragment from its arguments.
     */
    public static CountyFragment newInstance(String tag) {
        CountyFragment fragment = new CountyFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_county, container, false);
        initAdapter();
        return binding.getRoot();
    }


    @Override
    protected void lazyLoadData() {
        getDepartName();
    }

    private void initAdapter() {


        adapterDepart = new BaseQuickAdapter<DepartNameBean.DepartNameData, BaseViewHolder>
                (R.layout.item_government, list_depart) {
            @Override
            protected void convert(final BaseViewHolder helper, final DepartNameBean.DepartNameData item) {
                TextView tv = helper.getView(R.id.tv_title);
                tv.setText(item.getName());
                // An open department is drawn in personal_bg, every other one in black_font, so
                // after setUncheck's notifyDataSetChanged only the open row stands out.
                tv.setTextColor(item.isIsopen()?getResources().getColor(R.color.personal_bg)
                        : getResources().getColor(R.color.black_font));

                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setUncheck runs first so the open flags and the redraw reflect this tap.
                        // For example, with rows 0 to 2 and row 0 open, tapping row 2 closes row 0
                        // and opens row 2; tapping row 2 again closes it, while its children stay
                        // in the second list.
                        setUncheck(helper.getPosition());
                        list_depart_content = item.getList();
                        adapterDepart_content.setNewData(list_depart_content);
                    }
                });
            }
        };
        binding.rvOne.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvOne.setAdapter(adapterDepart);


        adapterDepart_content = new BaseQuickAdapter<DepartNameBean.DepartNameData, BaseViewHolder>
                (R.layout.item_government, list_depart_content) {
            @Override
            protected void convert(BaseViewHolder helper, final DepartNameBean.DepartNameData item) {
                TextView tv = helper.getView(R.id.tv_title);
                tv.setText(item.getName());
                item.setFlag(true);
                tv.setTextColor(item.isFlag() ? getResources().getColor(R.color.black_font) : getResources().getColor(R.color.gray));
                if (item.isFlag()) {
                    helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("code", item.getCode());
                            bundle.putString("title", item.getName());
                            // Passes the entry's code and name under the "code" and "title" keys
                            // to the started GovernmentActivity.
                            startActivitys(mContext, GovernmentActivity.class, bundle);
                        }
                    });
                }
            }
        };
        binding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTwo.setAdapter(adapterDepart_content);

    }

    /**
     * 获取部门名称
     */
    private void getDepartName() {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed category whose tree holds the departments; each first-level result item carries
        // its children in getList.
        map.put("categoryCode", "A01A13");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETCATEGORYLIST, map);
        finalOkGo.request(okBase, new Callback<DepartNameBean>() {
            @Override
            public void onSuccess(DepartNameBean result) {
                // Any status other than 1, or a missing result, leaves both lists as they were.
                if (result.getStatus() == 1 && result.getResult() != null) {
                    list_depart = result.getResult();
                    // Flips the first department's open flag and clears the rest before the
                    // adapter gets the new list, so the first row is drawn as selected, matching
                    // the children shown below.
                    setUncheck(0);
                    adapterDepart.setNewData(list_depart);
                    // With an empty result the first list is emptied, but the second list keeps
                    // whatever children it showed before.
                    if (!list_depart.isEmpty()) {
                        list_depart_content = list_depart.get(0).getList();
                        adapterDepart_content.setNewData(list_depart_content);
                    }

                }
            }
        }, false);
    }

    private void setUncheck(int position) {
        // The chosen position is toggled rather than set, so a second tap on an open row closes
        // it; a position outside the list closes every row.
        for (int i = 0; i < list_depart.size(); i++) {
            if (position == i) {
                list_depart.get(i).setIsopen(!list_depart.get(i).isIsopen());
            } else {
                list_depart.get(i).setIsopen(false);
            }
        }
        // Only the first adapter is redrawn here; the second list changes only where callers pass
        // it new data.
        adapterDepart.notifyDataSetChanged();
    }


}
