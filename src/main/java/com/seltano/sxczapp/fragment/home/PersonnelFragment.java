/*
 * Shows the same paged news list, but three tab views choose the category instead of a creation
 * argument, starting from the code held in categoryCode. onCreateView only builds the adapter and
 * listeners, and lazyLoadData requests the first page. A tab tap, a pull-to-refresh or a load-more
 * each set pageNumber and then call getData. Its callback clears listcontent when page 1 arrives,
 * appends the page, and lowers pageNumber again if a later page fails. Rows show the title, a
 * shortened date and the image only when one is present, and tapping a row fetches its details and
 * opens a web view.
 */
package com.seltano.sxczapp.fragment.home;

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

public class PersonnelFragment extends BaseFragment {

    FragmentPolicyBinding binding;
    /**
     * Backing list of the adapter. getData fills it page by page and empties it when page 1
     * arrives.
     */
    private List<HomeTJBean.HomeTJData> listcontent = new ArrayList<>();
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    private int pageNumber = 1;
    /**
     * Category sent with every page request. This start value is the one the tv_province case
     * sets, which matches the tab highlighted in initAdapter.
     */
    private String categoryCode="A01A25A03A02";

    public static PersonnelFragment newInstance(String param1) {
        PersonnelFragment fragment = new PersonnelFragment();
        Bundle args = new Bundle();
        args.putString("code", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // The first page is requested here with the current categoryCode, not in onCreateView.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        // getData's callback uses adapter_content and binding, and both exist only after this
        // point.
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, listcontent) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTJBean.HomeTJData item) {
                // Only the title is shown, with no bracketed column name in front of it.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                //判断是否是一小时，是的话设置文章发布时间为一小时，不是的话截取掉时分秒只留下月日
                try {
                    // An interval with "小时" is shown as it is. Any other value must have at least
                    // 10 characters: for "YYYY-MM-DD hh:mm:ss", indices 5 to 9 give "MM-DD". A
                    // shorter or null one is shown as it is.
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
                // Both branches set the image frame's visibility, so a recycled row does not keep
                // the state of the row it showed before. The video marker is updated only when a
                // photo is present.
                if (item.getPhoto().isEmpty()) {
                    helper.setVisible(R.id.fl_img,View.GONE);
                } else {
                    helper.setVisible(R.id.fl_img,true);
                    ImageView iv = helper.getView(R.id.iv_news);
                    GlideUtil.intoDefault(mContext, item.getPhoto(), iv);
                    UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                }
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request sends the row's id and the user id saved under
                        // "user_id". On success the fetched details go in the bundle, and the
                        // row's own type picks the web view.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("userId", SpUtil.getString("user_id"));

                        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, map);
                        finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail bean) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", bean);
                                UserUtil.startWebView(mContext, item.getType(), bundle);
                            }
                        }, false);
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
                // Refresh keeps the current categoryCode and only returns to page 1.
                pageNumber = 1;
                getData();
            }
        });
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; the callbacks lower it again on failure, so the same
                // page is asked for next time.
                ++pageNumber;
                getData();
            }
        });
        // All three tabs share this fragment's onClick, which switches on the view id.
        binding.tvCentral.setOnClickListener(this);
        binding.tvProvince.setOnClickListener(this);
        binding.tvOutProvince.setOnClickListener(this);
        // Initial look: the province tab gets the highlighted shape and the other two get the
        // "_lan" one, matching the starting categoryCode.
        binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
        binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian);
        binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
         // Each tab case sets its code, returns to page 1 and requests, then gives its own tab the
         // highlighted shape and the other two the "_lan" one. The old rows stay on screen until
         // the new page arrives, because listcontent is cleared only in the callback. For example,
         // tapping tv_central while on page 3 of another tab sends pageNum 1 and replaces the list
         // on success. Any other id does nothing here.
         switch (v.getId()){
            case R.id.tv_central:
                categoryCode = "A01A25A03A01";
                pageNumber=1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                break;
            case R.id.tv_province:
                categoryCode = "A01A25A03A02";
                pageNumber=1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                break;
            case R.id.tv_out_province:
                categoryCode = "A01A25A03A03";
                pageNumber=1;
                getData();
                binding.tvCentral.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvProvince.setBackgroundResource(R.drawable.shape_jinqikandian_lan);
                binding.tvOutProvince.setBackgroundResource(R.drawable.shape_jinqikandian);
                break;
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNumber);
        map.put("pageSize", 10);
        map.put("categoryCode", categoryCode);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, map);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean bean) {
                // Refresh and tab changes both reset pageNumber to 1, and that is what clears the
                // list here; the adapter is told at once.
                if (pageNumber == 1) {
                    listcontent.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (bean.getStatus() == 1) {
                    listcontent.addAll(bean.getList());
                    adapter_content.setNewData(listcontent);
                    // With counts 23 and pages of ten, the sizes run 10, 20 and 23, and only the
                    // third page ends loading. A tab switch starts this count over from page 1.
                    if (listcontent.size() == bean.getCounts()) {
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
                // Stops the refresh spinner in both branches.
                binding.srlHomeRoll.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // If page 3 fails, pageNumber returns to 2 and the next load-more asks for 3
                // again; page 1 stays 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeRoll.setRefreshing(false);

            }
        }, false);
    }
}
