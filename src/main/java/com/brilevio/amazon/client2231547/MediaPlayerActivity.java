/*
 * Video player screen. onCreate looks up the controls, attaches the listeners and hands the "url"
 * extra to the VideoView, which starts preparing it. The static getters give those listeners the
 * views, the main-thread handler and the single-thread timer. onDestroy stops the timer.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.PlayerBackClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressSeekListener;
import unnamed.VideoPreparedListener;

/**
 * Plays the "url" extra (a "video:" link) in a VideoView with back, play/pause, a seek bar and the
 * time; once prepared, a timer moves the seek bar and time every second.
 */
public class MediaPlayerActivity extends Activity {
    private VideoView videoView;
    private ImageView playPauseButton;
    private SeekBar seekBar;
    private TextView timeText;
    private TextView infoText;
    private View loadingView;
    /**
     * The handler is created on the main thread with the activity, so whatever is posted to it
     * runs where the views may be changed.
     */
    private Handler handler = new Handler();
    /**
     * One background thread runs all scheduled tasks in order, and it lives until onDestroy shuts
     * it down.
     */
    private ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    public static VideoView getVideoView(MediaPlayerActivity activity) {
        return activity.videoView;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getInfoText(MediaPlayerActivity activity) {
        return activity.infoText;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ScheduledExecutorService getTimer(MediaPlayerActivity activity) {
        return activity.timer;
    }

    /** Milliseconds as m:ss, e.g. 75000 gives "1:15". */
    public static String formatTime(int ms) {
        // Integer division drops the fraction, so 59999 ms is 59 s, shown as "0:59". Minutes do
        // not roll over into hours, so 3600000 gives "60:00".
        int seconds = ms / 1000;
        return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediaplayer);
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.playPauseButton = (ImageView) findViewById(R.id.videoplay);
        this.seekBar = (SeekBar) findViewById(R.id.videoseek);
        this.timeText = (TextView) findViewById(R.id.videotime);
        this.infoText = (TextView) findViewById(R.id.videoinfo);
        this.loadingView = findViewById(R.id.videoloading);

        findViewById(R.id.back).setOnClickListener(new PlayerBackClickListener(this));
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // The prepared listener is attached before the URI is set, so a preparation that ends
        // quickly still reaches it.
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setVideoURI((Uri) getIntent().getParcelableExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // shutdownNow drops pending ticks and interrupts a running one, so no task keeps running
        // against the views of a destroyed activity.
        this.timer.shutdownNow();
        super.onDestroy();
    }
}
