package com.squareup.eventstream

import java.io.File
import java.io.IOException
import shadow.com.squareup.tape.FileObjectQueue

/** Opens the file queue of the event stream, and starts it anew when the file is broken. */
class QueueFactory<T>(
  private val file: File,
  private val converter: FileObjectQueue.Converter<T>
) {
  @Throws(IOException::class)
  fun create(): FileObjectQueue<T> = FileObjectQueue(file, converter)

  /** Deletes the broken file and opens an empty queue in its place. */
  fun recreate(cause: Throwable): FileObjectQueue<T> {
    if (file.exists() && !file.delete()) {
      throw IllegalStateException("Could not delete broken queue file $file", cause)
    }
    return try {
      FileObjectQueue(file, converter)
    } catch (e: IOException) {
      throw IllegalStateException("Could not recreate queue file $file", e)
    }
  }

  fun queueFileLength(): Long = file.length()
}
