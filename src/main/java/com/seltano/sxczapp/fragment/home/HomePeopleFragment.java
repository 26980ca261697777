package com.seltano.sxczapp.fragment.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.HomePeopleDetailActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.PeopleBean;
import com.seltano.sxczapp.databinding.FragmentHomePeopleBinding;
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
 * Shows leader figures grouped by type. Each outer row shows a group name and holds a nested list
 * of that group's people, and tapping a person opens HomePeopleDetailActivity with that person's
 * fields. The list is fetched when the lazy-load hook fires and again on pull-to-refresh, and the
 * spinner is stopped whether the request succeeds or fails.
 */
public class HomePeopleFragment extends BaseFragment {

    FragmentHomePeopleBinding binding;
    BaseQuickAdapter<PeopleBean.ListBean,BaseViewHolder> adapter;
    /**
     * Reassigned each time an outer row is bound, so it points at the inner adapter made for the
     * last bound group.
     */
    BaseQuickAdapter<PeopleBean.ListBean.ListleadBean,BaseViewHolder> adapter_detail;
    /**
     * Groups currently held; the network callback replaces this field with the response list.
     */
    List<PeopleBean.ListBean> countList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_people,container,false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<PeopleBean.ListBean,BaseViewHolder>(R.layout.item_home_title,countList) {
            @Override
            protected void convert(BaseViewHolder holder, final PeopleBean.ListBean bean) {
                holder.setText(R.id.tv_title,bean.getTypename());
                RecyclerView recyclerView = holder.getView(R.id.rv_title);

                // A fresh inner adapter is made for each outer bind and is backed by that group's
                // own people list.
                adapter_detail = new BaseQuickAdapter<PeopleBean.ListBean.ListleadBean,BaseViewHolder>(R.layout.item_home_people,bean.getListlead()) {
                    @Override
                    protected void convert(final BaseViewHolder holder, final PeopleBean.ListBean.ListleadBean item) {

                        ImageView head = holder.getView(R.id.iv_people);
                        GlideUtil.intoDefault(mContext,item.getHeadPortrait(),head,null);
                        holder.setText(R.id.tv_name,item.getName());
                        holder.setText(R.id.tv_zhiwu,item.getPresent());

                        holder.setOnClickListener(R.id.ll_people, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail screen gets every field it shows as an extra,
                                // including the portrait url, so it can draw without another
                                // request.
                                Intent intent = new Intent(mContext, HomePeopleDetailActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("name",item.getName());
                                intent.putExtra("present",item.getPresent());
                                intent.putExtra("forHistory",item.getForHistory());
                                intent.putExtra("intro",item.getIntro());
                                intent.putExtra("head_url",item.getHeadPortrait());
                                startActivity(intent);
                            }
                        });

                    }
                };

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter_detail);
            }
        };

        binding.rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPeople.setAdapter(adapter);
        binding.srlPeople.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Refresh reloads the whole group list; there is no paging here.
        binding.srlPeople.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        // The leader list is posted with an empty parameter map.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getLeadFigure,new HashMap<String, Object>());
        finalOkGo.request(okBase, new Callback<PeopleBean>() {
            @Override
            public void onSuccess(PeopleBean peopleBean) {
                if(peopleBean.status==1){
                    // The assignment runs before the checks, so countList takes the response list
                    // even when it is null or empty. Only a non-empty list reaches the adapter;
                    // otherwise the rows on screen stay as they were.
                    if((countList = peopleBean.getList())!=null&&(countList.size()>0)){
                        adapter.setNewData(countList);
                    }
                }
                // Placed outside the status check, so the spinner stops even when the status is
                // not 1.
                binding.srlPeople.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlPeople.setRefreshing(false);
            }
        },false);
    }
}
