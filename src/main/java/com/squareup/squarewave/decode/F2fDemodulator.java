package com.squareup.squarewave.decode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bits of an F2F (Aiken biphase) signal, as a magnetic stripe read head gives it: the
 * flux reverses at every bit boundary and once more in the middle of a 1. The reversals are the
 * signal's peaks; the leading zeros that every stripe starts with set the bit length, which then
 * follows the swipe's speed.
 */
public final class F2fDemodulator {
  /** Peaks below this share of the loudest one are noise. */
  private static final double PEAK_THRESHOLD = 0.3;
  /** The leading zeros the bit length is first taken from. */
  static final int CLOCKING_BITS = 8;

  private F2fDemodulator() {
  }

  /** The bits in the order they were read, or null when the signal holds no F2F clocking. */
  public static boolean[] demodulate(short[] samples) {
    List<Integer> peaks = peaks(samples);
    if (peaks.size() < CLOCKING_BITS + 2) return null;
    double bitLength = 0;
    for (int i = 1; i <= CLOCKING_BITS; i++) bitLength += peaks.get(i) - peaks.get(i - 1);
    bitLength /= CLOCKING_BITS;
    List<Boolean> bits = new ArrayList<>();
    int i = 1;
    while (i < peaks.size()) {
      int interval = peaks.get(i) - peaks.get(i - 1);
      if (interval < bitLength * 0.75) {
        if (i + 1 >= peaks.size()) break;
        int whole = peaks.get(i + 1) - peaks.get(i - 1);
        if (whole > bitLength * 1.5 || whole < bitLength * 0.5) return null;
        bits.add(true);
        bitLength = (bitLength * 3 + whole) / 4;
        i += 2;
      } else {
        if (interval > bitLength * 1.5) break;
        bits.add(false);
        bitLength = (bitLength * 3 + interval) / 4;
        i++;
      }
    }
    boolean[] result = new boolean[bits.size()];
    for (int b = 0; b < result.length; b++) result[b] = bits.get(b);
    return result;
  }

  /** Where the flux reversed: the loudest sample of each run of loud samples of one sign. */
  private static List<Integer> peaks(short[] samples) {
    int loudest = 0;
    for (short sample : samples) loudest = Math.max(loudest, Math.abs(sample));
    double threshold = loudest * PEAK_THRESHOLD;
    List<Integer> peaks = new ArrayList<>();
    int sign = 0;
    int peak = -1;
    for (int i = 0; i < samples.length; i++) {
      int s = samples[i];
      if (Math.abs(s) < threshold || loudest == 0) continue;
      int sampleSign = s > 0 ? 1 : -1;
      if (sampleSign != sign) {
        if (peak >= 0) peaks.add(peak);
        sign = sampleSign;
        peak = i;
      } else if (Math.abs(s) > Math.abs(samples[peak])) {
        peak = i;
      }
    }
    if (peak >= 0) peaks.add(peak);
    return peaks;
  }

  /** The bits read the other way, as a card swiped backwards gives them. */
  public static boolean[] reversed(boolean[] bits) {
    boolean[] result = new boolean[bits.length];
    for (int i = 0; i < bits.length; i++) result[i] = bits[bits.length - 1 - i];
    return result;
  }
}
