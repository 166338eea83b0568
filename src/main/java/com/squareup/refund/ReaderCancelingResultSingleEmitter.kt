package com.squareup.refund

import com.squareup.ui.NfcProcessor

import io.reactivex.SingleEmitter

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapts a [CardPresentRefundEventHandler] to a [SingleEmitter], calling
 * [NfcProcessor.cancelPaymentOnAllContactlessReaders] when either [onReaderError]
 * or [onReaderResult] is called, or when [SingleEmitter.isDisposed].
 */
internal class ReaderCancelingResultSingleEmitter(
  private val nfcProcessor: NfcProcessor,
  private val emitter: SingleEmitter<ReaderResult>
) : CardPresentRefundEventHandler {
  // We want to ensure that we only call this once.
  private val stopped = AtomicBoolean(false)

  /**
   * Dispose runs this too, so readers stop even when no result ever arrives.
   */
  init {
    // Stop readers in case of a disposed refund
    emitter.setCancellable(::finallyFinishWithReaders)
  }

  override fun onReaderError(throwable: Throwable) {
    // Readers are cancelled before the error reaches subscribers.
    finallyFinishWithReaders()
    emitter.onError(throwable)
  }

  override fun onReaderResult(refundResult: ReaderResult) {
    // Readers are cancelled before the result reaches subscribers.
    finallyFinishWithReaders()
    emitter.onSuccess(refundResult)
  }

  private fun finallyFinishWithReaders() {
    // getAndSet makes the cancel run at most once across error, result and dispose, even from
    // different threads.
    if (!stopped.getAndSet(true)) {
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
    }
  }
}
