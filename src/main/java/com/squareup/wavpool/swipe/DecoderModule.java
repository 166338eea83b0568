/*
 * Dagger module that builds the card-signal decoders and combines them into one
 * ClassifyingDecoder. Two SqLinkSignalDecoder instances are built from an injected R4Decoder and
 * differ only in their link type. They are told apart by the "fast" and "slow" qualifiers. Each is
 * then exposed again as a plain SignalDecoder under the same qualifier, which is the form the
 * ClassifyingDecoder provider asks for. The nested Prod module binds AudioFilter to
 * SquarewaveDecoder and only takes effect where that module is included.
 */
package com.squareup.wavpool.swipe;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import com.squareup.squarewave.o1.O1SignalDecoder;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public abstract class DecoderModule {
  @Provides public static Gen2SignalDecoder provideGen2SignalDecoder() {
    return new Gen2SignalDecoder();
  }

  @Provides public static O1SignalDecoder provideO1SignalDecoder() {
    return new O1SignalDecoder();
  }

  /**
   * The "fast" and "slow" providers take the same inputs and differ only in the LinkType they
   * pass.
   */
  @Provides @Named("fast") public static SqLinkSignalDecoder provideFastSqLinkSignalDecoder(R4Decoder decoder) {
    return new SqLinkSignalDecoder(decoder, SignalFound.LinkType.R4_FAST);
  }

  @Provides @Named("slow") public static SqLinkSignalDecoder provideSlowSqLinkSignalDecoder(R4Decoder decoder) {
    return new SqLinkSignalDecoder(decoder, SignalFound.LinkType.R4_SLOW);
  }

  /**
   * Arguments reach the ClassifyingDecoder constructor in the order O1, fast, slow, Gen2, so
   * reordering them changes which decoder fills each slot.
   */
  @Provides static ClassifyingDecoder provideClassifyingDecoder(O1SignalDecoder o1, @Named("fast") SignalDecoder r4Fast, @Named("slow") SignalDecoder r4Slow,
      Gen2SignalDecoder gen2) {
    return new ClassifyingDecoder(o1, r4Fast, r4Slow, gen2);
  }

  /**
   * Returns the same object it receives, under the same qualifier, so that consumers asking for a
   * SignalDecoder get the "fast" SqLinkSignalDecoder.
   */
  @Provides @Named("fast") public static SignalDecoder provideR4FastSignalDecoder(@Named("fast") SqLinkSignalDecoder fast) {
    return fast;
  }

  @Provides @Named("slow") public static SignalDecoder provideR4SlowSignalDecoder(@Named("slow") SqLinkSignalDecoder slow) {
    return slow;
  }

  /**
   * Kept as a separate module, so the AudioFilter binding exists only in graphs that install Prod.
   */
  @dagger.Module
  public static abstract class Prod {
    @Binds
    abstract AudioFilter provideAudioFilter(SquarewaveDecoder decoder);
  }
}
