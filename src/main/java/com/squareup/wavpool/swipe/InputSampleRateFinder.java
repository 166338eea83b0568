/*
 * Picks the audio input sample rate to record at. A positive rate passed in by the caller is
 * returned unchanged. Otherwise the code probes a fixed list of rates from highest to lowest with
 * AudioRecord.getMinBufferSize for mono 16-bit PCM and takes the first rate that reports a
 * positive buffer size. A remote warning is logged when no rate works, or when the chosen rate is
 * below the first rate in the list.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.squareup.logging.RemoteLog;

import shadow.timber.log.Timber;

/**
 * Find an input rate supported by the device.
 */
public class InputSampleRateFinder {
  /**
   * Order matters: the scan stops at the first rate that works, and the first entry counts as the
   * full rate in find().
   */
  private static final int[] INPUT_SAMPLE_RATES =
          new int[]{
                  44100,
                  22050,
                  11025,
                  8000
          };
  public static final int CANNOT_FIND_SAMPLE_RATE = -1;

  /**
   * For example, find(48000) returns 48000 without probing, while find(0) or find(-1) scans the
   * list and may return -1.
   */
  public static int find(int coreSampleRate) {
    if (coreSampleRate > 0) {
      return coreSampleRate;
    }
    final int minSampleRate = scanSampleRates();
    if (minSampleRate == CANNOT_FIND_SAMPLE_RATE) {
      RemoteLog.w(new RuntimeException("getMinBufferSize() failed for all input sample rates."));
    } else if (minSampleRate < INPUT_SAMPLE_RATES[0]) {
      RemoteLog.w(
              new RuntimeException(
                      String.format("Using reduced input sample rate: %d", minSampleRate)));
    }
    return minSampleRate;
  }

  private static int scanSampleRates() {
    for (int sampleRate : INPUT_SAMPLE_RATES) {
      int minBufferSize = CANNOT_FIND_SAMPLE_RATE;
      Timber.tag("InputSampleRateFinder").d("Trying input sample rate %d", sampleRate);
      try {
        minBufferSize =
                AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
      } catch (Exception e) {
        RemoteLog.w(
                e, "Exception encountered while " + "searching for supported input sample rate.");
      }
      // getMinBufferSize returns negative error codes for unsupported settings, and a thrown
      // exception leaves the value at -1, so both cases move on to the next rate.
      if (0 < minBufferSize) {
        return sampleRate;
      }
    }
    return CANNOT_FIND_SAMPLE_RATE;
  }
}
