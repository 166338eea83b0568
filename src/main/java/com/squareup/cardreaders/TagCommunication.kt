/*
 * Wraps one IsoDep tag in cold flows that all share that single connection. connect emits whether
 * the tag ended up connected. transceive emits the tag's reply, or null on any failure.
 * pollForCardRemoval probes the tag until it is lost or time runs out, then emits Unit.
 * closeInBackground closes the tag on the caller's scope and only logs an IOException.
 */
package com.squareup.cardreaders

import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import shadow.timber.log.Timber

class TagCommunication(
  private val tagTechnology: IsoDep
) {

  fun connect() = flow {
    // The tag's own I/O timeout is set to the same 2000 ms as the coroutine timeout below.
    tagTechnology.timeout = TAG_OPERATION_TIMEOUT_MS.toInt()
    try {
      // A timeout here is caught below, so the collector gets false instead of being cancelled.
      withTimeout(TAG_OPERATION_TIMEOUT_MS) {
        tagTechnology.connect()
        emit(tagTechnology.isConnected)
      }
    } catch (e: IOException) {
      Timber.tag("TagComm").d("Connect failure", e)
      emit(false)
    } catch (e: TimeoutCancellationException) {
      Timber.tag("TagComm").d("Connect timeout", e)
      emit(false)
    }
  }

  fun transceive(data: ByteArray) = flow<ByteArray?> {
    emit(tagTechnology.transceive(data))
  }
      .catch { e ->
        Timber.tag("TagComm").d("Transceive failure ${e.localizedMessage}", e)
        emit(null)
      }

  fun closeInBackground(coroutineScope: CoroutineScope) {
    coroutineScope.launch {
      try {
        tagTechnology.close()
      } catch (e: IOException) {
        Timber.tag("TESTING").d("Failed to close tag", e)
      }
    }
  }

  fun pollForCardRemoval(): Flow<Unit> =
    flow {
      // After 10 s the timeout exception reaches the catch further down, which also emits Unit. So
      // Unit means polling stopped, and not always that the card left.
      withTimeout(POLL_TIMEOUT_MS) {
        while (isActive) {
          try {
            tagTechnology.transceive(ByteArray(1))
          } catch (e: TagLostException) {
            // The tag is gone, so the card has been removed.
            Timber.tag("NfcCommunication").d("polling: tag lost")
            break
          } catch (e: IOException) {
            // Poll failure; keep checking the tag for removal.
            Timber.tag("NfcCommunication").d("polling: %s", e.localizedMessage)
          }
          // At a 500 ms spacing, about 20 probes fit into the 10 s window.
          delay(POLL_INTERVAL_MS)
        }
      }
      emit(Unit)
    }
        .catch { emit(Unit) }

  companion object {
    private const val TAG_OPERATION_TIMEOUT_MS = 2000L
    private const val POLL_TIMEOUT_MS = 10_000L
    private const val POLL_INTERVAL_MS = 500L
  }
}
