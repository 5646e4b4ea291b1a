/*
 * Plays a video in one of two modes. With a direct URL and title (second start), it plays at once.
 * With a course id and password (first start), it first fetches course details through the view
 * model. initView sets up the TXVodPlayer and routes its events into duration, time, progress,
 * loading and layout updates. initData chooses the mode from the intent extras, and initListener
 * wires the course-info result, the follow action, the play button and the seek bar. The
 * isPlaying, isStartPlay and isEndPlay flags gate most player calls; once release sets isEndPlay,
 * play, pause and resume stop touching the player. When isNeedObserve is set, pausing reports
 * viewing and the end event or destroy reports completion.
 */
package com.lanrelix.vip.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.bean.CourseInfo;
import com.lanrelix.vip.R;
import com.lanrelix.vip.course.model.CourseModel;
import com.lanrelix.vip.databinding.ActivityCoursePlayBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import java.text.MessageFormat;

public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding, CourseModel> {
    private TXVodPlayer player;
    // 视频播放状态
    private boolean isPlaying = false, isToBackground = false, isNeedObserve = false;
    /*公开课Id*/
    private int id, /*用户Id*/uid;
    /*公开课密码*/
    private String password;
    // 进度、总时长、播放时间
    private int mProgress;
    /**
     * Both values are in milliseconds and cached from progress events, so the views change only
     * when a value actually differs.
     */
    private long mDuration, mPlayTime;
    // 是否全屏
    private boolean isFullScreen, // 播放是否结束
            isEndPlay, // 是否开始播放
            isStartPlay;

    /**
     * Course mode: initData sees no url and loads course info for this id and password.
     */
    public static void start(Context context, int id, String password) {
        Intent intent = new Intent(context, CoursePlayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    /**
     * URL mode: initData hides the profile and follow views and plays the URL directly.
     */
    public static void start(Context context,String title, String url) {
        Intent intent = new Intent(context, CoursePlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        setStatusBarColor(getColor(R.color.c_191919), false);
    }

    @Override
    public ActivityCoursePlayBinding getBinding() {
        return ActivityCoursePlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<CourseModel> getViewModelClass() {
        return CourseModel.class;
    }

    @Override
    public void initView() {
        player = new TXVodPlayer(mContext);
        player.setRenderMode(1);
        player.setPlayerView(binding.videoView);
        player.setLoop(true);
        player.setBitrateIndex(-1);
        player.setAutoPlay(true);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int netEvent, Bundle param) {
                switch (netEvent) {
                    case 2003:// 首帧
                        LogUtil.i("VideoPlayView------>第一帧");
                        break;
                    case 2005:
                        // 播放进度
                        int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
                        int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        int duration = param.getInt("EVT_PLAY_DURATION_MS");
                        // Each value is compared with its cache so the text views and seek bar are
                        // not rewritten on every progress event.
                        if (mDuration != duration) {
                            onDuration(duration);
                        }
                        if (mPlayTime != progress) {
                            onPlayTime(progress);
                        }
                        // 计算进度
                        int newProgress = duration > 0 ? progress * 100 / duration : 0;
                        if (mProgress != newProgress) {
                            onProgress(newProgress);
                        }
                        break;
                    case 2006:
                        // 播放结束
                        if (isNeedObserve) {
                            isNeedObserve = false;
                            viewModel.finishCourse(id);
                        }
                        break;
                    case -2301:
                    case -2303:
                        // 播放出错
                        showToast(mContext.getString(R.string.live_play_error));
                        break;
                    case 2004:
                        // 开始播放
                        if (!isEndPlay) {
                            if (binding.loading.getVisibility() == View.VISIBLE) {
                                binding.loading.setVisibility(View.GONE);
                            }
                        } else {
                            // 主动中断播放
                            release();
                        }
                        break;
                    case 2009:
                        // 分辨率改变
                        int width = param.getInt("EVT_PARAM1", 0);
                        int height = param.getInt("EVT_PARAM2", 0);
                        //横向视频
                        if (width >= height) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.videoView.getLayoutParams();
                            layoutParams.height = (int) (binding.videoView.getWidth() / ((float) width / height));
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            binding.videoView.requestLayout();
                        }
                        break;
                    case 2007:
                        // 加载中
                        if (binding.loading.getVisibility() != View.VISIBLE) {
                            binding.loading.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle param) {
                // 视频宽度
                int videoWidth = param.getInt("VIDEO_WIDTH");
                // 视频高度
                int videoHeight = param.getInt("VIDEO_HEIGHT");
            }
        });
    }

    @Override
    public void initData(Intent data) {
        String url = data.getStringExtra("url");
        String title = data.getStringExtra("title");
        // The default of -1 means that an intent with neither url nor id closes the activity.
        id = data.getIntExtra("id", -1);
        isNeedObserve = false;
        // A non-empty url takes priority over any id in the same intent.
        if (!TextUtils.isEmpty(url)) {
            binding.bgProfile.setVisibility(View.GONE);
            binding.tvFollow.setVisibility(View.GONE);
            binding.tvTitle.setText(MessageFormat.format("{0}", title));
            play(url);
        } else if (id >= 0) {
            password = data.getStringExtra("password");
            binding.bgProfile.setVisibility(View.VISIBLE);
            binding.tvFollow.setVisibility(View.GONE);
            // In course mode the player waits for the courseInfo observer, which decides whether
            // and where to start.
            viewModel.getCourseInfo(id, password);
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        viewModel.follow.observe(this, userFollowResult -> {
            // Any follow_type above 0 counts as followed; the follow button is hidden only in that
            // case and left as it is after an unfollow.
            boolean isFollow = userFollowResult.getFollow_type() > 0;
            showCustomToast(isFollow ? "关注成功" : "已取消关注");
            if (isFollow) {
                binding.tvFollow.setVisibility(View.GONE);
            }
        });
        viewModel.followError.observe(this, message -> showCustomToast(message));
        viewModel.courseInfo.observe(this, new Observer<CourseInfo>() {
            @Override
            public void onChanged(CourseInfo info) {
                // A course with no href cannot be played, so the user sees a toast and the
                // activity closes.
                if (info != null && !TextUtils.isEmpty(info.getHref())) {
                    uid = info.getUid();
                    // If the course owner's uid equals AppConfig's live id, the profile and follow
                    // views are hidden, playback starts from the beginning and no viewing is
                    // reported.
                    if (info.getUid() != AppConfig.getInstance().getLiveId()) {
                        isNeedObserve = info.getViewed_status() != 2;
                        // 不是主播
                        ImgLoader.displayAvatar(mContext, info.getAvatar(), binding.ivAvatar);
                        binding.tvName.setText(info.getNickname());
                        binding.tvTitle.setText(MessageFormat.format("{0}", info.getTitle()));
                        binding.tvFollow.setVisibility(info.getIs_follow() == 1 ? View.GONE : View.VISIBLE);
                        // A viewed_status of 1 resumes from viewed_length through setStartTime;
                        // any other status starts from the beginning.
                        if (info.getViewed_status() == 1) {
                            play(info.getViewed_length(), info.getHref());
                        } else {
                            play(info.getHref());
                        }
                    } else {
                        isNeedObserve = false;
                        // 主播
                        binding.bgProfile.setVisibility(View.GONE);
                        binding.tvFollow.setVisibility(View.GONE);
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.tvTitle.setText(MessageFormat.format("{0}", info.getTitle()));
                        play(info.getHref());
                    }
                } else {
                    showToast("未找到视频资源，无法播放");
                    finish();
                }
            }
        });
        viewModel.courseInfoError.observe(this, message -> {
            showToast(message);
            finish();
        });
        binding.btnPlay.setOnClickListener(v -> togglePlay());

        binding.btnExitFullscreen.setOnClickListener(v -> {
            isFullScreen = !isFullScreen;
            switchStatus();
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 拖动时暂停
                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (player != null) {
                    // The seek bar holds a percent and mDuration is in milliseconds, so this
                    // yields seconds: 120000 ms at 25% gives 120000 * 25 / 100000 = 30 seconds.
                    player.seek(mDuration * progress / (100 * 1000f));
                    player.resume();
                    // Dragging pauses the player, so releasing always resumes it and shows the
                    // playing icon.
                    setPlayState(true);
                }
            }
        });

        binding.tvFollow.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                viewModel.follow(uid);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only what onPause paused; a video the user paused stays paused.
        if (isToBackground) {
            isToBackground = false;
            togglePlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While observing, viewing is reported on every pause, before playback is paused.
        if (isNeedObserve) {
            viewModel.viewCourse(id);
        }
        if (isPlaying) {
            isToBackground = true;
            togglePlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Completion is reported if still pending, then the player is released before the base
        // class is torn down.
        if (isNeedObserve) {
            viewModel.finishCourse(id);
        }
        release();
        super.onDestroy();
    }

    public void play(String url) {
        // Nothing plays after release. A stream already started is stopped with its last frame
        // kept, and then the new URL starts.
        if (!isEndPlay && player != null) {
            if (isStartPlay) {
                player.stopPlay(false); // true 代表清除最后一帧画面
            }
            player.startVodPlay(url);
            isStartPlay = true;
            isPlaying = true;
            isEndPlay = false;
        }
    }

    public void play(float time, String url) {
        if (!isEndPlay && player != null) {
            if (isStartPlay) {
                player.stopPlay(false); // true 代表清除最后一帧画面
            }
            // The start offset has to be set before startVodPlay so that playback begins there.
            player.setStartTime(time);
            player.startVodPlay(url);
            isStartPlay = true;
            isPlaying = true;
            isEndPlay = false;
        }
    }

    private void onReplay() {
        if (!isEndPlay && isStartPlay && player != null) {
            player.seek(0);
            player.resume();
        }
    }


    public void release() {
        // isEndPlay is never reset here, so after this call neither play overload starts anything
        // and the pause and resume paths skip the player.
        isEndPlay = true;
        isStartPlay = false;
        isPlaying = false;
        if (player != null) {
            player.stopPlay(true); // true 代表清除最后一帧画面
        }
        player = null;
        binding.videoView.onDestroy();
    }

    // allTime 为全部时间，playTime为播放时间
    public void onDuration(long allTime) {
        mDuration = allTime;
        binding.duration.setText(getDurationText(mDuration));
    }

    // allTime 为全部时间，playTime为播放时间
    public void onPlayTime(long playTime) {
        mPlayTime = playTime;
        binding.curTime.setText(getDurationText(mPlayTime));
    }

    public void onProgress(int progress) {
        mProgress = progress;
        binding.seekBar.setProgress(mProgress);
    }

    /**
     * 格式化时间
     */
    public static String getDurationText(long duration) {
        // Formats milliseconds with the hour part only when nonzero: 3725000 gives "01:02:05",
        // 65000 gives "01:05" and 0 gives "00:00".
        StringBuilder format = new StringBuilder();
        int hour = (int) (duration / (60 * 60 * 1000));
        int minute = (int) (duration % (60 * 60 * 1000) / (60 * 1000));
        int second = (int) (duration % (60 * 1000) / 1000);
        format.delete(0, format.length());
        if (hour > 0) {
            if (hour < 10) {
                format.append("0");
            }
            format.append(hour);
            format.append(":");
        }
        if (minute > 0) {
            if (minute < 10) {
                format.append("0");
            }
            format.append(minute);
            format.append(":");
        } else {
            format.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                format.append("0");
            }
            format.append(second);
        } else {
            format.append("00");
        }
        return format.toString();
    }

    //控制暂停播放
    private void togglePlay() {
        // Chooses resume or pause from isPlaying, which onPause and onResume also use through
        // isToBackground.
        if (!isPlaying) {
            clickResume();
        } else {
            clickPause();
        }
    }

    // 点击暂停
    public void clickPause() {
        if (isPlaying) {
            // The icon and isPlaying still change when the player is gone or ended; only the
            // player call is skipped.
            if (!isEndPlay && player != null) {
                player.pause();
            }
            setPlayState(false);
        }
    }

    // 点击恢复
    public void clickResume() {
        if (!isPlaying) {
            if (!isEndPlay && player != null) {
                player.resume();
            }
            setPlayState(true);
        }
    }

    public void setPlayState(boolean isPlay) {
        this.isPlaying = isPlay;
        // The paused state shows ic_live_record_play and the playing state shows
        // ic_live_record_stop.
        if (!isPlay) {
            binding.btnPlay.setImageResource(R.mipmap.ic_live_record_play);
        } else {
            binding.btnPlay.setImageResource(R.mipmap.ic_live_record_stop);
        }
    }

    private void switchStatus() {
        // Full screen only toggles bgSpace; the player view and its layout are left unchanged.
        if (isFullScreen) {
            binding.bgSpace.setVisibility(View.GONE);
        } else {
            binding.bgSpace.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
