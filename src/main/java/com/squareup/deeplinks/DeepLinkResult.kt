package com.squareup.deeplinks

import com.squareup.ui.main.HistoryFactory

/** What a handler made of a link: the history it opens, when it knew the link. */
class DeepLinkResult(
  val status: DeepLinkStatus,
  val historyFactory: HistoryFactory?
) {
  constructor(status: DeepLinkStatus) : this(status, null)

  constructor(historyFactory: HistoryFactory) : this(DeepLinkStatus.KNOWN, historyFactory)
}
