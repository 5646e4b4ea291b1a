/*
 * Plays back a recorded live session with a Tencent VOD player, either as one video or as a series
 * of time sections. initView builds the player, and initData fetches the record by id and starts
 * either the whole video or the current section. The section list lets the user jump between
 * sections. Player events drive the loading indicator, the time labels and the seek bar, and when
 * a section ends the next one starts. The button, the seek bar and the event handler share the
 * play, pause and seek flags; once release sets end, play, pause, resume and replay leave the
 * player alone.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.TimeSectionBean;
import com.lanrelix.http.bean.dto.LiveRecordDetailDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityLiveRecordPlayBinding;
import com.lanrelix.vip.me.adapter.TimeSectionAdapter;
import com.lanrelix.vip.me.model.LiveRecordPlayModel;
import com.lanrelix.vip.utils.ImgLoader;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

/**
 * <pre>
 *     desc   : 直播回看
 * </pre>
 */
public class LiveRecordPlayActivity extends BaseActivity<ActivityLiveRecordPlayBinding, LiveRecordPlayModel>
        implements ITXLivePlayListener {

    /**
     * Index into timeSectionBeans of the section playing; list taps set it and PLAY_EVT_PLAY_END
     * advances it.
     */
    private int currentSection = 0;
    /**
     * Toggled only by the exit-fullscreen button; switchStatus reads it to hide the section
     * picker.
     */
    private boolean isFullScreen = false;
    /**
     * True when the record's is_mul is 2; then each section's own URL is played instead of the
     * whole video URL.
     */
    private boolean isMul = false;
    private List<TimeSectionBean> timeSectionBeans;
    private TimeSectionAdapter sectionAdapter;
    private String url;
    /**
     * Set after the first startVodPlay, so later play calls stop the previous stream first.
     */
    private boolean started;
    /**
     * Set by release; once true, play, clickPause, clickResume and onReplay skip the player, and a
     * late PLAY_BEGIN releases again.
     */
    private boolean end;
    private TXVodPlayer player;
    private UserBean userBean;
    /**
     * Total length in milliseconds from the latest progress event, used to turn a seek bar
     * position into a seek time.
     */
    private long duration;
    private long curTime;
    /**
     * Last percentage pushed to the seek bar, kept so unchanged values are not pushed again.
     */
    private int progress;
    /**
     * Button toggle state: false means the next tap pauses.
     */
    private boolean pausePlay;
    /**
     * True while paused from the button, so finishing a seek does not resume playback the user
     * stopped.
     */
    private boolean clickPaused;

    public static void forward(Context con, int id) {
        Intent intent = new Intent(con, LiveRecordPlayActivity.class);
        intent.putExtra("id", id);
        con.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_record_play;
    }

    @Override
    public void initView() {
        setStatusBarColor(getColor(R.color.c_191919), false);
        player = new TXVodPlayer(mContext);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setPlayerView(binding.videoView);
        player.setAutoPlay(true);
        player.setPlayListener(this);
    }

    @Override
    public void initData(Intent data) {
        // Without an id (default 0), nothing is fetched and no playback starts.
        int id = data.getIntExtra("id", 0);
        if (id == 0) {
            return;
        }
        ApiHelper.getInstance().liveRecordDetail(id, new OnResultCallback<LiveRecordDetailDTO>() {
            @Override
            public void onResult(String msg, LiveRecordDetailDTO data) {
                timeSectionBeans = data.getList();
                isMul = data.getIs_mul() == 2;
                url = data.getVideo_url();
                userBean = data.getUser();
                ImgLoader.displayAvatar(mContext, userBean.getAvatar(), binding.avatar);
                binding.name.setText(userBean.getNickname());
                binding.idVal.setText(String.format("ID:%1$s", userBean.getUid()));
                // A null section list falls back to the whole-record URL. With sections but is_mul
                // not 2, the adapter is still filled, but the single URL plays and switchStatus
                // keeps the picker invisible.
                if (timeSectionBeans != null) {
                    sectionAdapter.refreshData(timeSectionBeans);
                    if (isMul) {
                        play(timeSectionBeans.get(currentSection).getVideo_url());
                    } else {
                        play(url);
                    }
                } else {
                    play(url);
                }
                // Applies picker visibility now that isMul is known.
                switchStatus();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(mContext.getString(R.string.live_play_error));
            }
        });
        binding.recyclerViewTimes.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built with currentSection, 0 at this point, as the highlighted item.
        sectionAdapter = new TimeSectionAdapter(mContext, currentSection);
        sectionAdapter.setOnItemClickListener((timeSectionBean, pos) -> {
            // Recording the tapped index means a later PLAY_END continues with the section after
            // this one.
            currentSection = pos;
            sectionAdapter.updateItem(pos);
            play(timeSectionBean.getVideo_url());
        });
        binding.recyclerViewTimes.setAdapter(sectionAdapter);
    }

    @Override
    public void initListener() {
        //播放或暂停
        binding.btnPlay.setOnClickListener(view -> {
            togglePlay();
        });
        binding.btnExitFullscreen.setOnClickListener(view -> {
            isFullScreen = !isFullScreen;
            switchStatus();
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //暂停播放
                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (player != null) {
                    // Treats the bar value as a percentage, as onProgress sets it. Duration in ms
                    // times percent over 100000 gives seconds, e.g. 120000 ms at 50 seeks to 60.0.
                    player.seek(duration * progress / 100000.0f);
                    // After dragging, playback resumes only if the user had not paused with the
                    // button.
                    if (!clickPaused) {
                        player.resume();
                    }
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    @Override
    public ActivityLiveRecordPlayBinding getBinding() {
        return ActivityLiveRecordPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LiveRecordPlayModel> getViewModelClass() {
        return LiveRecordPlayModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the player as soon as back is handled; onDestroy calls release as well.
        release();
    }

    @Override
    protected void onDestroy() {
        // Stops the player and destroys the video view before the base class's own teardown.
        release();
        super.onDestroy();
    }

    /**
     * Called from onPlayEvent only when the percentage changes.
     */
    public void onProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }

    public void onDuration(long duration) {
        this.duration = duration;
        binding.duration.setText(getDurationText(duration));
    }

    public void onCurTime(long curTime) {
        binding.curTime.setText(getDurationText(curTime));
    }

    public void onClickPause() {
        binding.btnPlay.setImageResource(R.mipmap.ic_live_record_play);
    }

    public void onClickResume() {
        binding.btnPlay.setImageResource(R.mipmap.ic_live_record_stop);
    }

    /**
     * Formats milliseconds as [HH:]MM:SS, with the hour part only when it is at least one. For
     * example, 3725000 gives 01:02:05, 65000 gives 01:05, and anything under a second gives 00:00.
     * Parts below 10 are zero-padded, and hours above 99 print in full.
     */
    public static String getDurationText(long duration) {
        StringBuilder builder = new StringBuilder();
        // Integer division drops fractional seconds.
        int hour = (int) (duration / 1000 / 3600);
        int minute = (int) ((duration / 1000 % 3600) / 60);
        int second = (int) ((duration / 1000 % 3600) % 60);
        builder.delete(0, builder.length());
        if (hour > 0) {
            if (hour < 10) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append(":");
        }
        if (minute > 0) {
            if (minute < 10) {
                builder.append("0");
            }
            builder.append(minute);
            builder.append(":");
        } else {
            builder.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                builder.append("0");
            }
            builder.append(second);
        } else {
            builder.append("00");
        }
        return builder.toString();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back goes through onBackPressed, so release runs just as with the system back key.
        if (id == R.id.btn_back) {
            //关闭
            onBackPressed();
        } else if (id == R.id.btn_share) {
            //分享
            share();
        } else if (id == R.id.btn_follow) {
            //关注
            follow();
        }
    }

    private void share() {
    }

    private void follow() {
    }

    private void switchStatus() {
        // Full screen hides the picker entirely (GONE). Otherwise the picker is visible for
        // multi-section records and INVISIBLE, keeping its space, for single ones.
        if (isFullScreen) {
            binding.labelChooseTime.setVisibility(View.GONE);
            binding.recyclerViewTimes.setVisibility(View.GONE);
        } else {
            if (isMul) {
                binding.labelChooseTime.setVisibility(View.VISIBLE);
                binding.recyclerViewTimes.setVisibility(View.VISIBLE);
            } else {
                binding.labelChooseTime.setVisibility(View.INVISIBLE);
                binding.recyclerViewTimes.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void togglePlay() {
        if (pausePlay) {
            clickResume();
        } else {
            clickPause();
        }
        // The flag flips on every tap, whichever branch ran.
        pausePlay = !pausePlay;
    }

    public void clickPause() {
        clickPaused = true;
        if (!end && player != null) {
            player.pause();
        }
        // The icon switches to the play image even after release, when the player is left alone.
        onClickPause();
    }

    public void clickResume() {
        // Acts only while a button pause is in effect.
        if (clickPaused) {
            clickPaused = false;
            if (!end && player != null) {
                player.resume();
            }
            onClickResume();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            //分辨率改变
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                // EVT_PARAM1 and EVT_PARAM2 carry the new width and height.
                int width = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
                int height = param.getInt(TXLiveConstants.EVT_PARAM2, 0);
                // Only landscape or square video is resized: 1920x1080 in a 1080-pixel-wide view
                // gives ratio 1.78, height 607, centred vertically. Portrait video keeps the
                // current layout.
                if (width >= height) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.videoView.getLayoutParams();
                    float r = (float) width / height;
                    lp.height = (int) (binding.videoView.getWidth() / r);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    binding.videoView.requestLayout();
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND:
                showToast(mContext.getString(R.string.live_play_error));
                break;
            // 首帧画面
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                LogUtil.i("VideoPlayView------>第一帧");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                // A PLAY_BEGIN arriving after release triggers release again, so no stream keeps
                // running.
                if (!end) {
                    LogUtil.i("VideoPlayView------>播放开始");
                    if (binding.loading.getVisibility() == View.VISIBLE) {
                        binding.loading.setVisibility(View.INVISIBLE);
                    }
                } else {
                    release();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // 播放进度
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                // Duration and position come in milliseconds, and each label updates only when its
                // value changes.
                if (this.duration != duration) {
                    this.duration = duration;
                    onDuration(this.duration);
                }
                int curTime = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                if (this.curTime != curTime) {
                    this.curTime = curTime;
                    onCurTime(this.curTime);
                }
                // Multiplies in long before dividing: 30000 of 120000 ms gives 25, and a zero
                // duration gives 0 instead of dividing by zero.
                int progress = duration == 0 ? 0 : (int) ((long) curTime * 100 / duration);
                if (this.progress != progress) {
                    this.progress = progress;
                    onProgress(this.progress);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (binding.loading.getVisibility() != View.VISIBLE) {
                    binding.loading.setVisibility(View.VISIBLE);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END://视频播放结束
                // A multi-section record moves on to the next section; after the last one,
                // currentSection passes the list end and nothing more plays. A single record seeks
                // to 0 and resumes, so it loops.
                if (isMul) {
                    //多片段播放
                    currentSection++;
                    if (currentSection < timeSectionBeans.size()) {
                        sectionAdapter.updateItem(currentSection);
                        play(timeSectionBeans.get(currentSection).getVideo_url());
                    }
                } else {
                    onReplay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        LogUtil.i("onNetStatus-------->");
    }

    public void play(String videoURL) {
        if (!end && player != null) {
            // Stops any stream already started before loading the new URL; autoplay, set in
            // initView, starts it.
            if (started) {
                player.stopPlay(false);
            }
            player.startVodPlay(videoURL);
            started = true;
            LogUtil.i("play------->" + videoURL);
        }
    }

    private void onReplay() {
        // Replay requires that something was started and that release has not run.
        if (!end && started && player != null) {
            player.seek(0);
            player.resume();
        }
    }

    public void release() {
        // Set first, so event handlers and button taps that come later skip the player.
        end = true;
        if (player != null) {
            player.stopPlay(true);
        }
        // Clearing the reference makes the null checks elsewhere skip the player.
        player = null;
        binding.videoView.onDestroy();
        LogUtil.i("release------->");
    }
}
