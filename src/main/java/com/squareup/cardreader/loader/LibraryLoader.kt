package com.squareup.cardreader.loader

/**
 * Loads the card reader's native libraries once per process and tells listeners how it went. The
 * native classes of com.squareup.cardreader.lcr may only be used once [isLoaded] is true.
 */
interface LibraryLoader {
  val isLoaded: Boolean

  /** Loads the libraries, unless they are loaded already, and then tells every listener. */
  fun load()

  fun addLibraryLoadedListener(listener: LibraryLoaderListener)

  interface LibraryLoaderListener {
    fun onLibrariesLoaded()

    /** [reportedAbi] is the device's ABI, for telling why no library fitted it. */
    fun onLibrariesFailedToLoad(reportedAbi: String?)
  }

  /** Receives a line for each step of loading. */
  fun interface NativeLibraryLogger {
    fun logNativeLibraryEvent(message: String)
  }
}
