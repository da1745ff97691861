/*
 * Every constructor runs init, which reads the music stream's range and level from AudioManager
 * and attaches a listener that writes the bar's position back to that stream.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.media.AudioManager;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar bound to the system media volume: it starts at the current volume and moving it sets
 * the volume.
 */
public class SystemVoiceSeekBar extends AppCompatSeekBar {

    private AudioManager mAudioManager;

    public SystemVoiceSeekBar(Context context) {
        super(context);
        init(context);
    }

    public SystemVoiceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SystemVoiceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Max is set before progress because progress is clamped to the current max; with a max of
        // 15 and a volume of 7, the bar sits at 7 of 15.
        setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the volume; setProgress calls from code, as in
                // onAttachedToWindow, do not write it back.
                if (fromUser) {
                    // Flag 0 changes the volume without showing the system volume panel or playing
                    // a sound.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The volume may have been changed with the keys while the screen was away.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
