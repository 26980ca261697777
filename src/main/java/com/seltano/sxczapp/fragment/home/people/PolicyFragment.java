/*
 * Shows a paged news list for one of three category codes, chosen with three tab views. The page
 * and the category live in the pageNumber and categoryCode fields. The refresh gesture, the
 * load-more callback and the tab clicks all change those fields and then call getData. getData
 * posts them and merges the reply into listcontent, the list the adapter renders. Tapping an item
 * sends a second request for its detail and opens the result through UserUtil.startWebView.
 */
package com.seltano.sxczapp.fragment.home.people;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentPolicyBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PolicyFragment extends BaseFragment {

    FragmentPolicyBinding binding;

    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    /**
     * Backing list shared with the adapter. getData clears it on page 1 and appends later pages,
     * and the same instance is handed back to setNewData.
     */
    private List<HomeTJBean.HomeTJData> listcontent = new ArrayList<>();
    /**
     * One-based page counter sent as pageNum. Only a reply for page 1 clears the list.
     */
    private int pageNumber = 1;
    /**
     * The starting category is the same code the tv_central tab sets, unless newInstance gives
     * another.
     */
    private String categoryCode = "A01A25A01A01";

    public static PolicyFragment newInstance(String code) {
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The category comes from the "code" argument. A missing key or a null value, such as
            // from newInstance(null), keeps the default above.
            categoryCode = getArguments().getString("code", categoryCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        // binding must be set first, because initAdapter wires the RecyclerView, the refresh
        // layout and the tab clicks through it.
        initAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        // Loads with whatever pageNumber and categoryCode hold at this point; no reset is done
        // here.
        getData();
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist,
                listcontent) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTJBean.HomeTJData item) {
                // Binds one row: title, source, date text, favourite count, an optional image, and
                // a click that fetches the detail.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                try {
                    //截取小时和日期
                    if (item.getInterval().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getInterval());
                    } else {
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, item.getInterval());
                }
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                // An empty photo string hides the image frame, so UserUtil.isVideo is only called
                // for rows that have a photo.
                if (item.getPhoto().isEmpty()) {
                    helper.setVisible(R.id.fl_img, View.GONE);
                } else {
                    helper.setVisible(R.id.fl_img, true);
                    ImageView imageView = helper.getView(R.id.iv_news);
                    GlideUtil.intoDefault(mContext, item.getPhoto(), imageView);
                    UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                }
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request carries the item id and the user_id saved in SpUtil.
                        // Only on success is the web view opened, with the detail stored under the
                        // "item" key and the list item's type passed along.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        params.put("userId", SpUtil.getString("user_id"));
                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, params);
                        finalOkGo.request(okBase , new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail response) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item" , response);
                                UserUtil.startWebView(mContext , item.getType() , bundle);
                            }
                        } , false);
                    }
                });
            }
        };
        binding.rvHomeRoll.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeRoll.setAdapter(adapter_content);

        binding.srlHomeRoll.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHomeRoll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so getData's reply clears the list before
                // adding the fresh first page.
                pageNumber = 1;
                getData();
            }
        });
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request is sent, and getData reads it when
                // building params. A failed later page steps it back, so a retry asks for it again.
                pageNumber++;
                getData();
            }
        });
        // All three tabs route to this fragment's onClick.
        binding.tvCentral.setOnClickListener(this);
        binding.tvProvince.setOnClickListener(this);
        binding.tvOutProvince.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own category code, restarts at page 1 and reloads. It then gives
        // itself the shape_jinqikandian background and the other two the _lan variant, so exactly
        // one tab looks selected.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_central:
                categoryCode = "A01A25A01A01";
                pageNumber = 1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                break;
            case R.id.tv_province:
                categoryCode = "A01A25A01A02";
                pageNumber = 1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                break;
            case R.id.tv_out_province:
                categoryCode = "A01A25A01A03";
                pageNumber = 1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian);
                break;
        }
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        params.put("categoryCode", categoryCode);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, params);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean response) {
                // The clear runs before the status check, so page 1 empties the list even when the
                // status is not 1; the adapter is told at once.
                if (pageNumber == 1) {
                    listcontent.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (response.getStatus() == 1) {
                    listcontent.addAll(response.getList());
                    adapter_content.setNewData(listcontent);
                    // Load-more stops once the accumulated row count equals counts. With counts
                    // 23, the list holds 10, then 20, then 23 rows, and the third reply ends
                    // load-more.
                    if (listcontent.size() == response.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // A failed later page is asked for again when the user retries.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                // The refresh spinner is stopped on every reply, whatever the status.
                binding.srlHomeRoll.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A network failure steps the page back just as a bad status does, then marks
                // load-more as failed and stops the spinner. The guard keeps the page from going
                // below 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeRoll.setRefreshing(false);

            }
        }, false);
    }

}
