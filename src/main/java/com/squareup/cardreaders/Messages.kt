package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import io.reactivex.Observable

/**
 * A legacy reader's payments as the v2 API sees them: the [cardreader] its requests go to, what it
 * reports as [messages], and the [readerOutputPublisher] for the outputs made up on its behalf.
 */
data class Messages(
  val cardreader: CardReader,
  val messages: Observable<ReaderOutput>,
  val readerOutputPublisher: PublishRelay<ReaderOutput> = PublishRelay.create()
)
