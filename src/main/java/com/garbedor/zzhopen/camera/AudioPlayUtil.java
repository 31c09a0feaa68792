/*
 * Lazy singleton around one MediaActionSound. Callers pass a type constant, and only RECORD_SOUND
 * maps to a sound: the platform's start-recording sound.
 */
package com.garbedor.zzhopen.camera;

import android.app.Application;
import android.media.MediaActionSound;

/**
 * Plays the short sounds of the live-view screen (start of a local recording).
 */
public class AudioPlayUtil {

    public static final int RECORD_SOUND = 1;

    private static AudioPlayUtil sInstance;

    private final MediaActionSound mSound = new MediaActionSound();

    private AudioPlayUtil() {
    }

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AudioPlayUtil();
        }
        return sInstance;
    }

    /**
     * Any other type value plays nothing.
     */
    public void playAudioFile(int type) {
        if (type == RECORD_SOUND) {
            mSound.play(MediaActionSound.START_VIDEO_RECORDING);
        }
    }
}
