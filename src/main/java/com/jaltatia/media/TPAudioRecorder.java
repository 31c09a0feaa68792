/*
 * Captures microphone PCM through AudioRecord on a background thread and writes it into frames
 * taken from a shared TPAVFrameQueue, stamping each frame with a microsecond timestamp. The
 * factory methods try sample rates from a fixed list until construction succeeds. The constructor
 * runs prepare(), which sizes the buffers, builds the AudioRecord and turns on echo cancellation
 * and noise suppression when the device offers them. start() brings up a handler thread for
 * position callbacks, begins recording and launches the read loop; the first periodic notification
 * seeds the timestamp clock, and the loop reads nothing until then. stop() ends the loop, joins it
 * and releases the native objects, so it must follow start().
 */
package com.jaltatia.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.jaltatia.applibs.util.TPBasicUtil;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.common.MyHandlerThread;
import com.jaltatia.media.common.TPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;

public class TPAudioRecorder implements AudioRecord.OnRecordPositionUpdateListener {

    static {
        System.loadLibrary("TPMediaKit");
    }

    private static final String TAG = TPAudioRecorder.class.getSimpleName();

    private static final boolean DRY_RUN = false;

    private final static int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    private final static int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private final static int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private final static int DEFAULT_CHANNEL_COUNT = 1;

    /**
     * Candidate capture rates in ascending order; the rate-matching factory relies on this order
     * to pick the lowest listed rate at or above the request.
     */
    private final static int[] SAMPLE_RATES = {8000, 16000, 44100};
    /**
     * Length of one read in milliseconds; at 16000 Hz this gives 160 samples per channel per read.
     */
    private final static int DEFAULT_OUT_PUT_INTERVAL = 10;

    private int mSampleRate;
    /**
     * Bits per sample, set by prepare() to 16 or 8.
     */
    private int mSampleSize;
    private int mChannelCount;
    private int mChannelConfig;
    private int mAudioFormat;
    private int mAudioSource;
    private int mOutputInterval;

    private int mBufferSize;
    /**
     * Samples per channel taken by each read, which may be enlarged by prepare() to fit the
     * platform minimum buffer.
     */
    private int mFramePeriod;
    private int mReadBuffSize;

    /**
     * Length of one position-notification period in milliseconds, used only to back-date the first
     * timestamp.
     */
    private long mTimePerNotificationPeriod;

    private long mStartTime;
    /**
     * Ticks per second of frame timestamps; 1000000 makes mStartTime and mNextFrameStartTime
     * microseconds.
     */
    private int mTimeScale;
    /**
     * Zero means the clock is not yet seeded; RecordThread spins without reading while it stays
     * zero.
     */
    private long mNextFrameStartTime;

    private TPAVFrameQueue mOutFrameQueue;

    private MyHandlerThread mHandlerThread;

    /**
     * Loop flag for RecordThread, written by start() and stop() on the caller's thread.
     */
    private volatile boolean mEnabled;

    private AudioRecord mAudioRecord;
    private AcousticEchoCanceler mAcousticEchoCanceler;
    private NoiseSuppressor mNoiseSuppressor;

    RecordThread mRecordThread;

    /**
     * All configuration is stored before prepare() runs, so any failure to get an initialized
     * AudioRecord escapes the constructor as an exception.
     */
    public TPAudioRecorder(
            int audioSource,
            int sampleRate,
            int channelConfig,
            int audioFormat,
            TPAVFrameQueue frameQueue) throws Exception {

        mAudioRecord = null;
        mAcousticEchoCanceler = null;
        mNoiseSuppressor = null;

        mStartTime = 0;
        mTimeScale = 1000000;
        mNextFrameStartTime = 0;

        mAudioSource = audioSource;
        mSampleRate = sampleRate;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
        mOutputInterval = DEFAULT_OUT_PUT_INTERVAL;

        mOutFrameQueue = frameQueue;

        mEnabled = false;
        prepare();
    }


    /**
     * Tries mono 16-bit microphone capture at 8000, then 16000, then 44100 Hz and returns the
     * first recorder that constructs; throws only when all three fail.
     */
    public static TPAudioRecorder newInstanse(TPAVFrameQueue queue) throws Exception {

        int audioSrc = DEFAULT_AUDIO_SOURCE;
        int channelConfig = DEFAULT_CHANNEL_CONFIG;
        int audioFormat = DEFAULT_AUDIO_FORMAT;
        TPAudioRecorder recorder = null;


        for (int i=0; i < SAMPLE_RATES.length; i++) {
            try {
                recorder = new TPAudioRecorder(audioSrc, SAMPLE_RATES[i], channelConfig, audioFormat, queue);
                TPLog.i(TAG, "Getting recordering instance:" + SAMPLE_RATES[i]);
            } catch (Exception e) {
                // A failed rate is logged and the next one is tried.
                recorder = null;
                TPLog.e(TAG, "Failed to get recorder:" + SAMPLE_RATES[i], e);
            }
            if (recorder != null) {
                break;
            }
        }
        if (recorder == null) {
            throw new Exception("Permission denied or no avail recorder");
        }

        return recorder;
    }

