package com.squareup.cardreader

import io.reactivex.Single

/** Decides where and when a reader message is handled; the Single gives the handler's answer. */
internal interface MessageScheduler<Input : ReaderMessage.ReaderInput, Output : ReaderMessage.ReaderOutput> {
  fun schedule(message: ReaderPayload<Input>): Single<Output>
}
