package com.squareup.squarewave.gen2;

import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.decode.F2fDemodulator;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Decodes the second Square reader, which sends its encrypted read of the card as a packet in F2F:
 * after the clocking zeros, a 1 starts the bytes (least significant bit first), the last of which
 * is the exclusive or of the others.
 */
public class Gen2SignalDecoder implements SignalDecoder {
  private static final int MIN_PACKET_BYTES = 4;

  @Override public DemodResult decode(Signal signal) {
    boolean[] bits = F2fDemodulator.demodulate(signal.samples);
    if (bits == null) return DemodResult.failedDemod();
    int start = 0;
    while (start < bits.length && !bits[start]) start++;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int check = 0;
    for (int at = start + 1; at + 8 <= bits.length; at += 8) {
      int value = 0;
      for (int i = 0; i < 8; i++) {
        if (bits[at + i]) value |= 1 << i;
      }
      bytes.write(value);
      check ^= value;
    }
    byte[] packet = bytes.toByteArray();
    // The clocking zeros after the packet read as zero bytes.
    int length = packet.length;
    while (length > 0 && packet[length - 1] == 0) length--;
    // With the check byte included, the exclusive or of a whole packet is zero.
    if (length <= MIN_PACKET_BYTES || check != 0) return DemodResult.failedDemod();
    return DemodResult.packet(LinkType.GEN2, Arrays.copyOf(packet, length - 1));
  }
}
