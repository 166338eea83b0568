package com.squareup.deeplinks

import com.squareup.ui.main.HistoryFactory

/** What a [DeepLinkHandler] made of a link: the history it opens, when it knows the link. */
class DeepLinkResult private constructor(
  val status: DeepLinkStatus,
  val historyFactory: HistoryFactory?
) {
  constructor(status: DeepLinkStatus) : this(status, null)

  constructor(historyFactory: HistoryFactory) : this(DeepLinkStatus.KNOWN, historyFactory)
}
