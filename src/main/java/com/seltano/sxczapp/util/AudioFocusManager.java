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
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private AudioListener audioListener;

    public AudioFocusManager() {
    }

    private AudioManager getAudioManager() {
        // Looked up on first use: the manager is created as a field initialiser, before the
        // fragment is attached.
        if (audioManager == null && NewsApplication.context != null) {
            audioManager = (AudioManager) NewsApplication.context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    /**
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1) when playback may start, otherwise
     * AUDIOFOCUS_REQUEST_FAILED (0) or AUDIOFOCUS_REQUEST_DELAYED (2).
     */
    public int requestTheAudioFocus(AudioListener listener) {
        audioListener = listener;
        AudioManager manager = getAudioManager();
        if (manager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            return manager.requestAudioFocus(focusRequest);
        }
        return manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void releaseTheAudioFocus() {
        AudioManager manager = getAudioManager();
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                manager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            manager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (audioListener == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioListener.start();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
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
