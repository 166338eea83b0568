package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.CardreaderConnectionId
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [CardreaderMessenger] bound to one reader: what is sent goes to that reader, and [responses]
 * holds only what that reader reports.
 */
interface SingleCardreaderMessenger {
  val responses: Observable<ReaderOutput>

  /** Returns nothing; the result arrives on [responses]. */
  fun send(message: ReaderInput)

  fun submit(message: ReaderInput): Single<ReaderOutput>

  fun connectionId(): CardreaderConnectionId
}
