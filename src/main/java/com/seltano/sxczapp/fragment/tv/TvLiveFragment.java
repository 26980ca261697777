/*
 * Fetches live TV channel categories from the server and shows them as an expandable list, where
 * each category row holds a three-column grid of channels, and plays the chosen channel in the
 * embedded video view. After a load, setPlayByTag uses the title argument, or a later EventBus
 * tag, to open a category or start a channel, and playVideo rebuilds the player for that channel.
 * The open flags on categories and channels are the shared state that the adapters read; the three
 * check methods rewrite those flags and then refresh the lists. EventBus commands toggle play and
 * pause, pass back presses to the player, track visibility and stop playback.
 */
package com.seltano.sxczapp.fragment.tv;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.TimeShiftActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.LiveBean;
import com.seltano.sxczapp.bean.LivePDBean;
import com.seltano.sxczapp.databinding.FragmentTvLiveBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FLog;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.util.UserUtil;
import com.seltano.sxczapp.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 电视直播
 */
public class TvLiveFragment extends BaseFragment {

    FragmentTvLiveBinding binding;
    /**
     * Static, so every instance of this fragment shares one value; while it is true the play
     * command is ignored.
     */
    public static boolean ishidden;


    //二级
    private BaseQuickAdapter<LiveBean, BaseViewHolder> adapterDepart_content;
    //一级
    private BaseQuickAdapter<LivePDBean.LivePDData, BaseViewHolder> adapterTv;


    /**
     * Id and title of the channel last passed to playVideo; both stay null until something plays,
     * and they are what the time-shift screen receives.
     */
    private String catId_live;
    private String title, title_live, url_live, photo_live;
    private StandardVideoController controller;

    /**
     * Replaced as a whole on each successful load; the open flags stored on its items are what the
     * row adapters read when they bind.
     */
    private List<LivePDBean.LivePDData> listtv = new ArrayList<>();

    /**
     * Stays false until the first setUserVisibleHint call, so that first call can never release
     * the player.
     */
    public boolean isPause = false;

    /**
     * Found by title after each load and kept from earlier loads when no match is found; the
     * quick-switch button does nothing while either is null.
     */
    private LiveBean cctv1Live = null;
    private LiveBean shanxiLive = null;

