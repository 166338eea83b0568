/*
 * Records mono 16-bit PCM from the microphone on a dedicated urgent-audio HandlerThread and feeds
 * each 200-byte read to the AudioFilter from its provider. start() subscribes to headset changes,
 * creates the thread and posts BackgroundWork. stop() clears the running flag, which ends the read
 * loop, then quits the thread. State changes caused by phone calls, missing mic input, an unset
 * sample rate or a failed AudioRecord init go through setState, which posts only real changes to
 * the bus on the main thread. BackgroundWork keeps calling record() while it returns RESTART, so a
 * fresh AudioRecord is built after repeated empty reads.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.squarewave.AudioFilter;
import com.squareup.thread.executor.MainThread;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.inject.Provider;

import shadow.timber.log.Timber;

public class MicRecorder implements Recorder {
  /**
   * The recorder sleeps this long after each empty read, so five empty reads in a row, about 1.25
   * s, trigger a restart.
   */
  private static final long EMPTY_BUFFER_DELAY_MS = 250;

  /**
   * If a single AudioRecord construction attempt takes longer than this, the recorder reports
   * background recording and becomes BLOCKED.
   */
  private static final long AUDIO_INIT_THRESHOLD_MS = 1000;

  private static final int AUDIO_RECORD_BUFFER_MILLIS = 30_000; // 30 seconds
  /**
   * Buffer size handed to the AudioRecord constructor.
   */
  private static final int AUDIO_RECORD_BUFFER_SIZE_BYTES = 60000;
  public static final int PROCESS_BUFFER_MILLIS = 100;
  /**
   * Size of each direct buffer read and passed to the filter; 200 bytes hold 100 16-bit samples.
   */
  public static final int PROCESS_BUFFER_SIZE_BYTES = 200;

  /**
   * 15 minutes: the minimum gap between two background-recording reports.
   */
  private static final long REPORTING_RATE_LIMIT_MS = 15 * 60 * 1000;

  /**
   * Return values of record(): RESTART makes run() call it again, while STOP_THREAD ends the work.
   */
  private static final boolean RESTART = true;

  private static final boolean STOP_THREAD = false;

  /**
   * -1 means no background-recording report has been sent yet.
   */
  private long backgroundRecordingTimestamp = -1;

  private final Crashnado crashnado;
  private final Provider<Integer> sampleRateProvider;
  private final AndroidDeviceParams deviceParams;
  private final MainThread mainThread;
  private final TelephonyManager telephonyManager;
  private final Provider<AudioFilter> audioFilterProvider;
  private final BadEventSink bus;
  private final HeadsetConnectionListener headsetListener;

  /**
   * Volatile because it is read and written from both the caller's thread and the recording
   * thread.
   */
  private volatile State state = State.STOPPED;

  /**
   * Volatile so that the recording thread sees stop() clear it and leaves its read loop.
   */
  private volatile boolean running;

  private final BackgroundWork backgroundWork;

  /**
   * Set by start() and set back to null by stop(); a non-null value in start() causes an
   * exception.
   */
  private HandlerThread recorderThread;

  /**
   * Assumes no headset until the listener emits its first value.
   */
  private HeadsetConnectionState headsetConnectionState = new HeadsetConnectionState(false, false);

  private CompositeDisposable headsetDisposable = new CompositeDisposable();

  public MicRecorder(Crashnado crashnado, Provider<Integer> sampleRateProvider,
      Provider<AudioFilter> audioFilterProvider, AndroidDeviceParams deviceParams,
      MainThread mainThread, TelephonyManager telephonyManager,
      BadEventSink bus, HeadsetConnectionListener headsetListener) {
    this.crashnado = crashnado;
    this.sampleRateProvider = sampleRateProvider;
    this.deviceParams = deviceParams;
    this.mainThread = mainThread;
    this.telephonyManager = telephonyManager;
    this.audioFilterProvider = audioFilterProvider;
    this.bus = bus;
    this.headsetListener = headsetListener;
    this.backgroundWork = new BackgroundWork();
  }

  @Override public synchronized void start() {
    Timber.tag("MicRecorder").d("MicRecorder#start()");

    // A second start() while recording does nothing.
    if (running) return;

    headsetDisposable.add(headsetListener.onHeadsetStateChanged()
        .subscribe(headsetConnectionState -> {
          this.headsetConnectionState = headsetConnectionState;
        }));

    // stop() always nulls this field, so a value here means a thread was left behind without
    // stop().
    if (recorderThread != null) {
      throw new IllegalStateException("Improper disposal of recorderThread.");
    }
    recorderThread = new HandlerThread("Sq-MicRecorder", Process.THREAD_PRIORITY_URGENT_AUDIO);
    recorderThread.start();
    final Handler handler = new Handler(recorderThread.getLooper());

    Timber.tag("MicRecorder").d("Posting work to the recording thread...");
    running = true;
    handler.removeCallbacks(backgroundWork);
    handler.post(backgroundWork);

    // The first state comes from the call state and headset state, before any audio has been read.
    setState(getRecordingState());
    Timber.tag("MicRecorder").d("Recording started.");
  }

  @Override public void stop() {
    Timber.tag("MicRecorder").d("MicRecorder#stop()");
    // clear() rather than dispose() so that a later start() can subscribe again
    headsetDisposable.clear();
    // The recording thread finishes its current read and then exits its loop; quit() below does
    // not interrupt a running BackgroundWork.
    running = false;
    setState(State.STOPPED);
    if (recorderThread != null) {
      recorderThread.quit();
      recorderThread = null;
    }
  }

  @Override public State getRecordingState() {
    // Any non-idle call state counts as BLOCKED, whatever the headset state.
    if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
      return State.BLOCKED;
    } else {
      return headsetConnectionState.hasMicInput ? State.READY : State.MISROUTED_AUDIO;
    }
  }

  private void setState(State state) {
    // BLOCKED is narrowed to BLOCKED_NO_READER when no headset is connected or it has no mic
    // input.
    if (state == State.BLOCKED && (!headsetConnectionState.connected || !headsetConnectionState.hasMicInput)) {
      state = State.BLOCKED_NO_READER;
    }

    // Repeated states are dropped, so the bus sees only transitions.
    if (this.state == state) return;

    this.state = state;
    // Copied into an effectively final local because the parameter may have been reassigned above,
    // and the lambda needs a final value.
    final State stateToPost = state;
    mainThread.execute(() -> bus.post(stateToPost));
  }

  private class BackgroundWork implements Runnable {
    @Override public void run() {
      crashnado.prepareStack();
      reportRecordingEvent("started_recording_mic");
      // The first record(false) that hits empty reads restarts without reporting. Only a following
      // record(true) that also hits them reports background recording and sets BLOCKED.
      boolean again = false;
      try {
        do {
          again = record(again);
        } while (again);
      } finally {
        Timber.tag("MicRecorder").d("Record thread terminated.");
      }
      reportRecordingEvent("done_recording_mic");
    }

    /**
     * Captures audio and processes it. Potentially records nothing if not allowed to record (i.e.,
     * is on a phone call, has no sample rate set, etc).
     *
     * @return {@code true} if it should be called again, {@code false} if it should be stopped.
     */
    private boolean record(boolean again) {
      // During a call the thread stops for good instead of retrying; a later start() is needed.
      if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
        setState(State.BLOCKED);
        return STOP_THREAD;
      }
      AudioRecord audioRecord = null;
      boolean filterStarted = false;
      try {
        final int sampleRate = sampleRateProvider.get();
        // -1 is treated as "no sample rate", and no recording is attempted.
        if (-1 == sampleRate) {
          setState(State.SAMPLE_RATE_UNSET);
          return STOP_THREAD;
        }
        Timber.tag("MicRecorder").d("Recording at %dHz", sampleRate);

        int initAttempts = 0;
        // Retries construction every 100 ms until the AudioRecord reports STATE_INITIALIZED; the
        // loop exits only by break, by the running check, or by an exception.
        while (true) {
          final long time = System.currentTimeMillis();
          try {
            audioRecord = new AudioRecord(audioSource(), sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, AUDIO_RECORD_BUFFER_SIZE_BYTES);
          } catch (IllegalArgumentException e) {
            Timber.tag("MicRecorder").i(e, "sampleRate: %d", sampleRate);
          }
          if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
              break;
            }
            if (!running) return STOP_THREAD;
            audioRecord.release();
            // From the sixth failed attempt on, or after any slow single attempt, the recorder
            // becomes BLOCKED and a rate-limited report is sent, but retrying goes on.
            if (initAttempts > 4
                || System.currentTimeMillis() - time > AUDIO_INIT_THRESHOLD_MS) {
              backgroundRecordingEvent("evt_background_recording_init");
              setState(State.BLOCKED);
            }
          }

          initAttempts++;
          Thread.sleep(100);
        }

        int emptyBuffers = 0;
        boolean readyFired = false;

        // The filter starts before recording, and the flag makes sure finish() runs in the finally
        // block only if start() was reached.
        audioFilterProvider.get().start(sampleRate);
        filterStarted = true;
        audioRecord.startRecording();
        Timber.tag("MicRecorder").d("Recording started.");

        while (running) {
          ByteBuffer buffer = null;
          int readBytes = 0;
          try {
            // A new direct little-endian buffer is used for each read; if allocation or the read
            // throws, readBytes stays 0 and counts as an empty read.
            buffer = ByteBuffer.allocateDirect(PROCESS_BUFFER_SIZE_BYTES);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            readBytes = audioRecord.read(buffer, buffer.capacity());
          } catch (Exception e) {
            RemoteLog.w(e, "Unable to allocateDirect while recording");
          }

          // Zero bytes and negative AudioRecord error codes both count as empty.
          if (readBytes <= 0) {
            emptyBuffers++;

            Thread.sleep(EMPTY_BUFFER_DELAY_MS);

            // On the fifth empty read in a row the AudioRecord is released and record() returns
            // RESTART to build a new one.
            if (emptyBuffers > 4) {
              if (again == RESTART) {
                backgroundRecordingEvent("evt_background_recording");
                setState(State.BLOCKED);
              }
              audioRecord.release();
              return RESTART;
            }

            continue;
          }

          // Only the first readBytes bytes of the buffer hold audio.
          audioFilterProvider.get().process(buffer, readBytes);

          // The state is recomputed once per record() call, when the first audio actually arrives.
          if (!readyFired) {
            readyFired = true;
            setState(getRecordingState());
          }
          emptyBuffers = 0;
        }
      } catch (RuntimeException e) {
        throw e;
      } catch (Throwable t) {
        throw new RuntimeException(t);
      } finally {
        if (audioRecord != null) {
          try {
            audioRecord.release();
          } catch (Throwable t) {
            RemoteLog.w(t, "Ignoring exception from AudioRecord.release()");
          }
        }
        // We may have called start without finishing.
        if (filterStarted) {
          audioFilterProvider.get().finish();
        }
      }
      // Reached when running is cleared, which ends the recording thread's work.
      return STOP_THREAD;
    }

    private int audioSource() {
      // A device parameter chooses between the VOICE_RECOGNITION and plain MIC sources.
      if (deviceParams.useVoiceRecognition) {
        return MediaRecorder.AudioSource.VOICE_RECOGNITION;
      }
      return MediaRecorder.AudioSource.MIC;
    }

    private void backgroundRecordingEvent(String location) {
      final long now = System.currentTimeMillis();
      // Reports the first time, then at most once per 15 minutes, with one timestamp shared by
      // both report locations. For example, a report at t=0 is sent, one at 10 min is dropped and
      // one at 16 min is sent.
      if (backgroundRecordingTimestamp < 0
          || (backgroundRecordingTimestamp + REPORTING_RATE_LIMIT_MS < now)) {
        backgroundRecordingTimestamp = now;
        Timber.tag("MicRecorder").d("Another application (%s) "
            + "is recording in the background.", location);
        reportRecordingEvent(location);
      }
    }

    private void reportRecordingEvent(final String location) {
      // Posted on the main thread, like the state changes.
      mainThread.execute(() -> bus.post(new SwipeEvents.RecordingEvent(location)));
    }
  }
}
