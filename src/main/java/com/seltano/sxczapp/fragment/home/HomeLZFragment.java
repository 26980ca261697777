/*
 * Shows a paged news list for the category code passed to newInstance. The first request waits for
 * the lazy-load hook. Pull-to-refresh goes back to page 1, and scrolling to the end asks for the
 * next page; both go through getData, which adds to the shared list_content. Tapping a row fetches
 * that item's detail and then opens a viewer chosen by the item type. pageNumber is shared state:
 * listeners change it before getData runs, and the callbacks roll it back when a later page fails.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.WebContentActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentHomeLzBinding;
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

public class HomeLZFragment extends BaseFragment{

    FragmentHomeLzBinding binding;
    /**
     * Backing list for adapterContent; it is cleared and filled in place, so the adapter and this
     * field stay the same object.
     */
    private List<HomeTJBean.HomeTJData> list_content = new ArrayList<>();
    private BaseQuickAdapter<HomeTJBean.HomeTJData,BaseViewHolder> adapterContent;
    /**
     * One-based page to request next. Load-more raises it before the request, and it is lowered
     * again if that page fails.
     */
    int pageNumber = 1;
    /**
     * getData reads "code" from the arguments, so the fragment must be created here or
     * getArguments returns null.
     */
    public static HomeLZFragment newInstance(String code) {
        HomeLZFragment fragment = new HomeLZFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code",code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_lz, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {

        adapterContent = new BaseQuickAdapter<HomeTJBean.HomeTJData,BaseViewHolder>(R.layout.item_zw_content_list,list_content) {
            @Override
            protected void convert(BaseViewHolder holder, final HomeTJBean.HomeTJData item) {
                // The column name goes in square brackets before the title, for example
                // "[News]Some headline".
                holder.setText(R.id.tv_title,"[" + item.getLmName() + "]" + item.getTitle());
                holder.setText(R.id.tv_caiji,item.getSource());
                holder.setText(R.id.tv_date,item.getInterval());
                // The favourite count is an int, so it is turned into text by adding an empty
                // string.
                holder.setText(R.id.tv_colloge,item.getFavoriteCount()+"");

                ImageView imageView = holder.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext,item.getPhoto(),imageView, holder.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), holder.getView(R.id.iv_video));

                holder.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // The full detail is fetched on each tap with the item id and the stored
                         // user id; nothing opens if the request fails.
                         HashMap<String, Object> param = new HashMap<>();
                         param.put("id", item.getId());
                         param.put("userId", SpUtil.getString("user_id"));
                         OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, param);
                         finalOkGo.request(okBase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail homeTJDetail) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item",homeTJDetail);
                                // The detail goes into the bundle as a Serializable under "item",
                                // and the item's type is passed on to choose the screen.
                                UserUtil.startWebView(mContext, item.getType(), bundle);

                            }
                         },false);
                    }
                });
            }
        };

        binding.srlLz.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlLz.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1, so the callback clears the old rows first.
                pageNumber = 1;
                getData();
            }
        });

        binding.rvLz.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLz.setAdapter(adapterContent);

        adapterContent.setLoadMoreType(1);
        adapterContent.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request so getData asks for the next page;
                // the callbacks lower it again on failure.
                pageNumber++;
                getData();
            }
        });

    }

    private void getDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        startActivitys(mContext, WebContentActivity.class,bundle);
    }


    @Override
    protected void switchChildeFragment(int container, Fragment fragment) {
        // Asking for the fragment that is already current does nothing. Otherwise the fragment is
        // shown if it is already added, or added into container if not, and each swap is put on
        // the back stack.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment).addToBackStack(null).commitAllowingStateLoss();
            } else {
                transaction.add(container, fragment).addToBackStack(null).commitAllowingStateLoss();
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // currentFragment is updated only after the transaction, so the next call compares
            // against this fragment.
            currentFragment = fragment;
        }

    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        String code = getArguments().getString("code");
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNumber);
        // Pages hold 10 rows, so page 3 covers rows 21 to 30.
        param.put("pageSize", 10);
        param.put("categoryCode",code);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, param);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean homeTJBean) {
                // Page 1 replaces the rows, telling the adapter of the clear at once; later pages
                // append to them.
                if (pageNumber == 1) {
                    list_content.clear();
                    adapterContent.notifyDataSetChanged();
                }
                if (homeTJBean.getStatus() == 1) {
                    list_content.addAll(homeTJBean.getList());
                    adapterContent.setNewData(list_content);
                    // Loading stops once the rows held equal the server's total. For example, with
                    // counts 23 the pages give 10, 20 and then 23 rows, and page 3 ends load-more.
                    if (list_content.size() == homeTJBean.getCounts()) {
                        adapterContent.loadMoreEnd();
                    }else {
                        adapterContent.loadMoreComplete();
                    }
                }else {
                    // A failed later page is asked for again when the user retries.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapterContent.loadMoreFail();
                }
                binding.srlLz.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A network failure undoes the page step just like a bad status, and it also stops
                // the refresh spinner.
                super.onFailed(errorInfo);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapterContent.loadMoreFail();
                binding.srlLz.setRefreshing(false);
            }
        }, false);
    }
}
