/*
 * Shows a channel's programme schedule by day and plays a chosen past programme in the embedded
 * player. onCreate builds both lists first, then getData posts the catId extra and fills the day
 * grid, treating the last returned day as today and showing its programmes. Tapping a day moves
 * the selection flag and swaps the programme list. Tapping an ended programme clears every play
 * flag across all days, marks that row and hands it to playVideo. The orientation flag set in
 * onConfigurationChanged decides whether back goes to the player or closes the screen.
 */
package com.seltano.sxczapp.activity;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.seltano.sxczapp.bean.TimeShiftBean;
import com.seltano.sxczapp.databinding.ActivityTimeShiftBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.DateUtil;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeShiftActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTimeShiftBinding binding;
    /**
     * Programme rows of the day on display; it is reassigned to that day's list and handed to the
     * programme adapter, so flag changes made through it show up on the next re-bind.
     */
    private List<TimeShiftBean.ItemsBean.ListBean> dlist = new ArrayList<>();
    private BaseQuickAdapter<TimeShiftBean.ItemsBean.ListBean, BaseViewHolder> adapter_live_detail;
    private StandardVideoController controller;
    private String title_live;
    private String url_live;
    private String catId_live;
    private String iv_live;
    /**
     * True in landscape; set only by onConfigurationChanged and read by onBackPressed.
     */
    private boolean isfull = false;
    /**
     * todayWeek is fixed from the last day at load, and currentWeek changes on each day tap;
     * programme rows compare the two to decide whether end times must be checked.
     */
    private String todayWeek;
    private String currentWeek;
    private List<TimeShiftBean.ItemsBean> weekList = new ArrayList<>();
    private BaseQuickAdapter<TimeShiftBean.ItemsBean, BaseViewHolder> adapter_week;
    /**
     * The day taken as today, which is always the last item of the response.
     */
    private TimeShiftBean.ItemsBean current_week_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_shift);
        setImmersiveStatusBar(binding.llTimeShift);
        // Must run before getData, because the response callback pushes data into both adapters
        // built here.
        initAdapter();
        getData();
    }

    private void getData() {
        String catId = getIntent().getStringExtra("catId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("catId", catId);
        // The catId extra from the starting intent selects the channel; there is no paging, since
        // one response carries every day.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.getTVProgramInfo, params);
        finalOkGo.request(okBase, new Callback<TimeShiftBean>() {
            @Override
            public void onSuccess(TimeShiftBean bean) {
                // Any status other than 1 leaves both lists as they were.
                if (bean.getStatus() == 1) {
                    weekList = bean.getItems();
                    adapter_week.setNewData(weekList);
                    if (weekList != null && weekList.size() > 0) {
                        // The last day is taken as today: with seven days returned, index 6 is
                        // selected and its programmes are shown.
                        current_week_bean = weekList.get(weekList.size() - 1);
                        current_week_bean.setFull(true);
                        // Relabelling to 今天 makes the day cell's switch fall to its default
                        // branch, so the label is shown as is.
                        current_week_bean.setWeek("今天");
                        todayWeek = current_week_bean.getWeek();
                        currentWeek = current_week_bean.getWeek();
                        dlist = current_week_bean.getList();
                        adapter_live_detail.setNewData(dlist);
                    }
                }
            }
        }, false);
    }

    /*判断选中是否显示蓝色部分*/
    public void setColorOrBg(LinearLayout ll_week, TextView tv_week, TextView tv_date, boolean selected) {
        // Selected cells get personal_bg text on a gray_bg background; unselected ones get
        // black_font text on white.
        if (selected) {//用这个布尔变量来判断 如果true就赋值
            tv_week.setTextColor(getResources().getColor(R.color.personal_bg));
            tv_date.setTextColor(getResources().getColor(R.color.personal_bg));
            ll_week.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        } else {
            tv_week.setTextColor(getResources().getColor(R.color.black_font));
            tv_date.setTextColor(getResources().getColor(R.color.black_font));
            ll_week.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    private void initAdapter() {
        String title = getIntent().getStringExtra("title");
        binding.llTitle.tvTitle.setText(title);
        // Day cells are bound from weekList; isFull on each bean is the selection state.
        adapter_week = new BaseQuickAdapter<TimeShiftBean.ItemsBean, BaseViewHolder>(R.layout.item_week, weekList) {
            @Override
            protected void convert(BaseViewHolder helper, final TimeShiftBean.ItemsBean item) {
                /*1=星期一，2=星期二，3=星期三，4星期四，5=星期五，6=星期六，7=星期日*/
                String week = "";
                // Codes 1 to 7 map to Monday through Sunday; any other value, such as today's 今天,
                // is shown unchanged.
                switch (item.getWeek()) {
                    case "1":
                        week = "星期一";
                        break;
                    case "2":
                        week = "星期二";
                        break;
                    case "3":
                        week = "星期三";
                        break;
                    case "4":
                        week = "星期四";
                        break;
                    case "5":
                        week = "星期五";
                        break;
                    case "6":
                        week = "星期六";
                        break;
                    case "7":
                        week = "星期日";
                        break;
                    default:
                        week = item.getWeek();
                        break;
                }
                helper.setText(R.id.tv_week, week);
                helper.setText(R.id.tv_date, item.getDateTime());
                /*判断选中是否显示蓝色部分*/
                LinearLayout ll_week = helper.getView(R.id.ll_week);
                TextView tv_week = helper.getView(R.id.tv_week);
                TextView tv_date = helper.getView(R.id.tv_date);
                setColorOrBg(ll_week, tv_week, tv_date, item.isFull());
                helper.setOnClickListener(R.id.ll_week, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is matched by day code, so every bean whose code equals the
                        // tapped one is selected and all others are cleared.
                        for (TimeShiftBean.ItemsBean bean : weekList) {
                            if (bean.getWeek().equals(item.getWeek())) {
                                bean.setFull(true);
                            } else {
                                bean.setFull(false);
                            }
                        }

                        // The new currentWeek decides, on the next bind, whether programme rows
                        // check their end times.
                        currentWeek = item.getWeek();
                        dlist = item.getList();
                        adapter_live_detail.setNewData(dlist);

                        // Re-binds every day cell so the old highlight goes and the new one shows.
                        notifyDataSetChanged();
                    }
                });
            }
        };

        // Seven columns put a full week of day cells in one row.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.rvWeek.setAdapter(adapter_week);

        binding.llTitle.llBack.setOnClickListener(this);

        adapter_live_detail = new BaseQuickAdapter<TimeShiftBean.ItemsBean.ListBean, BaseViewHolder>(R.layout.item_shift_item, dlist) {
            @Override
            protected void convert(BaseViewHolder helper, final TimeShiftBean.ItemsBean.ListBean item) {
                helper.setText(R.id.tv_time, item.getStartTime());
                helper.setText(R.id.tv_title, item.getTitle());
                // A set flag marks the programme last chosen to play: personal_bg text on
                // shape_red, otherwise black_font on shape_black.
                helper.setTextColor(R.id.tv_play, item.isFlag() ? getResources().getColor(R.color.personal_bg) : getResources().getColor(R.color.black_font));
                helper.setBackgroundRes(R.id.tv_play, item.isFlag() ? R.drawable.shape_red : R.drawable.shape_black);
                // Today's programmes need an end-time check; for any other day every row is
                // offered for replay.
                if (todayWeek == currentWeek) {
                    /*比较当前时间与该节目结束时间 如果超过就变成回看的状态*/
                    DateUtil dateUtil = new DateUtil();
                    // A true result from CompareTime on the end time puts the row in the 回看 state;
                    // otherwise the row shows 暂无 and binding stops early.
                    boolean ended = dateUtil.CompareTime(item.getEndTime());
                    if (ended) {
                        helper.setText(R.id.tv_play, "回看");
                    } else {
                        helper.setText(R.id.tv_play, "暂无");
                        // A programme that has not ended gets no click handler, not even a
                        // recycled row's.
                        helper.setOnClickListener(R.id.tv_play, null);
                        return;
                    }
                } else {
                    helper.setText(R.id.tv_play, "回看");
                }
                // Captured so the click handler can read the label that was set during this bind.
                final TextView tv_play = helper.getView(R.id.tv_play);
                helper.setOnClickListener(R.id.tv_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flags are cleared across every day's list first, so at most one
                        // programme in the whole schedule stays marked.
                        for (TimeShiftBean.ItemsBean timeShiftBean : weekList) {
                            for (TimeShiftBean.ItemsBean.ListBean listBean : timeShiftBean.getList()) {
                                listBean.setFlag(false);
                            }
                        }

                        // The tapped item is matched with equals against the current day's rows
                        // and only that row is flagged.
                        for (TimeShiftBean.ItemsBean.ListBean listBean : dlist) {
                            if (item.equals(listBean)) {
                                listBean.setFlag(true);
                            } else {
                                listBean.setFlag(false);
                            }
                        }

                        // Plays only when the label reads 回看; the re-bind then repaints the flag
                        // colours.
                        if (tv_play.getText().toString().equals("回看")) {
                            playVideo(item);
                            notifyDataSetChanged();
                        }


                    }
                });
            }
        };
        // Divider of 5 in gray_bg between programme rows.
        binding.rvLive.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.gray_bg)));
        binding.rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLive.setAdapter(adapter_live_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void playVideo(TimeShiftBean.ItemsBean.ListBean item) {
        // A null item does nothing and leaves the current stream playing.
        if (item == null) {
            return;
        }
        catId_live = item.getId();
        url_live = item.getLink();
        title_live = item.getTitle();

        // The previous stream is released before the new URL is set, so two streams never play at
        // once.
        binding.video.release();

        //设置视频的路径
        binding.video.setUrl(url_live);
        //设置视频的标题
        binding.video.setTitle(title_live);
        binding.tvLiveName.setText(title_live);
        //创建控制器
        controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        // The thumbnail is loaded from iv_live, with FIT_XY stretching it to fill the controller's
        // thumb view.
        GlideUtil.intoDefault(mContext, iv_live, controller.getThumb());
        binding.video.setVideoController(controller); //设置控制器
        // This player has hardware decoding turned on through enableMediaCodec.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()//开启硬解码
                .build();
        binding.video.setPlayerConfig(playerConfig);
        // When NetworkUtils.mayLoadVideo is false, the player is set up with the new stream but
        // does not start on its own.
        if (NetworkUtils.mayLoadVideo()) {
            binding.video.start(); //开始播放，不调用则不自动播放
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released when the screen is destroyed.
        binding.video.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than from newConfig; anything
        // other than portrait counts as full.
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
            binding.video.onBackPressed();
        } else {
            finish();
        }
    }
}
