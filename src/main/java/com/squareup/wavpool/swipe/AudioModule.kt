package com.squareup.wavpool.swipe

import com.squareup.logging.SwipeEventLogger
import com.squareup.squarewave.EventDataForwarder
import com.squareup.squarewave.EventDataListener
import com.squareup.squarewave.library.SquarewaveLibrary
import com.squareup.dagger.SingleIn
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import dagger.Module
import dagger.Provides

/**
 * One headset reader's audio: what the reader library finds in the recording goes to the
 * forwarder, whose signals the decoder takes; [Real] records from the microphone.
 */
@Module
object AudioModule {
  @SingleIn(SquarewaveLibraryComponent::class)
  @JvmStatic @Provides
  fun provideEventDataForwarder(logger: SwipeEventLogger): EventDataForwarder = EventDataForwarder(logger)

  @JvmStatic @Provides
  fun provideEventDataListener(forwarder: EventDataForwarder): EventDataListener = forwarder

  @JvmStatic @Provides
  fun provideSquarewaveLibrary(recorder: Recorder, listener: EventDataListener): SquarewaveLibrary =
    object : SquarewaveLibrary {
      override val recorder = recorder
      override val eventDataListener = listener
    }

  @Module
  object Real {
    @JvmStatic @Provides
    fun provideRecorder(micRecorder: MicRecorder): Recorder = micRecorder
  }
}
