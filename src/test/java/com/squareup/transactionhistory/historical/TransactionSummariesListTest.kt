/*
 * Drives one TransactionSummariesList through adds, safe replacements, merged search pages, server
 * id updates and refund links. After each step it reads what the list shows from the latest value
 * of summaries(). Summaries are matched to existing rows by client id, and rows are ordered newest
 * first by time. The summary() helper sets its third constructor argument only when no
 * store-and-forward state is given.
 */
package com.squareup.transactionhistory.historical

import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType
import com.squareup.transactionhistory.pending.StoreAndForwardState
import com.squareup.transactionhistory.pending.StoreAndForwardState.FORWARDED
import com.squareup.transactionhistory.pending.StoreAndForwardState.STORED
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the list the history shows: one row per transaction, in the history's order. */
class TransactionSummariesListTest {
  private val list = TransactionSummariesList()

  private fun summary(
    clientId: String,
    serverId: String = "",
    time: Long = 0,
    state: StoreAndForwardState? = null,
    type: TransactionType = TransactionType.SALE
  ) = HistoricalTransactionSummary(
      clientId, serverId, if (state == null) "unit" else null, Date(time), Money(100L, USD), "Coffee",
      type, emptyList(), state
  )

  /**
   * blockingFirst returns at once with the current list, so summaries() replays its latest value
   * to each new subscriber.
   */
  private fun shown() = list.summaries().blockingFirst()

  @Test fun `a transaction shows once, newest first, and is never turned back from processed to pending`() {
    // Worked order: "a" at time 1 and "b" at time 2 show as b, a, newest first.
    assertTrue(list.addIfNotPresent(summary("a", time = 1)))
    assertTrue(list.addIfNotPresent(summary("b", state = STORED, time = 2)))
    // The client id "a" is already listed, so no row is added, even though this summary has a
    // server id.
    assertFalse(list.addIfNotPresent(summary("a", "server-a")))
    assertEquals(listOf("b", "a"), shown().map { it.clientId })

    // The processed state replaces the stored one; a late forwarded report doesn't undo it.
    assertTrue(list.safelyReplaceIfPresent(summary("b", "server-b", time = 2)))
    assertFalse(list.safelyReplaceIfPresent(summary("b", state = FORWARDED, time = 2)))
    // Looked up by client id with an empty server id, "b" still reads as processed.
    assertFalse(list.getSummary(TransactionIds("b", ""))!!.isPending)

    // Search pages merge in: known transactions are replaced, new ones added.
    list.addOrSafelyReplace(listOf(summary("c", "server-c", time = 3), summary("a", "server-a", time = 1)))
    // "c" at time 3 is added on top, and "a" is replaced in place, now with its server id.
    assertEquals(listOf("c" to "server-c", "b" to "server-b", "a" to "server-a"), shown().map { it.clientId to it.serverId })

    // A page holding a new transaction twice, pending and processed, adds it once.
    list.addOrSafelyReplace(listOf(summary("d", state = STORED, time = 4), summary("d", "server-d", time = 4)))
    assertEquals(listOf("d" to "server-d", "c" to "server-c"), shown().take(2).map { it.clientId to it.serverId })
    // There are four rows: a, b, c and a single d.
    assertEquals(4, shown().size)
  }

  @Test fun `a bill renamed by the server keeps its row, and a refund marks the sales it gives back`() {
    list.addIfNotPresent(summary("sale", state = STORED))
    val renamed = list.updateSummaryIdsIfPresent(
        TransactionAndTenderIds(TransactionIds("sale", "")), TransactionAndTenderIds(TransactionIds("sale", "bill-1"))
    )
    assertTrue(renamed)
    // The row is kept as the only one, and now carries the server id "bill-1".
    assertEquals("bill-1", shown().single().serverId)

    // The refund names the sale by its server id only, with an empty client id.
    val refund = HistoricalTransaction("refund", "r-1", TransactionType.REFUND, listOf(TransactionIds("", "bill-1")), Unit)
    // The same related ids with type SALE change nothing, so the call returns false.
    assertFalse(list.updateRelatedSummaries(refund.copy(transactionType = TransactionType.SALE)))
    assertTrue(list.updateRelatedSummaries(refund))
    assertTrue(shown().single().hasRefund)
    // A second report of the same refund changes nothing and returns false.
    assertFalse(list.updateRelatedSummaries(refund))
  }
}
