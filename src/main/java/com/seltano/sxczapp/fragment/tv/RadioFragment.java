/*
 * Plays a list of radio streams fetched from the server and draws a waveform of the sound.
 * Creating the view makes one MediaPlayer, builds two category tabs and a three-column grid, and
 * registers with EventBus. Each successful load replaces the list, highlights the first item and
 * starts it. Every start goes through playRadio, which asks AudioFocusManager for focus and only
 * then hands the item to playRadios to reset and prepare the player asynchronously. The shared
 * position and radioData fields tie grid taps, the previous/next buttons and the play toggle
 * together, while EventBus commands can switch category or stop playback; onDestroy releases the
 * visualizer, player and focus.
 */
package com.seltano.sxczapp.fragment.tv;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.RadioBean;
import com.seltano.sxczapp.databinding.FragmentRadioBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.AudioFocusManager;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FLog;
import com.seltano.sxczapp.view.VisualizerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 电台
 */
public class RadioFragment extends BaseFragment {

    /**
     * Height of the waveform view in dp; setupVisualizerFxAndUi multiplies it by the display
     * density, so at density 2.0 the view is 160 px tall.
     */
    private static final float VISUALIZER_HEIGHT_DIP = 80f;
    FragmentRadioBinding binding;
    private Visualizer mVisualizer;
    private BaseQuickAdapter<RadioBean.RadioData, BaseViewHolder> adapter;
    /**
     * Backs the adapter; getData replaces this reference with the server's list, so setUncheck and
     * the previous/next buttons index whatever was loaded last.
     */
    private List<RadioBean.RadioData> list = new ArrayList<>();
    VisualizerView mBaseVisualizerView;
    MediaPlayer mPlayer;
    private boolean isclick = true;
    AudioFocusManager audioFocusManager = new AudioFocusManager();
    /**
     * Index in list of the item last chosen; previous/next move it within 0..size-1 and each
     * successful load resets it to 0.
     */
    private int position;
    /**
     * Item last handed to playRadios, replayed by the play button after a stop; while it is null,
     * playRadios returns early.
     */
    private RadioBean.RadioData radioData;

