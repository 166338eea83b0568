package com.squareup.cardreader

import com.squareup.badbus.BadEventSink
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.wavpool.swipe.Headset
import com.squareup.wavpool.swipe.HeadsetConnectionState
import javax.inject.Inject
import javax.inject.Provider

/**
 * Follows the headset jack for the legacy reader stack: posts each state on the bus and, once the
 * reader libraries are loaded, starts a reader when one is plugged in and ends it when it is
 * unplugged. With magstripe payments off, only a chip reader (R6) may take payments, so none
 * starts unless R6 readers are on.
 */
@SingleIn(AppScope::class)
class HeadsetStateDispatcher @Inject constructor(
  private val headsetConnectionState: Provider<HeadsetConnectionState>,
  private val libraryLoader: LibraryLoader,
  @Suppress("UNUSED_PARAMETER") cardReaderListeners: CardReaderListeners,
  private val cardReaderFactory: CardReaderFactory,
  private val bus: BadEventSink,
  private val features: Features
) : Headset.Listener {
  private var audioReader: CardReaderId? = null

  override fun onHeadsetConnectionChanged(state: HeadsetConnectionState) {
    bus.post(state)
    if (libraryLoader.isLoaded) dispatch(state)
  }

  /** Starts the reader already plugged in when the libraries finished loading. */
  fun onLibrariesLoaded() {
    dispatch(headsetConnectionState.get())
  }

  private fun dispatch(state: HeadsetConnectionState) {
    val reader = audioReader
    if (state.isReaderConnected && reader == null && audioReadersAllowed()) {
      audioReader = cardReaderFactory.forAudio()
    } else if (!state.isReaderConnected && reader != null) {
      audioReader = null
      cardReaderFactory.destroy(reader)
    }
  }

  private fun audioReadersAllowed(): Boolean =
    !features.isEnabled(Features.Feature.DISABLE_MAGSTRIPE_PROCESSING) ||
      features.isEnabled(Features.Feature.USE_R6)
}
