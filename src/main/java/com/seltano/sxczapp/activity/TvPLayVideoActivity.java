/*
 * Lists a category's videos as a paged two-column grid and plays the chosen one in the player at
 * the top. getData fetches pages of 10 for the categoryCode extra; page 1 replaces the list and
 * auto-plays its first video. Tapping a grid item plays it and calls getDataDetail, which fills
 * the horizontal segment list in the grid's header view. Pull-to-refresh resets to page 1,
 * load-more asks for the next page, and a failure rolls the page number back. EventBus events
 * toggle play/pause or full screen, and the orientation flag decides whether back goes to the
 * player.
 */
package com.seltano.sxczapp.activity;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.TvPlayBean;
import com.seltano.sxczapp.bean.VideoBean;
import com.seltano.sxczapp.databinding.ActivityTvPlayVideoBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TvPLayVideoActivity extends BaseActivity {

    BaseQuickAdapter<TvPlayBean.TVPlayData, BaseViewHolder> adapter;
    BaseQuickAdapter<VideoBean.VideoData, BaseViewHolder> adapterDetail;
    /**
     * The same list object is shared by the grid adapter and getData, so adding to or clearing it
     * changes what the grid shows.
     */
    List<TvPlayBean.TVPlayData> list = new ArrayList<>();
    /**
     * Replaced by each segment response; getDataDetail clears whichever list it holds at the time
     * of the call.
     */
    List<VideoBean.VideoData> listDetail = new ArrayList<>();
    /**
     * True in landscape; set in onConfigurationChanged and read by onBackPressed.
     */
    private boolean isfull = false;
    /**
     * Gates onEventMainThread: bus commands are ignored while it is true.
     */
    private boolean ishidden = false;
    private View layout_tv_play;
    private LinearLayout ll_past;
    private String title = "";
    /**
     * One-based page for the next request: refresh sets it to 1, load-more raises it, and a failed
     * page request lowers it again.
     */
    private int pageNum = 1;
    ActivityTvPlayVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_play_video);
        setImmersiveStatusBar(binding.llPlayVideo);
        // Read before initAdapter, because the header label built there depends on it.
        title = getIntent().getStringExtra("title");
        // The title bar keeps its layout text when the extra is an empty string.
        if (!title.isEmpty()) {
            binding.Title.tvTitle.setText(title);
        }
        binding.Title.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        getData();
        // The check keeps the screen from registering twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册监听
        }

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TvPlayBean.TVPlayData, BaseViewHolder>(R.layout.item_tv_content, list) {
            @Override
            protected void convert(BaseViewHolder helper, final TvPlayBean.TVPlayData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView imageView = helper.getView(R.id.iv_tv);
                GlideUtil.intoDefault(mContext, item.getPhoto(), imageView);
                helper.setOnClickListener(R.id.ll_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playing a grid item also refetches its segments, so the header always
                        // matches the video on screen.
                        playVideo(item.getTitle(), item.getLink(), item.getPhoto(), item.getId(), item.getType());
                        getDataDetail(item.getId());
                    }
                });
            }
        };

        binding.rvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvVideo.setAdapter(adapter);
        // Inflated with no parent and then added as the grid's header, so the segment strip
        // scrolls with the grid.
        layout_tv_play = LayoutInflater.from(mContext).inflate(R.layout.item_tv_content_top, null);
        RecyclerView recyclerView = layout_tv_play.findViewById(R.id.rv_video_detail);
        TextView tv_wangqi = layout_tv_play.findViewById(R.id.tv_wangqi);
        // The header label is the screen title only for 联播头条; every other title gets 往期节目.
        if ("联播头条".equals(title)) {
            tv_wangqi.setText(title);
        } else {
            tv_wangqi.setText("往期节目");
        }
        ll_past = layout_tv_play.findViewById(R.id.ll_past);
        adapterDetail = new BaseQuickAdapter<VideoBean.VideoData, BaseViewHolder>(R.layout.item_tv_content_detail, listDetail) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoBean.VideoData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView imageView = helper.getView(R.id.iv_tv);
                GlideUtil.intoDefault(mContext, item.getPhoto(), imageView);
                helper.setOnClickListener(R.id.ll_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A segment tap only switches the stream; the segment list stays as it is.
                        playVideo(item.getTitle(), item.getLink(), item.getPhoto(), item.getId(), item.getType());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterDetail);
        // Added after both adapters exist; the header sits above the first grid row.
        adapter.addHeaderView(layout_tv_play);

        binding.srlVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // A refresh sets the page back to 1, so the success callback clears the list and
        // auto-plays the first item again.
        binding.srlVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });

        adapter.setLoadMoreType(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A failed request takes the page number back down, so a retry asks for it again.
                pageNum++;
                getData();
            }
        });
    }

    private void getData() {
        String categoryCode = getIntent().getStringExtra("categoryCode");
        HashMap<String, Object> params = new HashMap<>();
        // Fixed page size of 10 and type 2, with the categoryCode extra from the starting intent.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("type", 2);
        params.put("categoryCode", categoryCode);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SWLBCONTENTLIST, params);
        finalOkGo.request(okBase, new Callback<TvPlayBean>() {
            @Override
            public void onSuccess(TvPlayBean bean) {
                // Page 1 clears the list before the status is checked, so it is cleared even when
                // the status is not 1, and the adapter is told.
                if (pageNum == 1) {
                    list.clear();
                    // Because the adapter shares the cleared list, it is notified at once so it
                    // does not bind rows that are gone.
                    adapter.notifyDataSetChanged();
                }
                if (bean.status == 1) {
                    // New items are appended, and the same list is passed back to the adapter.
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                    // Loading ends when the local count reaches the server's total: with counts
                    // 23, pages 1 and 2 leave 20 items and load-more stays on, while page 3 brings
                    // 23 and turns it off.
                    if (list.size() == bean.getCounts()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Only page 1 auto-plays its first item and loads that item's segments; later
                    // pages never interrupt playback.
                    if (list.size() > 0 && pageNum == 1) {
                        playVideo(list.get(0).getTitle(), list.get(0).getLink(), list.get(0).getPhoto(), list.get(0).getId(), list.get(0).getType());
                        getDataDetail(list.get(0).getId());
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
                // The refresh spinner stops for both status results.
                binding.srlVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A network failure stops the spinner and rolls back the page the same way a bad
                // status does.
                binding.srlVideo.setRefreshing(false);
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        }, false);
    }

    private void playVideo(String name, String link, String photo, String contentId, String type) {
        // A view record is sent for the content before playback is set up.
        UserUtil.addViewRecord(finalOkGo, contentId, type);
        binding.incPlayVideo.tvTitle.setText(name);
        // The previous stream is released before the new URL is set.
        binding.incPlayVideo.videoview.release();

        //设置视频的路径
        binding.incPlayVideo.videoview.setUrl(link);
        //设置视频的标题
        binding.incPlayVideo.videoview.setTitle(name);
        //创建控制器
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, photo, controller.getThumb());
        binding.incPlayVideo.videoview.setVideoController(controller); //设置控制器
        // Built with default settings, with no hardware decoding option set.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .build();
        binding.incPlayVideo.videoview.setPlayerConfig(playerConfig);
        // When NetworkUtils.mayLoadVideo is false, the stream is loaded but waits for the user to
        // start it.
        if (NetworkUtils.mayLoadVideo()) {
            binding.incPlayVideo.videoview.start(); //开始播放，不调用则不自动播放
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.incPlayVideo.videoview.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the guarded registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Full screen is left before the player is released.
        if (binding.incPlayVideo.videoview.isFullScreen()) {
            binding.incPlayVideo.videoview.stopFullScreen();
        }
        binding.incPlayVideo.videoview.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes on return to the foreground and pauses in onPause.
        binding.incPlayVideo.videoview.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources; anything other than portrait counts as
        // full.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isfull = false;
//                    竖屏
        } else {
//                   横屏
            isfull = true;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back is passed to the player; otherwise the screen closes.
        if (isfull) {
            binding.incPlayVideo.videoview.onBackPressed();
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(EventBean event) {
        if (!ishidden) {
            // 播放 toggles: it pauses a playing stream, or starts a stopped one only when
            // NetworkUtils.mayLoadVideo allows it.
            if (event.getCmd().equals("播放")) {
                if (binding.incPlayVideo.videoview.isPlaying()) {
                    binding.incPlayVideo.videoview.pause();
                } else {
                    if (NetworkUtils.mayLoadVideo()) {
                        binding.incPlayVideo.videoview.start();
                    }
                }
            } else if (event.getCmd().equals("全屏") || event.getCmd().equals("最小化") || event.getCmd().equals("缩小")) {
                // 全屏, 最小化 and 缩小 all do the same thing and flip the current full-screen state.
                if (binding.incPlayVideo.videoview.isFullScreen()) {
                    binding.incPlayVideo.videoview.stopFullScreen();
                } else {
                    binding.incPlayVideo.videoview.startFullScreen();
                }
            }
        }
    }

    private void getDataDetail(String videoId) {
        // Old segments are cleared before the request, so the header never shows the previous
        // video's segments while the new ones load.
        if (listDetail != null && listDetail.size() > 0) {
            listDetail.clear();
            adapterDetail.notifyDataSetChanged();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", videoId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getSplitVideo, params);
        finalOkGo.request(okBase, new Callback<VideoBean>() {
            @Override
            public void onSuccess(VideoBean bean) {
                if (bean.getState() == 1) {
                    // The response list replaces the field, and the adapter gets that same list.
                    listDetail = bean.getList();
                    // The past-programmes section is shown only when the segment request returns
                    // state 1; any other state hides it.
                    if (layout_tv_play != null)
                        ll_past.setVisibility(View.VISIBLE);
                    adapterDetail.setNewData(listDetail);
                } else {
                    if (layout_tv_play != null)
                        ll_past.setVisibility(View.GONE);
                }
            }
        }, false);
    }

}