    /**
     * Uses a single channel and 16-bit PCM with the requested rate.
     */
    public static TPAudioRecorder newInstanse(TPAVFrameQueue queue, int sampleRate) throws Exception {
        return newInstanse(queue, sampleRate, DEFAULT_CHANNEL_COUNT, DEFAULT_AUDIO_FORMAT);
    }

    /**
     * Starts at the lowest listed rate not below sampleRate and moves up on failure; for example
     * 11025 skips 8000 and tries 16000, then 44100. A request above 44100 matches nothing and
     * throws. A channel count other than 1 or 2 leaves CHANNEL_IN_DEFAULT, which prepare() counts
     * as mono.
     */
    public static TPAudioRecorder newInstanse(
            TPAVFrameQueue queue, int sampleRate,
            int channelCount, int audioFormat) throws Exception {

        int audioSrc = DEFAULT_AUDIO_SOURCE;
        int channelConfig = AudioFormat.CHANNEL_IN_DEFAULT;
        if (channelCount == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (channelCount == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        TPAudioRecorder recorder = null;
        int i = 0;

        for (; i<SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] < sampleRate) {
                continue;
            }
            try {
                recorder = new TPAudioRecorder(audioSrc, SAMPLE_RATES[i], channelConfig, audioFormat, queue);
                TPLog.i(TAG, "Getting recordering instance:" + SAMPLE_RATES[i]);
                break;
            } catch (Exception e) {
                recorder = null;
                TPLog.e(TAG, "Failed to get recorder:" + SAMPLE_RATES[i], e);
            }
        }
        if (recorder == null) {
            throw new Exception("Permission denied or no avail recorder");
        }

        return recorder;
    }

    /**
     * Derives sample size and channel count, sizes the AudioRecord buffer to hold two reads (or
     * the platform minimum if larger), creates the AudioRecord and attaches effects to its
     * session.
     */
    private void prepare() throws Exception {

        /* sample size in bits */
        if (mAudioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            mSampleSize = 16;
        } else {
            // Every encoding other than 16-bit PCM is counted as 8 bits per sample.
            mSampleSize = 8;
        }

        switch (mChannelConfig) {
            case AudioFormat.CHANNEL_IN_DEFAULT:
            case AudioFormat.CHANNEL_CONFIGURATION_MONO:
            case AudioFormat.CHANNEL_IN_MONO:
                mChannelCount = 1;
                break;
            case AudioFormat.CHANNEL_CONFIGURATION_STEREO:
            case AudioFormat.CHANNEL_IN_STEREO:
            case AudioFormat.CHANNEL_IN_FRONT | AudioFormat.CHANNEL_IN_BACK:
                mChannelCount = 2;
                break;
            default:
                // An unsupported channel mask is rejected before any AudioRecord is created.
                throw new Exception("Invalid channel config");
        }

        // At 44100 Hz: 44100 * 10 / 1000 = 441 samples per channel.
        mFramePeriod = mSampleRate * mOutputInterval / 1000;
        // Room for two reads in bytes; mono 16-bit at 44100 Hz gives 2 * 441 * 1 * 16 / 8 = 1764.
        mBufferSize = 2 * mFramePeriod * mChannelCount * mSampleSize / 8;
        if (mBufferSize < AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat)) {
            mBufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
            TPLog.d(TAG, "Using min buffer size:" + mBufferSize);
            // When the minimum is larger, the read period is stretched to half of it so the buffer
            // still holds two reads; a 3584-byte minimum for mono 16-bit gives 3584 / 4 = 896
            // samples.
            mFramePeriod = mBufferSize / ( 2 *  mChannelCount * mSampleSize / 8);
        }
        mAudioRecord = new AudioRecord(mAudioSource, mSampleRate, mChannelConfig, mAudioFormat, mBufferSize);

