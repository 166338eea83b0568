package com.squareup.squarewave.o1;

import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.decode.F2fDemodulator;

/**
 * Decodes the first Square reader, which passes the read head's signal through as is: the F2F
 * bits of one track, in either swipe direction, read as track 1 (7-bit characters from '%') or
 * track 2 (5-bit characters from ';'), each character's parity and the closing check character
 * checked.
 */
public class O1SignalDecoder implements SignalDecoder {
  /** Data bits, character offset, start sentinel value and end sentinel value of each track. */
  private static final int[][] TRACKS = {{6, 0x20, 0x05, 0x1F}, {4, 0x30, 0x0B, 0x0F}};

  @Override public DemodResult decode(Signal signal) {
    boolean[] bits = F2fDemodulator.demodulate(signal.samples);
    if (bits == null) return DemodResult.failedDemod();
    for (boolean[] direction : new boolean[][] {bits, F2fDemodulator.reversed(bits)}) {
      for (int[] track : TRACKS) {
        String data = readTrack(direction, track[0], track[1], track[2], track[3]);
        if (data != null) return DemodResult.tracks(LinkType.O1, data);
      }
    }
    return DemodResult.failedDemod();
  }

  /** The track's characters from start to end sentinel, or null when they don't check out. */
  static String readTrack(boolean[] bits, int dataBits, int offset, int start, int end) {
    int charBits = dataBits + 1;
    for (int first = 0; first + charBits <= bits.length; first++) {
      if (character(bits, first, dataBits) != start) continue;
      StringBuilder data = new StringBuilder();
      int lrc = 0;
      for (int at = first; at + charBits <= bits.length; at += charBits) {
        int value = character(bits, at, dataBits);
        if (value < 0) break;
        lrc ^= value;
        data.append((char) (value + offset));
        if (value == end) {
          int check = character(bits, at + charBits, dataBits);
          return check == lrc ? data.toString() : null;
        }
      }
    }
    return null;
  }

  /** The character's value (least significant bit first), or -1 if its odd parity fails. */
  private static int character(boolean[] bits, int at, int dataBits) {
    if (at + dataBits + 1 > bits.length) return -1;
    int value = 0;
    int ones = 0;
    for (int i = 0; i <= dataBits; i++) {
      if (bits[at + i]) {
        ones++;
        if (i < dataBits) value |= 1 << i;
      }
    }
    return ones % 2 == 1 ? value : -1;
  }
}
