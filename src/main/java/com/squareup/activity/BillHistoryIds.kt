package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.transactionhistory.TransactionIds

/** The ids the history's caches know this bill by: its client id and server id (empty if none). */
val BillHistory.transactionIds: TransactionIds
  get() = id.id.let { TransactionIds(it.client_id.orEmpty(), it.server_id.orEmpty()) }
