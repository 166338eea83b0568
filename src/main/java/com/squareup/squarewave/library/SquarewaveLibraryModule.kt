/*
 * Dagger module that supplies per-connection values to the Squarewave library graph: the
 * messenger, a reader id built from the connection id, and the reader type provider given at
 * construction. It binds the sample processor and R4 decoder interfaces to messenger-backed
 * classes, so sample feeding and packet decoding go to the reader through the messenger. It also
 * pulls in the audio, recording and decoder modules.
 */
package com.squareup.squarewave.library

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.crashnado.Crashnado
import com.squareup.logging.SwipeEventLogger
import com.squareup.squarewave.gum.MessengerSampleProcessor
import com.squareup.squarewave.gum.SampleProcessor
import com.squareup.squarewave.m1.MessengerR4Decoder
import com.squareup.squarewave.m1.R4Decoder
import com.squareup.wavpool.swipe.AndroidAudioRecordingModule
import com.squareup.wavpool.swipe.AsyncDecoderModule
import com.squareup.wavpool.swipe.AudioModule
import com.squareup.wavpool.swipe.DecoderModule
import com.squareup.wavpool.swipe.ReaderTypeProvider
import dagger.Module
import dagger.Provides

@Module(
    includes = [
      AudioModule::class,
      AsyncDecoderModule::class,
      AndroidAudioRecordingModule::class,
      AudioModule.Real::class,
      DecoderModule.Prod::class
    ]
)
class SquarewaveLibraryModule(
  private val messenger: SingleCardreaderMessenger,
  private val cardreaderConnectionId: CardreaderConnectionId,
  private val readerTypeProvider: ReaderTypeProvider
) {
  @Provides
  fun provideMessenger(): SingleCardreaderMessenger = messenger

  /**
   * This wraps the connection's id, so the reader id matches the connection this module was built
   * for.
   */
  @Provides
  fun provideCardReaderId(): CardReaderId = CardReaderId(cardreaderConnectionId.id)

  @Provides
  fun provideReaderTypeProvider(): ReaderTypeProvider = readerTypeProvider

  @Provides
  fun provideCrashnado(): Crashnado = Crashnado.ToolsCrashnado()

  @Provides
  fun provideSampleProcessor(processor: MessengerSampleProcessor): SampleProcessor = processor

  @Provides
  fun provideR4Decoder(decoder: MessengerR4Decoder): R4Decoder = decoder

  /**
   * Swipe events are discarded in this graph.
   */
  @Provides
  fun provideSwipeEventLogger(): SwipeEventLogger =
    SwipeEventLogger { /* no-op */ }
}
