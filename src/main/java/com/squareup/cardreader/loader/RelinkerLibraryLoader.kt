package com.squareup.cardreader.loader

import android.app.Application
import android.os.Build
import com.squareup.crashnado.Crashnado
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads the native card reader library, [LCR_LIBRARY], through the system loader, which finds it
 * among the app's native libraries (or on java.library.path off a device). Loading runs on the
 * caller's thread, after Crashnado has prepared that thread's stack for native code.
 */
internal class RelinkerLibraryLoader(
  private val application: Application,
  private val crashnado: Crashnado,
  private val logger: LibraryLoader.NativeLibraryLogger
) : LibraryLoader {
  private val listeners = CopyOnWriteArrayList<LibraryLoader.LibraryLoaderListener>()

  @Volatile
  override var isLoaded: Boolean = false
    private set

  override fun addLibraryLoadedListener(listener: LibraryLoader.LibraryLoaderListener) {
    listeners.add(listener)
  }

  override fun load() {
    val failure = synchronized(this) {
      if (isLoaded) null else loadLibrary()
    }
    if (failure == null) {
      listeners.forEach { it.onLibrariesLoaded() }
    } else {
      val abi = Build.SUPPORTED_ABIS.firstOrNull()
      logger.logNativeLibraryEvent("failed to load $LCR_LIBRARY for $abi (${application.packageName}): $failure")
      listeners.forEach { it.onLibrariesFailedToLoad(abi) }
    }
  }

  /** Returns null once the library is in, else why it is not. */
  private fun loadLibrary(): Throwable? {
    crashnado.prepareStack()
    logger.logNativeLibraryEvent("loading $LCR_LIBRARY")
    return try {
      System.loadLibrary(LCR_LIBRARY)
      isLoaded = true
      logger.logNativeLibraryEvent("loaded $LCR_LIBRARY")
      null
    } catch (error: UnsatisfiedLinkError) {
      error
    }
  }

  companion object {
    /** The library behind the *NativeJNI classes (liblcr.so). */
    const val LCR_LIBRARY = "lcr"
  }
}
