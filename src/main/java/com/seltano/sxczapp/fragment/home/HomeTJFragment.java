/*
 * Shows a paged news list for one category code, topped by a header that holds a slider of top
 * items, a scrolling line of hot headlines and a horn button that reads those headlines aloud.
 * getData posts a page request for this fragment's category, appends the rows to listcontent and
 * drives the adapter's load-more footer, then calls getHotData, which fetches a fixed category and
 * fills the headline banner through setHotData. Pull-to-refresh resets pageNumber to 1, load-more
 * raises it, and a failed page lowers it again. Lifecycle callbacks, the visibility hint and
 * EventBus commands pause or resume the banners and silence speech, while the speech helper itself
 * is created only in lazyLoadData.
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
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Speech.SpeechUntil;
import com.seltano.sxczapp.activity.HomeHotPlayVideoActivity;
import com.seltano.sxczapp.activity.HotDataActivity;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.adapter.HomeTuiJianAdapter;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.databinding.FragmentHomeTuijianBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;
import com.seltano.sxczapp.view.ColorPointHintView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeTJFragment extends BaseFragment {

    FragmentHomeTuijianBinding binding;
    /**
     * Slider items, replaced by every successful list response, but handed to the slider adapter
     * only when initNews runs on page 1.
     */
    private List<HomeTJBean.HomeTJData> listtop = new ArrayList<>();
    /**
     * Rows of every page loaded so far; this same instance backs adapter_content and is passed
     * back to setNewData after each page.
     */
    private List<HomeTJBean.HomeTJData> listcontent = new ArrayList<>();
    private BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder> adapter_content;
    View layout_home_banner;
    /**
     * 1-based page of the request in flight; it goes up before a load-more request and back down
     * if that page fails.
     */
    private int pageNumber = 1;
    /**
     * Keeps the banner header from being added twice; onCreateView sets it to true again because
     * the header must be added to the adapter that initListAdapter builds.
     */
    private boolean isBanner = true;

    //HOT DATA
    TextBannerView textBannerView;
    ImageView iv_horn;
    TextBannerView tv_more;
    RollPagerView vp_home_tj;
    TextView tv_more_tv;
    List<String> list;
    private SpeechUntil speak;
    /**
     * True while headlines are being read; every stop path resets it so the next horn tap starts
     * reading instead of stopping.
     */
    private boolean is_speak = false;
    /**
     * Category code sent as categoryCode with each page request, read from the "tag" argument in
     * onCreateView.
     */
    private String code = "";
    private HomeTuiJianAdapter top_adapter;

    /**
     * Stores the category code under "tag", the key onCreateView reads back, so this fragment is
     * meant to be created through this method.
     */
    public static HomeTJFragment newInstance(String mCode) {
        HomeTJFragment fragment = new HomeTJFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", mCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_tuijian, container, false);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy, so the guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must come before getData, since the response callbacks use adapter_content and the
        // header views created here.
        initListAdapter();
        isBanner = true;

        code = getArguments().getString("tag");
        getData();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only "stop_banner" and "start_banner" and ignores any other command; the annotation
     * sets no thread mode, so this runs on the thread that posts the event.
     */
    @Subscribe
    public void onEventMainThread(EventBean event) {
        switch (event.getCmd()) {
            case "stop_banner":
                textBannerView.stopViewAnimator();
                tv_more.stopViewAnimator();
                vp_home_tj.pause();
                // Stopping also ends any reading in progress, but "start_banner" does not resume
                // it; speak is null until lazyLoadData runs.
                if (speak != null) {
                    speak.cleanSpeech();
                    is_speak = false;
                }
                break;
            case "start_banner":
                textBannerView.startViewAnimator();
                tv_more.startViewAnimator();
                vp_home_tj.resume();
                break;
        }
    }

    /**
     * Builds the list adapter, the refresh and load-more listeners and the banner header; the
     * header is only inflated here, and initNews attaches it after the first page arrives.
     */
    private void initListAdapter() {
        adapter_content = new BaseQuickAdapter<HomeTJBean.HomeTJData, BaseViewHolder>(R.layout.item_home_tjlist, listcontent) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTJBean.HomeTJData item) {
                // A positive contOrder shows the pinned badge; zero or negative hides it.
                if (item.getContOrder() > 0) {
                    helper.setVisible(R.id.tv_zhiding, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_zhiding, View.GONE);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_caiji, item.getSource());
                try {
                    // Interval text containing 小时 is shown whole; any other text shows only
                    // characters 5 to 9, and a null or shorter string throws, is caught and leaves
                    // the date text unset.
                    if (item.getInterval().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getInterval());
                    } else {
                        helper.setText(R.id.tv_date, item.getInterval().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_colloge, item.getFavoriteCount());
                ImageView iv_news = helper.getView(R.id.iv_news);
                GlideUtil.intoDefault(mContext, item.getPhoto(), iv_news, helper.getView(R.id.fl_img));
                UserUtil.isVideo(item.getType(), helper.getView(R.id.iv_video));
                // Tapping a row first fetches the item's detail by id and the current user id,
                // then opens a page only if that request succeeds.
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("id", item.getId());
                        param.put("userId", SpUtil.getString("user_id"));
                        OkBase okbase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, param);
                        finalOkGo.request(okbase, new Callback<HomeTJDetail>() {
                            @Override
                            public void onSuccess(HomeTJDetail homeTJDetail) {
                                // Link items open a related web view with the link and title from
                                // the list row; other types get the whole fetched detail as the
                                // serializable "item".
                                if (item.getType().equals(UserUtil.TYPE_LINK)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", item.getLink());
                                    bundle.putString("title", item.getTitle());
                                    UserUtil.startRelatedWebView(mContext, item.getType(), bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", homeTJDetail);
                                    UserUtil.startWebView(mContext, item.getType(), bundle);
                                }
                            }
                        }, false);
                    }
                });
            }
        };
        binding.rvHomeNew.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHomeNew.setAdapter(adapter_content);
        //实现下拉刷新
        binding.srlHomeNew.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Refresh restarts at page 1, where getData clears the old rows and rebuilds the slider.
        binding.srlHomeNew.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });
        //实现上拉加载
        adapter_content.setLoadMoreType(1);
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onFailed or a non-1 status lowers it again so a retry
                // asks for the same page.
                pageNumber++;
                getData();
            }
        });
        // Inflated once per adapter build and later added as the list header by initNews.
        layout_home_banner = LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null);
        vp_home_tj = layout_home_banner.findViewById(R.id.vp_home_tj);
        iv_horn = layout_home_banner.findViewById(R.id.iv_horn);
        // The horn reads the hot headlines aloud until tapped again; a stop path may have
        // released the synthesizer, so each start makes it anew.
        iv_horn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_speak) {
                    speak.cleanSpeech();
                    is_speak = false;
                } else if (list != null && !list.isEmpty()) {
                    speak.init();
                    speak.speakText(list, "yes");
                    is_speak = true;
                }
            }
        });
        textBannerView = layout_home_banner.findViewById(R.id.tv_banner);
        tv_more = layout_home_banner.findViewById(R.id.tv_more);
        tv_more_tv = layout_home_banner.findViewById(R.id.tv_more_tv);
        vp_home_tj.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.white), getResources().getColor(R.color.silver)));
    }

    /**
     * Same detail-then-open flow as a list row tap, but the slider supplies only an id, so type,
     * link and title are read from the fetched detail's item.
     */
    private void startDetail(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", SpUtil.getString("user_id"));
        OkBase okbase = OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, param);
        finalOkGo.request(okbase, new Callback<HomeTJDetail>() {
            @Override
            public void onSuccess(HomeTJDetail homeTJDetail) {
                if (homeTJDetail.getItem().getType().equals(UserUtil.TYPE_LINK)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeTJDetail.getItem().getLink());
                    bundle.putString("title", homeTJDetail.getItem().getTitle());
                    UserUtil.startRelatedWebView(mContext, homeTJDetail.getItem().getType(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", homeTJDetail);
                    UserUtil.startWebView(mContext, homeTJDetail.getItem().getType(), bundle);
                }
            }
        }, false);
    }

    /**
     * Runs on each successful page-1 response and gives the slider a new adapter over the newest
     * listtop; the header is added only on the first run after the view is built.
     */
    private void initNews() {
        top_adapter = new HomeTuiJianAdapter(mContext, listtop);
        vp_home_tj.setAdapter(top_adapter);
        top_adapter.setOnItemClickListerner(new HomeTuiJianAdapter.ItemClickListener() {
            @Override
            public void onClick(String id) {
                startDetail(id);
            }
        });
        if (isBanner) {
            adapter_content.addHeaderView(layout_home_banner);
            isBanner = false;
        }
    }

    /**
     * vp_home_tj is used without a null check, so this relies on onCreateView having run; the
     * banners are checked because they may not be built yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        vp_home_tj.resume();
        if (textBannerView == null) return;
        textBannerView.startViewAnimator();
        if (tv_more == null) return;
        tv_more.startViewAnimator();
    }

    @Override
    public void onStop() {
        // Unlike onPause, stopping also ends speech, since reading should not outlast the visible
        // screen.
        super.onStop();
        vp_home_tj.pause();
        if (speak != null) {
            speak.cleanSpeech();
            is_speak = false;
        }
        if (textBannerView == null) return;
        textBannerView.stopViewAnimator();
        if (tv_more == null) return;
        tv_more.stopViewAnimator();
    }

    /**
     * This hint can arrive before onCreateView. The three views are set together in
     * initListAdapter, so the textBannerView check also covers tv_more and vp_home_tj.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (textBannerView == null) return;
        if (isVisibleToUser) {
            textBannerView.startViewAnimator();
            tv_more.startViewAnimator();
            vp_home_tj.resume();
        } else {
            textBannerView.stopViewAnimator();
            tv_more.stopViewAnimator();
            vp_home_tj.pause();
            if (speak != null) {
                speak.cleanSpeech();
                is_speak = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        vp_home_tj.pause();
        if (textBannerView == null) return;
        textBannerView.stopViewAnimator();
        if (tv_more == null) return;
        tv_more.stopViewAnimator();
    }

    /**
     * The only place the speech helper is created, so the horn and the speech cleanup in the stop
     * paths depend on this having been called.
     */
    @Override
    protected void lazyLoadData() {
        speak = new SpeechUntil(mContext);
    }

    /**
     * Requests 10 rows per page. For example, with counts 25, pages 1 and 2 bring 20 rows and call
     * loadMoreComplete, and page 3 brings 5, so 25 equals counts and loadMoreEnd shows the end
     * footer.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNumber);
        param.put("pageSize", 10);
        param.put("categoryCode", code);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, param);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean homeTJ) {
                // Taken before the status check, but only a status of 1 on page 1 passes it to the
                // slider through initNews.
                listtop = homeTJ.getSliderItems();
                if (homeTJ.getStatus() == 1) {
                    if (pageNumber == 1) {
                        listcontent.clear();
                        initNews();
                    }
                    listcontent.addAll(homeTJ.getList());
                    adapter_content.setNewData(listcontent);
                    if (listcontent.size() == homeTJ.getCounts()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else {
                    // A status other than 1 is shown in the footer the same way as a network
                    // failure, and a failed later page is asked for again on retry.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter_content.loadMoreFail();
                }
                // Ends the pull-to-refresh spinner on every response, whether or not the status is
                // 1.
                binding.srlHomeNew.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                adapter_content.loadMoreFail();
                binding.srlHomeNew.setRefreshing(false);
            }
        }, false);
        // Runs after every page request, load-more included, so the headline banner is fetched
        // again each time.
        getHotData();
    }

    /**
     * Always takes page 1 of 10 rows from a fixed category; a status other than 1 or a failure
     * leaves the banner as it was.
     */
    private void getHotData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", 1);
        param.put("pageSize", 10);
        param.put("categoryCode", "A01A01A01");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, param);
        finalOkGo.request(okBase, new Callback<HomeTJBean>() {
            @Override
            public void onSuccess(HomeTJBean homeTJ) {
                if (homeTJ.getStatus() == 1) {
                    setHotData(homeTJ.getList());
                }
            }
        }, false);
    }

    /**
     * Rebuilds list, the titles the horn reads, on each call. Titles keep tjlist's order, so a
     * banner position indexes the matching item in tjlist.
     */
    private void setHotData(List<HomeTJBean.HomeTJData> tjlist) {
        list = new ArrayList<>();
        if (tjlist != null && tjlist.size() > 0) {
            for (int i = 0; i < tjlist.size(); i++) {
                list.add(tjlist.get(i).getTitle());
            }
        }
        textBannerView.setDatas(list);
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // Link items open in Html5Activity; any other type opens the video player with the
                // whole hot list and the tapped index, so it can move between items.
                if (tjlist.get(position).getType().equals(UserUtil.TYPE_LINK)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tjlist.get(position).getLink());
                    bundle.putString("title", tjlist.get(position).getTitle());
                    startActivitys(mContext, Html5Activity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hotList", (Serializable) tjlist);
                    bundle.putInt("index", position);
                    startActivitys(mContext, HomeHotPlayVideoActivity.class, bundle);
                }
            }
        });
        // The second banner cycles two fixed labels, and any tap on it or on tv_more_tv opens
        // HotDataActivity without extras.
        List<String> list1 = new ArrayList<>();
        list1.add("疫情");
        list1.add("直通");
        tv_more.setDatas(list1);
        tv_more.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                startActivitys(mContext, HotDataActivity.class, null);
            }
        });
        tv_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys(mContext, HotDataActivity.class, null);
            }
        });

    }
}
