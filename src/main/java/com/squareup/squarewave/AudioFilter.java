package com.squareup.squarewave;

import java.nio.ByteBuffer;

/** Takes the microphone's samples as they are recorded, between a start and a finish. */
public interface AudioFilter {
  void start(int sampleRate);

  /** The first {@code bytesRead} bytes of {@code samples} are new 16-bit little-endian samples. */
  void process(ByteBuffer samples, int bytesRead);

  void finish();
}
