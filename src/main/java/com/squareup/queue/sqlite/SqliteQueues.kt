package com.squareup.queue.sqlite

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.PaymentTask
import com.squareup.queue.sqlite.shared.SqliteQueueConverter
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/** Helpers shared by the SQLite queues of payments. */
object SqliteQueues {
  /**
   * For each count of entries, the first that many rows of [stream] made into bills by [mapper],
   * as one list; no entries give an empty list.
   */
  @JvmStatic fun <S : Any> convertStreamAndBuffer(
    stream: Observable<S>,
    mapper: Function<S, BillHistory>
  ): ObservableTransformer<Int, List<BillHistory>> = ObservableTransformer { counts ->
    allEntriesAsList(counts, stream.map(mapper))
  }

  /** Makes the row of a payment queue into the bill of the payment it holds. */
  class ToBillHistory<S : Any>(
    private val res: Res,
    private val converter: SqliteQueueConverter<S, *>
  ) : Function<S, BillHistory> {
    override fun apply(storeEntry: S): BillHistory =
      when (val entry = converter.toQueueEntry(storeEntry)) {
        is StoredPayment -> entry.asBill(res)
        is PaymentTask -> entry.asBill(res)
        else -> throw IllegalArgumentException("Not a payment: ${entry?.javaClass?.name}")
      }
  }
}