    /**
     * 电台--听广播
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio, container, false);
        // One player for the fragment's life; playRadios resets and reuses it for each station,
        // and setupVisualizerFxAndUi attaches to its audio session, so it has to exist before the
        // microphone grant in lazyLoadData.
        mPlayer = new MediaPlayer();
        initAdapter();
        intiClick();

        // The guard keeps a repeated onCreateView from registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    private void intiClick() {
        binding.ivPlay.setOnClickListener(this);
        binding.ivPlayLeft.setOnClickListener(this);
        binding.ivPlayRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // A playing stream is stopped, not paused, so pressing again goes back through
            // playRadio and prepares radioData's link from the start.
            case R.id.iv_play://播放
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    binding.ivPlay.setImageResource(R.mipmap.zanting);
                } else {
                    playRadio(radioData);
                    binding.ivPlay.setImageResource(R.mipmap.bofang);
                }
                break;
            case R.id.iv_play_left://上一曲
                // Stops at the first item instead of wrapping; at position 0 the tap does nothing.
                if (position > 0) {
                    position--;
                    FLog.d("position==上一曲=" + position);
                    // setUncheck highlights the new index in the grid before playback is
                    // requested.
                    setUncheck(position);
                    playRadio(list.get(position));
                }
                break;
            case R.id.iv_play_right://下一曲
                // With 5 items the last valid index is 4, so from position 4 the tap is ignored.
                if (position < list.size() - 1) {
                    position++;
                    FLog.d("position==下一曲=" + position);
                    setUncheck(position);
                    playRadio(list.get(position));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
        //申请麦克风权限，通过后显示音频波形
        AndPermission.with(this).permission(Permission.Group.MICROPHONE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                mContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                setupVisualizerFxAndUi();
                mVisualizer.setEnabled(true);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();

        // Loads the first tab's category, the same code that tab 0 and the "听中央广播" event request.
        getData("A11A02A02");
    }

    private void initAdapter() {
        binding.tabRadio.addTab(binding.tabRadio.newTab().setText("央广"));
        binding.tabRadio.addTab(binding.tabRadio.newTab().setText("本地"));
        // Selecting a tab reloads the list for its category; reselecting the current tab does
        // nothing.
        binding.tabRadio.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        getData("A11A02A02");
                        break;
                    case 1:
                        getData("A11A01A02");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new BaseQuickAdapter<RadioBean.RadioData, BaseViewHolder>(R.layout.item_radio, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final RadioBean.RadioData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                TextView title = helper.getView(R.id.tv_title);
                Resources resources = RadioFragment.this.getResources();
                // Only the item flagged by setUncheck is drawn in the highlight colour; the rest
                // use the normal font colour.
                title.setTextColor(item.isIscheck() ? resources.getColor(R.color.personal_bg) : resources.getColor(R.color.black_font));
                helper.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Highlights, plays, then stores the index so the previous/next buttons
                        // step from the tapped item.
                        setUncheck(helper.getPosition());
                        playRadio(item);
                        position = helper.getPosition();
                    }
                });
            }
        };
        binding.rvRadio.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvRadio.setAdapter(adapter);
    }

    /**
     * Used as the focus-loss callback; it stops rather than pauses, so regaining focus does not
     * resume the stream.
     */
    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.stop();
            binding.ivPlay.setImageResource(R.mipmap.zanting);
        }
    }

    /**
     * Flags exactly the item at position and clears the rest; an out-of-range position clears all.
     * The whole grid is then redrawn.
     */
    private void setUncheck(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setIscheck(true);
            } else {
                list.get(i).setIscheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    private void getData(String categoryCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryCode", categoryCode);
        // Posts the category code to the news endpoint; the reply is parsed as a RadioBean.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_NEWS, params);
        finalOkGo.request(okBase, new Callback<RadioBean>() {
            @Override
            public void onSuccess(RadioBean bean) {
                // Only status 1 replaces the list; any other reply leaves the current list and
                // playback alone.
                if (bean.status == 1) {
                    list = bean.getList();
                    adapter.setNewData(list);
                    isclick = true;
                    //音频列表默认播放第一条
                    if (list != null && !list.isEmpty()) {
                        // Starts the first station automatically; position and the highlight are
                        // then reset to 0 whether or not anything was started.
                        playRadio(list.get(0));
                    }
                    position = 0;
                    setUncheck(0);
                }
            }
        }, false);
    }

    //    播放广播
    private void playRadio(RadioBean.RadioData data) {
        if (audioFocusManager != null) {
            // Each call passes a new listener; its pause callback stops playback when focus is
            // taken away, and start only logs.
            int audioFocus = audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
                @Override
                public void start() {
                    FLog.d("radio=====start");
                }

                @Override
                public void pause() {
                    stopPlay();
                    FLog.d("radio=====stopPlay");
                }
            });
            // When focus is refused the item is not played and radioData keeps its old value.
            if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playRadios(data);
            }
        }
    }

    //播放
    public void playRadios(RadioBean.RadioData data) {
        // Null data, such as pressing play before any station was set, returns before the titles
        // or the player change.
        if (data == null) {
            return;
        }
        radioData = data;
        binding.tvTitle.setText(data.getTitle());
        binding.tvNum.setText(data.getSubTitle() + data.getTags());
        try {
            if (mPlayer == null) return;
            // reset returns the player to idle so setDataSource is allowed again even while a
            // previous stream is playing or preparing.
            mPlayer.reset();
            mPlayer.setDataSource(data.getLink());
            // prepareAsync returns at once; the actual start and the play icon change happen later
            // in onPrepared.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mPlayer.start();
                    binding.ivPlay.setImageResource(R.mipmap.bofang);
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page stops playback; becoming visible again does not restart it.
        if (!isVisibleToUser) {
            if (mPlayer != null) {
                mPlayer.stop();
                binding.ivPlay.setImageResource(R.mipmap.zanting);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
            mVisualizer.release();
        }
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            // The reference is nulled after release so stopPlay, playRadios and the stop events
            // skip the player through their null checks.
            mPlayer.release();
            mPlayer = null;
            binding.ivPlay.setImageResource(R.mipmap.zanting);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBean event) {
        String eventStr = event.getCmd();
        // Commands arrive as strings: the two broadcast commands reload a category and auto-play
        // its first station, and both stop commands only stop the player.
        switch (eventStr) {
            case "听本地广播":
                getData("A11A01A02");
                break;
            case "听中央广播":
                getData("A11A02A02");
                break;
            case "stop-radio":
            case "stop":
                if (mPlayer != null) {
                    mPlayer.stop();
                    binding.ivPlay.setImageResource(R.mipmap.zanting);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 音频
     */
    private void setupVisualizerFxAndUi() {
        mBaseVisualizerView = new VisualizerView(mContext);
        mBaseVisualizerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (VISUALIZER_HEIGHT_DIP * getResources().getDisplayMetrics().density)));
        binding.layoutVisua.addView(mBaseVisualizerView);

        // Create the Visualizer object and attach it to our media player.
        mVisualizer = new Visualizer(mPlayer.getAudioSessionId());
        // getCaptureSizeRange returns {min, max}; index 1 requests the largest capture size.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

        // The view reads its data from this visualizer, which captures whatever the player's audio
        // session outputs.
        mBaseVisualizerView.setVisualizer(mVisualizer);
    }

}
