package com.squareup.cardreader

import io.reactivex.Single

/**
 * A MessageScheduler that immediately responds to the incoming messages by applying
 * the given route function.
 */
internal class ImmediateScheduler<Input : ReaderMessage.ReaderInput>(
  private val route: (ReaderPayload<Input>) -> ReaderMessage.ReaderOutput
) : MessageScheduler<Input, ReaderMessage.ReaderOutput> {

  /**
   * route runs on subscription, once per subscriber; anything it throws becomes the Single's
   * error.
   */
  override fun schedule(message: ReaderPayload<Input>): Single<ReaderMessage.ReaderOutput> =
      Single.create { it.onSuccess(route(message)) }
}
