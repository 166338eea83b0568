/*
 * Tests RealTransactionHistory wired to real loaders, updaters and caches, with reflective proxies
 * answering for the interfaces these paths do not exercise. Full forms come from an in-memory
 * store that records each id it serves. Summaries come from a RealDualTransactionHistoryLoader
 * whose all-history side is a plain TransactionSummariesList, which a test can empty to mimic a
 * new server page. Schedulers.trampoline runs work on the calling thread, so each assertion sees
 * the effect of the call just before it.
 */
package com.squareup.activity

import com.f2prateek.rx.preferences2.Preference
import com.squareup.badbus.BadBus
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.papersignature.TenderStatusCache
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.receiving.FailureMessage
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.TransactionType.REFUND
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache
import com.squareup.transactionhistory.historical.HistoricalTransactionsLoader
import com.squareup.transactionhistory.historical.HistoricalTransactionsStore
import com.squareup.transactionhistory.historical.TransactionSummariesList
import com.squareup.transactionhistory.pending.StoreAndForwardState.STORED
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.util.Clock
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.mortar.MortarScope

/**
 * The transaction history of the activity applet: full transactions fetched once processed and
 * kept in step with local changes, and local changes to the lists of summaries.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
  /**
   * Builds a dynamic proxy for interface T whose every method ignores its arguments and returns
   * answer(method name). For example, stand<Features> { false } answers false to any call. The
   * returned value must fit each called method's return type, or that call fails at runtime.
   */
  private inline fun <reified T> stand(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

  /** The whole history's loader: one list, as a page from the server leaves it. */
  private val allHistory = TransactionSummariesList()
  /**
   * Every list operation is delegated to allHistory. The loading state, sequence state and error
   * streams never emit, and loadNext does nothing, so no page ever arrives unless a test edits
   * allHistory itself.
   */
  private val allHistoryLoader = object : HistoricalTransactionsLoader {
    override fun cumulativeSummaries() = allHistory.summaries()
    override fun loadNext() = Unit
    override fun loadingSequenceState() = Observable.never<LoadingSequenceState>()
    override fun loadingState() = Observable.never<TransactionsLoaderState>()
    override fun error() = Observable.never<Optional<FailureMessage>>()
    override fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) = allHistory.setSortOrder(comparator)
    override fun getSummary(ids: TransactionIds) = allHistory.getSummary(ids)
    override fun add(summary: HistoricalTransactionSummary) = allHistory.addIfNotPresent(summary)
    override fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds) =
      allHistory.updateSummaryIdsIfPresent(oldIds, newIds)
    override fun update(summary: HistoricalTransactionSummary) = allHistory.safelyReplaceIfPresent(summary)
    override fun update(summaries: List<HistoricalTransactionSummary>) = allHistory.safelyReplaceIfPresent(summaries)
    override fun updateRelated(transaction: HistoricalTransaction) = allHistory.updateRelatedSummaries(transaction)
    // Restarting this loader empties the shared allHistory list.
    override fun restart() = allHistory.clearAllSummaries()
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
  }

  /**
   * Holds each id the store has served, in order, so tests can count fetches.
   */
  private val fetched = mutableListOf<String>()
  /**
   * Maps a server id to its transaction, or the client id when a sale has no server id.
   */
  private val server = mutableMapOf<String, HistoricalTransaction>()
  /**
   * Pending transactions are looked up by client id and processed ones by server id. getValue
   * throws for an id that sale() never registered.
   */
  private val store = object : HistoricalTransactionsStore {
    override fun fetchPendingTransaction(ids: TransactionIds) =
      Single.just<FetchTransactionResult>(FetchTransactionResult.Success(server.getValue(ids.clientId)))
          .doOnSuccess { fetched += ids.clientId }

    override fun fetchProcessedTransaction(serverId: String, unitToken: String?) =
      Single.just<FetchTransactionResult>(FetchTransactionResult.Success(server.getValue(serverId)))
          .doOnSuccess { fetched += serverId }
  }

  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  @Suppress("UNCHECKED_CAST")
  private val perUnit = PerUnitFormatter(stand<Formatter<Money>> { "" }) { Locale.US }
  /**
   * The expiry calculator reads settings backed by an empty status response, US locale and
   * all-false features, with a clock proxy that returns 0L from every method. The first settings
   * lambda throws if it is ever read.
   */
  private val expiry = ExpiryCalculator(
      AccountStatusSettings({ error("not read") }, { AccountStatusResponse.Builder().build() }, { Locale.US },
          stand<Features> { false }, null, null),
      stand<Clock> { 0L }
  )
  /**
   * The tip status cache sits over a preference proxy that returns an empty map from every method.
   */
  private val tips = TenderStatusCache(stand<Preference<Map<String, TenderStatusCache.CacheEntry>>> { emptyMap<String, Any>() })
  private val selected = SelectedTransaction()
  /**
   * The processed-transactions proxy answers true to configureWith and Observable.never to every
   * other call, so processed results never arrive. The last argument is a second summaries list,
   * separate from allHistory.
   */
  private val dualLoader = RealDualTransactionHistoryLoader(
      AndroidMainThreadEnforcer, Schedulers.trampoline(), allHistoryLoader,
      stand<ProcessedTransactionsLoader> { if (it == "configureWith") true else Observable.never<Nothing>() },
      TransactionSummariesList()
  )
  private val updater = DualLoaderUpdater(
      AndroidMainThreadEnforcer, BadBus(), res, perUnit, dualLoader, stand<PendingTransactionsStore> { null },
      ActiveUpdateTracker(), tips, expiry
  )
  /**
   * One HistoricalTransactionsCache is shared by the history and its
   * CachedProcessedTransactionsUpdater, so full forms cached on fetch can be invalidated by
   * related-transaction updates.
   */
  private val cache = HistoricalTransactionsCache()
  private val history = RealTransactionHistory(
      AndroidMainThreadEnforcer, dualLoader, updater, store, selected, SelectedTransactionUpdater(selected), cache,
      CachedProcessedTransactionsUpdater(cache), tips
  )

  /**
   * Builds a one-tender bill of a 500-cent USD cash payment and registers it in server. An empty
   * serverId gives the IdPair a null server id, and the sale is keyed by its client id instead.
   * For example, sale("offline-client", "", pending = true) is STORED for store-and-forward and
   * keyed "offline-client".
   */
  private fun sale(clientId: String, serverId: String, pending: Boolean = false): HistoricalTransaction {
    val ids = IdPair(serverId.ifEmpty { null }, clientId)
    val tender = Tender.Builder()
        .tender_id_pair(IdPair("$serverId-tender", "$clientId-tender"))
        .type(Tender.Type.CASH)
        .amounts(Tender.Amounts.Builder().total_money(Money(500L, USD)).build())
        .build()
    val bill = BillHistory.Builder(
        BillHistoryId.forBillIdPair(ids), listOf(TenderHistory.fromTender(tender, ids, null, Money(500L, USD), null)),
        null, Date(), BillHistory.ItemizationsNote("Coffee"), pending
    ).setStoreAndForward(if (pending) STORED else null).build()
    return bill.toHistoricalTransaction().also { server[serverId.ifEmpty { clientId }] = it }
  }

  /**
   * The refund always uses the ids "refund-client" and "refund-server", is typed REFUND and points
   * back at the sale's ids. Going through sale() also registers it in server.
   */
  private fun refundOf(sale: HistoricalTransaction) =
    sale("refund-client", "refund-server").copy(transactionType = REFUND, relatedTransactionIds = listOf(TransactionIds(sale.clientId, sale.serverId)))

  /**
   * blockingFirst returns the summaries list as it stands now.
   */
  private fun summaries() = history.cumulativeSummaries().blockingFirst()

  @Test fun `processed transactions are fetched once and given to the selection, pending ones each time`() {
    val sale = sale("sale-client", "sale-server")
    val summary = sale.toHistoricalTransactionSummary(res, perUnit, expiry)
    selected.set(summary)

    // The first fetch goes to the store by server id. The second is served from the cache, so
    // fetched holds "sale-server" only once.
    history.fetchFullForm(summary).test().assertValue(FetchTransactionResult.Success(sale))
    history.fetchFullForm(summary).test().assertValue(FetchTransactionResult.Success(sale))
    assertSame(sale, selected.backingTransaction)
    assertEquals(listOf("sale-server"), fetched)

    // A refund of the sale joins the selected bill, and makes its cached full form stale.
    history.updateRelatedTransactions(refundOf(sale))
    // The selected bill now carries exactly one related bill, and it is a refund.
    assertEquals(listOf(true), (selected.backingTransaction!!.billHistory as BillHistory).allRelatedBills.map { it.isRefund })
    history.fetchFullForm(summary).test().assertValue(FetchTransactionResult.Success(sale))
    assertEquals(listOf("sale-server", "sale-server"), fetched)

    val offline = sale("offline-client", "", pending = true)
    val offlineSummary = offline.toHistoricalTransactionSummary(res, perUnit, expiry)
    // A sale with no server id is fetched by client id through fetchPendingTransaction on every
    // call, with no caching. This is why "offline-client" is recorded twice although only the
    // first result is asserted.
    history.fetchFullForm(offlineSummary).test().assertValue(FetchTransactionResult.Success(offline))
    history.fetchFullForm(offlineSummary).test()
    assertEquals(listOf("sale-server", "sale-server", "offline-client", "offline-client"), fetched)
  }

  @Test fun `local changes reach both lists and outlive a new page, until the history restarts`() {
    val sale = sale("sale-client", "sale-server")
    // Adding the sale puts its summary in the shown list.
    history.addTransaction(sale)
    assertEquals(listOf("sale-client"), summaries().map { it.clientId })

    // A page from the server without it: the local change is applied again.
    allHistory.clearAllSummaries()
    assertEquals(listOf("sale-client"), summaries().map { it.clientId })

    history.updateRelatedTransactions(refundOf(sale))
    // The related refund marks the listed sale as refunded.
    assertEquals(listOf(true), summaries().map { it.hasRefund })

    history.setCurrentLoader(SelectedLoader.SEARCH_RESULTS)
    // Switching to search results still shows the locally changed summary.
    assertEquals(listOf(true), summaries().map { it.hasRefund })

    // With all history selected again, restart leaves no summaries, the local sale included.
    history.setCurrentLoader(SelectedLoader.ALL_HISTORY)
    history.restart()
    assertEquals(emptyList<HistoricalTransactionSummary>(), summaries())
  }
}