    /**
     * The title argument later serves as the tag for setPlayByTag once the first load succeeds.
     */
    public static TvLiveFragment newInstance(String tag, String title) {
        TvLiveFragment fragment = new TvLiveFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_live, container, false);
        initAdapter();
        // The category or channel to open; there are no arguments when the page is made without
        // newInstance, and then the first channel plays.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        // The view can be created more than once while the fragment lives, and EventBus refuses a
        // second registration of the same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_play_shanxi:
                // The button label names the channel it switches to, so a label of 山西卫视 plays that
                // channel and any other label plays CCTV1.
                if (cctv1Live == null) return;
                if (shanxiLive == null) return;
                if ("山西卫视".equals(binding.tvQuick.getText().toString().trim())) {
                    playVideo(shanxiLive);
                } else {
                    playVideo(cctv1Live);
                }
                break;
            case R.id.ll_back_look:
                // Time-shift opens for the channel last played; before any play both extras are
                // null.
                Intent intent = new Intent(mContext, TimeShiftActivity.class);
                intent.putExtra("catId", catId_live);
                intent.putExtra("title", title_live);
                startActivity(intent);
                break;
        }
    }


    private void initAdapter() {
        binding.llPlayShanxi.setOnClickListener(this);
        binding.llBackLook.setOnClickListener(this);

        // Outer adapter over listtv; each bind builds a fresh inner adapter for that category's
        // channels, and that new adapter is what adapterDepart_content ends up holding.
        adapterTv = new BaseQuickAdapter<LivePDBean.LivePDData, BaseViewHolder>(R.layout.item_city, listtv) {
            @Override
            protected void convert(BaseViewHolder helper, LivePDBean.LivePDData item) {
                helper.setText(R.id.tv_title, item.getName());
                RecyclerView rv_live_tv = helper.getView(R.id.rv_live_tv);
                // An open category shows its grid and the up arrow; a closed one hides the grid
                // and shows the down arrow.
                if (item.isOpen()) {
                    rv_live_tv.setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.rl_open, R.color.gray_bg);
                    helper.setImageResource(R.id.iv_open, R.mipmap.shang);
                } else {
                    rv_live_tv.setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.rl_open, R.color.white);
                    helper.setImageResource(R.id.iv_open, R.mipmap.xia);
                }

                adapterDepart_content = new BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_tv_live, item.getContentList()) {
                    @Override
                    protected void convert(BaseViewHolder helper2, LiveBean item2) {
                        TextView tv_title = helper2.getView(R.id.tv_title);
                        tv_title.setText(item2.getTitle());

                        // A channel with no link is greyed and gets no click listener; a linked
                        // channel is themed while it is the one marked open and black otherwise.
                        if (TextUtils.isEmpty(item2.getLink())) {
                            tv_title.setTextColor(getResources().getColor(R.color.hint_color));
                        } else {
                            if (item2.isOpen()) {
                                tv_title.setTextColor(getResources().getColor(R.color.theme_color));
                            } else {
                                tv_title.setTextColor(getResources().getColor(R.color.black_font));
                            }
                        }

                        if (!TextUtils.isEmpty(item2.getLink())) {
                            helper2.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Positions are read when the click happens, not when the row
                                    // binds, so they follow the row's current place in the lists.
                                    setDepartDetailUncheck(helper.getPosition(), helper2.getPosition());
                                    playVideo(item2);
                                }
                            });
                        }

                        ImageView iv_live = helper2.getView(R.id.iv_live);
                        GlideUtil.intoDefault(mContext, item2.getPhoto(), iv_live, null);
                    }
                };
                rv_live_tv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Recycled rows keep their decorations, so without this check every rebind would
                // stack another divider.
                if (rv_live_tv.getItemDecorationCount() == 0) {
                    rv_live_tv.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.line_color)));
                }
                rv_live_tv.setAdapter(adapterDepart_content);

                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a closed category that has channels starts its first channel;
                        // both operands are evaluated, but size() runs first either way, so an
                        // empty list never reaches get(0). Tapping an open category only closes
                        // it, and playback goes on.
                        if (item.getContentList().size() > 0 & !item.isOpen()) {
                            LiveBean bean = item.getContentList().get(0);
                            playVideo(bean);
                            setDepartDetailUncheck(helper.getPosition(), 0);
                        }
                        setUncheck(helper.getPosition());
                    }
                });
            }
        };
        binding.rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLive.setAdapter(adapterTv);
    }

    /**
     * 内容标签点击切换
     *
     * @param departPosition
     * @param con_position
     */
    private void setDepartDetailUncheck(int departPosition, int con_position) {
        //遍历频道分类
        for (int i = 0; i < listtv.size(); i++) {
            //遍历内容数组
            for (int j = 0; j < listtv.get(i).getContentList().size(); j++) {
                // Leaves exactly one channel across all categories marked open, or none if the
                // positions match no channel; for example (1, 2) opens the third channel of the
                // second category.
                if (departPosition == i && con_position == j) {
                    listtv.get(i).getContentList().get(j).setOpen(true);
                } else {
                    listtv.get(i).getContentList().get(j).setOpen(false);
                }
            }
        }
        // Refreshing the outer list rebinds its rows, which rebuilds their inner adapters; the
        // second notify reaches only the inner adapter built last.
        adapterTv.notifyDataSetChanged();
        if (adapterDepart_content != null)
            adapterDepart_content.notifyDataSetChanged();
    }

    /**
     * 一级标签切换
     */
    private void setUncheck(int pos) {
        // Toggles the chosen category and closes all the others, so at most one category is ever
        // open.
        for (int i = 0; i < listtv.size(); i++) {
            if (pos == i) {
                listtv.get(i).setOpen(!listtv.get(i).isOpen());
            } else {
                listtv.get(i).setOpen(false);
            }
        }
        adapterTv.notifyDataSetChanged();
    }

    /**
     * 设置一级标签展开
     */
    private void setUncheckByTag(int pos) {
        // Unlike setUncheck this always opens the chosen category, so a tag never closes it.
        for (int i = 0; i < listtv.size(); i++) {
            if (pos == i) {
                listtv.get(i).setOpen(true);
            } else {
                listtv.get(i).setOpen(false);
            }
        }
        adapterTv.notifyDataSetChanged();
    }


    @Override
    protected void lazyLoadData() {
        // Loading waits for the lazy-load hook of the base fragment instead of running in
        // onCreateView.
        getData();
    }


    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "4");
        params.put("categoryCode", "A11A04");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETTVLIVELIST, params);
        finalOkGo.request(okBase, new Callback<LivePDBean>() {
            @Override
            public void onSuccess(LivePDBean livePDBean) {
                // Only a status of 1 changes anything; any other status leaves the list, the
                // player and the shortcuts as they were.
                if (livePDBean.status == 1) {
                    listtv = livePDBean.getList();
                    adapterTv.setNewData(listtv);
                    //按标签播放，标签为空时播放第一个分类的第一个节目
                    setPlayByTag(title);

                    // Runs after setPlayByTag, so the shortcuts are not yet set when the first
                    // channel starts; in each named category the first channel with the matching
                    // title is taken.
                    if (listtv != null && listtv.size() > 0) {
                        for (LivePDBean.LivePDData livePDData : listtv) {
                            if ("央视频道".equals(livePDData.getName())) {
                                for (LiveBean liveBean : livePDData.getContentList()) {
                                    if ("CCTV1".equals(liveBean.getTitle())) {
                                        cctv1Live = liveBean;
                                        break;
                                    }
                                }
                            }

                            if ("本地频道".equals(livePDData.getName())) {
                                for (LiveBean liveBean : livePDData.getContentList()) {
                                    if ("山西卫视".equals(liveBean.getTitle())) {
                                        shanxiLive = liveBean;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }, false);
    }


    private void playVideo(LiveBean item) {
        // A null channel leaves the player and all fields untouched.
        if (item == null) return;
        catId_live = item.getId();
        url_live = item.getLink();
        photo_live = item.getPhoto();
        title_live = item.getTitle();

        // The label shows the other channel: playing 山西卫视 hides its icon and labels the button
        // CCTV1, and playing anything else labels it 山西卫视.
        if ("山西卫视".equals(title_live)) {
            binding.ivShanxi.setVisibility(View.GONE);
            binding.tvQuick.setText("CCTV1");
        } else {
            binding.ivShanxi.setVisibility(View.VISIBLE);
            binding.tvQuick.setText("山西卫视");
        }

        // The old stream is released before the new URL is set, and a new live controller with the
        // channel's thumbnail is attached on every call.
        binding.video.release();
        binding.video.setUrl(url_live);
        binding.video.setTitle(title_live);
        binding.tvLiveName.setText(title_live);
        controller = new StandardVideoController(mContext);
        controller.setLive();
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, photo_live, controller.getThumb());
        binding.video.setVideoController(controller);
        //启用MediaCodec解码
        PlayerConfig playerConfig = new PlayerConfig.Builder().enableMediaCodec().build();
        binding.video.setPlayerConfig(playerConfig);
        // Without network permission the player is configured but idle until a later play command
        // starts it.
        if (NetworkUtils.mayLoadVideo()) {
            binding.video.start();
        }
        // The view record is sent on every call, whether or not playback actually started.
        UserUtil.addViewRecord(finalOkGo, item.getId(), item.getType());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing restarts the player in onResume, so after a pause the user must start playback
        // again.
        binding.video.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; each view of this fragment shares that
        // single subscription.
        EventBus.getDefault().unregister(this);
        binding.video.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //不可见时释放播放器
        if (!isVisibleToUser && isPause && !ishidden) {
            binding.video.release();
        }

        // Example: the first call with false releases nothing because isPause is still false; a
        // later call with false, made while the page was visible, releases the player.
        isPause = true;
        ishidden = !isVisibleToUser;
    }

    /**
     * 接收eventbus并执行相应的操作,设置订阅方法
     */
    @Subscribe
    public void onEventMainThread(EventBean bean) {
        // Each branch compares against getCmd(), so a command must be non-null.
        if (bean.getCmd().equals("播放")) {
            if (ishidden) return;
            //正在播放则暂停，否则开始播放
            if (binding.video.isPlaying()) {
                binding.video.pause();
            } else {
                if (NetworkUtils.mayLoadVideo()) {
                    binding.video.start();
                }
                FLog.d("video__Start");
            }
        } else if (bean.getCmd().equals("全屏") || bean.getCmd().equals("最小化") || bean.getCmd().equals("缩小")) {
            // All three commands go to the video view's own back handling.
            binding.video.onBackPressed();
        } else if (bean.getCmd().equals("inVisible")) {
            ishidden = true;
            if (binding.video.isPlaying()) {
                binding.video.pause();
            }
        } else if (bean.getCmd().equals("Visible")) {
            ishidden = false;
        }else if(bean.getCmd().equals("watchTVLIVE")){
            // The event's params act as a category name or channel title, as with the title
            // argument.
            setPlayByTag(bean.getParams());
        }else if(bean.getCmd().equals("stop-tv")||bean.getCmd().equals("stop")){
            // stop-tv is posted by the tab container when the radio tab is chosen.
            binding.video.release();
        }
    }


    /**
     * 按标签展开分类或播放对应节目
     * @param tag
     */
    private void setPlayByTag(String tag) {

        // An empty tag starts the first channel of the first category, but only if that channel
        // exists and has a link; otherwise nothing happens.
        if (TextUtils.isEmpty(tag)) {
            //防止数组为空
            if (listtv != null && !listtv.isEmpty() && !listtv.get(0).getContentList().isEmpty()
                    && !TextUtils.isEmpty(listtv.get(0).getContentList().get(0).getLink())) {
                setUncheck(0);
                setDepartDetailUncheck(0, 0);
                playVideo(listtv.get(0).getContentList().get(0));
            }
        } else {
            // A category name match wins over a channel title match and only opens that category,
            // without starting any playback.
            int categoryPosition = getCategoryPosition(tag);
            if (categoryPosition >= 0) {
                setUncheckByTag(categoryPosition);
            } else {
                PositionBean contentPosition = getContentPosition(tag);
                FLog.d("contentPosition==" + contentPosition.categoryIndex + "===" + contentPosition.contentIndex);
                // The channel plays only when a title match was found and its link is not empty.
                if (contentPosition.categoryIndex >= 0 && contentPosition.contentIndex >= 0 && !TextUtils.isEmpty(listtv.get(contentPosition.categoryIndex).getContentList().get(contentPosition.contentIndex).getLink())) {
                    setUncheckByTag(contentPosition.categoryIndex);
                    setDepartDetailUncheck(contentPosition.categoryIndex, contentPosition.contentIndex);
                    playVideo(listtv.get(contentPosition.categoryIndex).getContentList().get(contentPosition.contentIndex));
                }
            }
        }
    }

    /**
     * The tag is non-empty here because setPlayByTag checks it first; returns -1 when no category
     * has that name.
     */
    private int getCategoryPosition(String title) {
        for (int i = 0; i < listtv.size(); i++) {
            if(title.equals(listtv.get(i).getName()))return i;
        }
        return -1;
    }

    /**
     * Scans every channel without stopping early, so if a title appears twice the last match wins;
     * both indexes stay -1 when nothing matches.
     */
    private PositionBean getContentPosition(String title) {
        PositionBean positionBean = new PositionBean();
        //遍历频道分类
        for (int i = 0; i < listtv.size(); i++) {
            //遍历内容数组
            for (int j = 0; j < listtv.get(i).getContentList().size(); j++) {
                if (title.equals(listtv.get(i).getContentList().get(j).getTitle())) {
                    positionBean.categoryIndex = i;
                    positionBean.contentIndex = j;
                }
            }
        }
        return positionBean;
    }

    /**
     * A value of -1 in either field means no channel matched.
     */
    public class PositionBean {
        public int categoryIndex = -1;
        public int contentIndex = -1;
    }

}
