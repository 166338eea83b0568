package com.squareup.squarewave;

import com.squareup.squarewave.decode.DemodResult;

/** Turns a signal one kind of headset reader sent into what the reader meant. */
public interface SignalDecoder {
  DemodResult decode(Signal signal);
}
