package com.squareup.ui.activity

import com.squareup.transactionhistory.Configuration
import com.squareup.ui.activity.TransactionHistoryPresenter.SearchQuery

/** No text, no card, no instrument, this unit only: the whole history. */
val EMPTY_SEARCH_QUERY = SearchQuery(Configuration())
