/*
 * Asks Android for long-term media focus, using AudioFocusRequest on API 26 and later and the
 * older stream-based call before that. The instance itself is the focus listener and forwards each
 * gain or loss to whichever AudioListener the latest request stored, so requestTheAudioFocus must
 * run before any focus change arrives.
 */
package com.seltano.sxczapp.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.seltano.sxczapp.application.NewsApplication;

/**
 * Requests and releases music audio focus for the radio player. The listener hears start() when
 * focus is gained and pause() when it is lost.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Read when the instance is built, so NewsApplication.context must already be set by then.
     */
    private final AudioManager audioManager =
            (AudioManager) NewsApplication.context.getSystemService(Context.AUDIO_SERVICE);
    private AudioFocusRequest focusRequest;
    private AudioListener audioListener;

    /**
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1) when playback may start, otherwise
     * AUDIOFOCUS_REQUEST_FAILED (0) or AUDIOFOCUS_REQUEST_DELAYED (2).
     */
    public int requestTheAudioFocus(AudioListener listener) {
        audioListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and reused, so release abandons the same request object; later requests
            // only replace the listener.
            if (focusRequest == null) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            return audioManager.requestAudioFocus(focusRequest);
        }
        // Focus here is keyed by this listener instance, which abandonAudioFocus(this) later
        // releases.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void releaseTheAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Null means no request was ever made on API 26 or later, so there is nothing to
            // abandon.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioListener.start();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            // Permanent, transient and duckable losses all pause; a later AUDIOFOCUS_GAIN resumes
            // through start().
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                audioListener.pause();
                break;
            default:
                break;
        }
    }

    public interface AudioListener {
        void start();

        void pause();
    }
}