        // Throwing here lets the factory methods move on to the next sample rate.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new Exception("AudioRecord initialization failed:" + mAudioRecord.getState());
        }

        // Effects bind to the recorder's session id; when create() returns null that effect simply
        // stays off.
        if (AcousticEchoCanceler.isAvailable()) {
            mAcousticEchoCanceler = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
            if (mAcousticEchoCanceler != null) {
                mAcousticEchoCanceler.setEnabled(true);
            }
        }
        if (NoiseSuppressor.isAvailable()) {
            mNoiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
            if (mNoiseSuppressor != null) {
                mNoiseSuppressor.setEnabled(true);
            }
        }

        // Bytes per read matching mFramePeriod; 441 samples mono 16-bit is 882 bytes.
        mReadBuffSize = mFramePeriod * mChannelCount * mSampleSize / 8;
        // Created here but started in start(); a Java thread can be started only once, so a
        // recorder cannot be restarted after stop().
        mRecordThread = new RecordThread();
    }

    public int start() {

        /* create callback handler */
        mHandlerThread = new MyHandlerThread("audio track callback");
        mHandlerThread.start();
        // Polls every millisecond until the handler thread has published its handler; if
        // interrupted, it quits that thread and returns without recording.
        while (mHandlerThread.mHandler == null) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                TPLog.d(TAG, "Wait for getting mHandler, while sleep is interrupted." + e);
                mHandlerThread.quit();
                return 0;
            }
        }
        // onPeriodicNotification will run on the handler thread, not on the record thread.
        mAudioRecord.setRecordPositionUpdateListener(this, mHandlerThread.mHandler);

        // The notification period is sampleRate / 100 frames, i.e. 10 ms; at 44100 Hz, 441 * 1000
        // / 44100 = 10.
        mTimePerNotificationPeriod = (mSampleRate / 100)  * 1000 / mSampleRate;
        mAudioRecord.setPositionNotificationPeriod(mSampleRate / 100);
        // The flag is set before the thread starts so its loop does not exit on the first check.
        mEnabled = true;
        mAudioRecord.startRecording();
        mRecordThread.start();
        TPLog.d(TAG, "Audio recorder start");

        return 0;
    }

    public int stop() {
        // Release happens only after the join below, so the record thread never reads from a
        // released AudioRecord.
        mAudioRecord.stop();
        mEnabled = false;
        try {
            mRecordThread.join();
        } catch (InterruptedException e) {
            TPLog.d(TAG, "", e);
        }

        mAudioRecord.release();

        if (AcousticEchoCanceler.isAvailable()) {
            if (mAcousticEchoCanceler != null) {
                mAcousticEchoCanceler.release();
            }
        }
        if (NoiseSuppressor.isAvailable()) {
            if (mNoiseSuppressor != null) {
                mNoiseSuppressor.release();
            }
        }
        TPLog.d(TAG, "Audio recorder stopped");

        mHandlerThread.quit();

        return 0;
    }

    public int getSampleRate() {
        return mSampleRate;
    }
    public int getSampleSize() {
        return mSampleSize;
    }
    public int getChannelCount() {
        return mChannelCount;
    }
    public int getAudioFormat() {
        return mAudioFormat;
    }
    public int getChannelConfig() {
        return mChannelConfig;
    }
    public int getOutputInterval() {
        return mOutputInterval;
    }
    public int getFramePeriod() {
        return mFramePeriod;
    }


    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // Runs once per instance: the first notification arrives after one period of audio is
        // already captured, so the clock is set to now minus that period (10 ms = 10000 µs). Later
        // notifications leave mStartTime nonzero and do nothing.
        if (mStartTime == 0) {
            mStartTime = TPBasicUtil.tpgetmicrosecond() - mTimePerNotificationPeriod * 1000;
            mNextFrameStartTime = mStartTime;
        }
    }

    /**
     * Read loop: pulls fixed-size chunks from the AudioRecord into queue frames until mEnabled is
     * cleared.
     */
    private class RecordThread extends Thread {

        public RecordThread() {
            super("tp-recorder");
        }

        @Override
        public void run() {
            int ret = 0;
            // Scratch target for reads when the queue has no free frame.
            byte[] dropDataBuff = new byte[mReadBuffSize];
            TPLog.d(TAG, "Recording...");

            while (mEnabled) {
                if (mNextFrameStartTime > 0) {
                    // A null frame is treated as a full queue and handled by the drop branch
                    // below.
                    TPAVFrame frame = mOutFrameQueue.appendPos(0);
                    if (frame != null) {
                        // ret is the number of bytes read; zero or negative results publish
                        // nothing.
                        ret = mAudioRecord.read(frame.audioStream, mReadBuffSize);
                        if (ret > 0) {
                            frame.samplingFrequency = mSampleRate;
                            frame.numberOfBits = mSampleSize;
                            frame.numberOfChannels = mChannelCount;
                            // Counts samples across all channels; 882 bytes of 16-bit audio gives
                            // 441.
                            frame.numberSamples = ret / (mSampleSize / 8);
                            frame.linesize = ret;
                            frame.time = mNextFrameStartTime;
                            frame.timeScale = mTimeScale;
                            frame.ptsTimeScale = mTimeScale;
                            frame.format = 20;

                            // Advances the clock by the duration of the bytes read, computed in
                            // long to avoid int overflow; 882 * 8 * 1000000 / 16 / 1 / 44100 =
                            // 10000 µs.
                            mNextFrameStartTime += ((ret * 8L) * mTimeScale) / mSampleSize / mChannelCount / mSampleRate;

                            // The frame is synced to native before append() publishes it and the
                            // consumer is woken.
                            frame.syncToNative();


                            mOutFrameQueue.append();
                            mOutFrameQueue.notifyConsumer();
                        }
                    } else {
                        /* audio queue has no more space, just drop output data */
                        /* this ensures audio recorder won't drop it's own data */
                        ret = mAudioRecord.read(dropDataBuff, 0, mReadBuffSize);
                        TPLog.d(TAG, "dropping data: " + ret + ", mReadBuffSize = " + mReadBuffSize);
                    }
                }
            }
            TPLog.d(TAG, "Record exited");
        }
    }

}
