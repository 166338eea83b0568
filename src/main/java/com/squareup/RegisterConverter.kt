package com.squareup

import com.squareup.queue.CorruptQueueRecorder
import java.io.IOException
import java.io.OutputStream
import shadow.com.squareup.tape.FileObjectQueue

/**
 * The converter of the app's queue files: entries are written by [delegate]; an entry that can't
 * be read back is recorded as corrupt and read as [placeholder] instead, so its queue goes on.
 */
class RegisterConverter<T>(
  private val delegate: FileObjectQueue.Converter<T>,
  private val placeholder: T,
  private val corruptQueueRecorder: CorruptQueueRecorder
) : FileObjectQueue.Converter<T> {
  override fun from(bytes: ByteArray): T = try {
    delegate.from(bytes)
  } catch (e: IOException) {
    corruptQueueRecorder.recordCorruptQueue("entry of ${bytes.size} bytes", e)
    placeholder
  } catch (e: RuntimeException) {
    corruptQueueRecorder.recordCorruptQueue("entry of ${bytes.size} bytes", e)
    placeholder
  }

  override fun toStream(
    o: T,
    bytes: OutputStream
  ) = delegate.toStream(o, bytes)
}
