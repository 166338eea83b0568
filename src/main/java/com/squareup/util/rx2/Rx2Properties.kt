package com.squareup.util.rx2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import java.io.File
import java.util.Properties

/**
 * Utility functions for loading and persisting [Properties] objects from [File] instances with Rx2.
 */
object Rx2Properties {

  /**
   * Load a new [Properties] instance from the given [file].
   * If the file cannot be read or does not exist, an empty [Properties] instance is returned.
   */
  @JvmStatic
  @CheckReturnValue
  fun load(file: File): Single<Properties> {
    return Single.fromCallable {
      Properties().apply {
        // A missing or unreadable file gives an empty instance, but an error while reading still
        // fails the Single.
        if (file.exists() && file.canRead()) {
          file.inputStream().use(::load)
        }
      }
    }
  }

  /** Utility function for just saving the properties object to the given file. */
  @CheckReturnValue
  fun save(file: File, props: Properties): Completable {
    // outputStream truncates the file, so keys not in props are lost.
    return Completable.fromAction { file.outputStream().use { props.store(it, null) } }
  }

  /** Load the object via [load], update it with [update], then save it with [save]. */
  @JvmStatic
  @CheckReturnValue
  fun update(file: File, update: Properties.() -> Unit): Completable {
    // Keys already in the file are kept unless update changes them. A missing file starts from
    // empty.
    return load(file)
      .flatMapCompletable { props ->
        save(file, props.apply(update))
      }
  }

  /** Just overwrite the file with a new Properties object. */
  @CheckReturnValue
  fun clear(file: File): Completable {
    return save(file, Properties())
  }
}
