/*
 * Starts the legacy reader stack and reports back to one listener. initialize stores the listener
 * and hands the init parameters to the reader factory. If the native libraries are already loaded
 * it runs start-up at once; otherwise it registers with the loader and asks it to load. The
 * loader's callback starts Minesweeper, the headset and its dispatcher, and the BLE auto-connector
 * when R12 is enabled, then forwards the result. destroy drops the listener, so a later loader
 * callback starts nothing, and stops auto-connecting only if it was started.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderContextParent
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.HeadsetStateDispatcher
import com.squareup.cardreader.ble.BleAutoConnector
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderEventLogger
import com.squareup.ms.MsFactory
import com.squareup.settings.server.Features
import com.squareup.wavpool.swipe.Headset
import javax.inject.Inject

/**
 * Starts the legacy reader stack for [LegacyCardreaders]: loads the reader libraries, then starts
 * Minesweeper, the headset reader and, with R12 readers on, the connecting of paired readers.
 */
@SingleIn(AppScope::class)
class LegacyCardReaderInitializer @Inject constructor(
  private val bleAutoConnector: BleAutoConnector,
  private val libraryLoader: LibraryLoader,
  private val msFactory: MsFactory,
  private val cardReaderFactory: CardReaderFactory,
  private val headset: Headset,
  private val headsetStateDispatcher: HeadsetStateDispatcher,
  private val features: Features,
  private val cardReaderListeners: CardReaderListeners,
  private val readerEventLogger: ReaderEventLogger,
  private val cardReaderContextParent: CardReaderContextParent
) : LibraryLoader.LibraryLoaderListener {
  /**
   * Set by initialize and cleared by destroy; while it is null, onLibrariesLoaded returns before
   * starting anything.
   */
  private var listener: LibraryLoader.LibraryLoaderListener? = null
  /**
   * Keeps this object registered with the loader at most once across repeated initialize calls,
   * since nothing here unregisters it.
   */
  private var listening = false
  /**
   * Records whether the auto-connector was started, so destroy tears down only what
   * onLibrariesLoaded set up.
   */
  private var autoConnecting = false

  /**
   * Starts the readers with the merchant's [initParameters]; tells [listener] when the stack is
   * started, or that the libraries failed to load.
   */
  fun initialize(listener: LibraryLoader.LibraryLoaderListener, initParameters: CardreaderInitParameters) {
    this.listener = listener
    cardReaderListeners.setReaderEventLogger(readerEventLogger)
    cardReaderFactory.initialize(cardReaderContextParent, initParameters)
    if (libraryLoader.isLoaded) {
      onLibrariesLoaded()
    } else {
      if (!listening) libraryLoader.addLibraryLoadedListener(this).also { listening = true }
      libraryLoader.load()
    }
  }

  override fun onLibrariesLoaded() {
    val listener = listener ?: return
    // Minesweeper may already be initialized elsewhere, and it is then left as it is.
    if (!msFactory.isInitialized) msFactory.initialize()
    headset.initialize()
    headsetStateDispatcher.onLibrariesLoaded()
    if (features.isEnabled(Features.Feature.USE_R12)) {
      bleAutoConnector.initialize()
      autoConnecting = true
    }
    listener.onLibrariesLoaded()
  }

  override fun onLibrariesFailedToLoad(reportedAbi: String?) {
    // A failure is only forwarded; nothing started here is torn down.
    listener?.onLibrariesFailedToLoad(reportedAbi)
  }

  fun destroy() {
    listener = null
    if (autoConnecting) bleAutoConnector.destroy()
    autoConnecting = false
  }
}
