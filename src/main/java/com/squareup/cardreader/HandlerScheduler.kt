package com.squareup.cardreader

import android.os.Handler
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import io.reactivex.Single

/**
 * Routes each message on the input handler and delivers the result on the output handler.
 */
class HandlerScheduler<Input : ReaderInput>(
  private val inputHandler: Handler,
  private val outputHandler: Handler,
  private val route: (ReaderPayload<Input>) -> ReaderOutput
) : MessageScheduler<Input, ReaderOutput> {

  /**
   * Nothing is posted until subscription, and each new subscription runs route again. Route runs
   * on inputHandler and the emission happens on outputHandler.
   */
  override fun schedule(message: ReaderPayload<Input>): Single<ReaderOutput> = Single.create { emitter ->
    inputHandler.post {
      val result = route(message)
      outputHandler.post {
        emitter.onSuccess(result)
      }
    }
  }
}
