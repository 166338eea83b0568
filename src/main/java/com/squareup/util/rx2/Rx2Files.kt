package com.squareup.util.rx2

import android.os.FileObserver
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import java.io.File

object Rx2Files {
  /**
   * Emits the given [file] once it has been changed or is modified depending on the specified
   * [mask]. See the [FileObserver] constants for details about the integer masks
   * Android supports.
   *
   * Useful co-utilities for [mask] are:
   * [FileObserver.ALL_EVENTS] - default is all events
   * [FileObserver.MODIFY]
   */
  @CheckReturnValue
  fun watch(
    file: File,
    mask: Int = FileObserver.ALL_EVENTS
  ): Observable<File> {
    return Observable.create { emitter ->
      @Suppress("DEPRECATION")
      val fileObserver = object : FileObserver(file.path, mask) {
        // Every event matching mask emits the same File. The path argument is ignored.
        override fun onEvent(
          event: Int,
          path: String?
        ) = emitter.onNext(file)
      }
      // Each subscriber gets its own FileObserver. It starts on subscribe and stops watching on
      // dispose.
      fileObserver.startWatching()
      emitter.setCancellable { fileObserver.stopWatching() }
    }
  }

  @CheckReturnValue
  @JvmStatic
  fun watchForModification(file: File): Observable<File> {
    return watch(file, FileObserver.MODIFY)
  }
}
