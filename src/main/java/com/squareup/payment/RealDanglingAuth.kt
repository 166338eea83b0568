package com.squareup.payment

import com.squareup.PaymentType
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth.CancelableTender
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.money.MoneyBuilder
import com.squareup.persistent.AtomicSyncedValue
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Merchant
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.RemoveTendersRequest.RemoveTender
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.Tasks
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.RemoveTendersTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * The last authorization not yet captured, kept on disk so that one left behind (the app died
 * between authorizing and capturing) can be voided later.
 */
@SingleIn(LoggedInScope::class)
class RealDanglingAuth @Inject constructor(
  private val lastAuth: AtomicSyncedValue<AuthorizationInfo>,
  @Tasks private val tasks: RetrofitQueue,
  private val settings: AccountStatusSettings,
  private val currencyCode: CurrencyCode
) : DanglingAuth {

  /** What voiding an authorization needs, as saved on disk. */
  data class AuthorizationInfo(
    val amountToReportOnAutoVoid: Long,
    val billId: IdPair,
    val paymentType: PaymentType,
    val tenders: List<CancelableTender>,
    val isPartialPayment: Boolean
  )

  override val danglingAuthBillId: IdPair?
    get() = lastAuth.get()?.billId

  /** An authorization that failed leaves nothing to void. */
  override fun onFailedAuth(billId: IdPair) {
    if (lastAuth.get()?.billId == billId) clearLastAuth()
  }

  override fun hasDanglingAuth(): Boolean = lastAuth.get() != null

  override fun clearLastAuth() {
    lastAuth.set(null)
  }

  override fun writeLastAuth(
    amountToReportOnAutoVoid: Long,
    billId: IdPair,
    paymentType: PaymentType,
    tenders: List<CancelableTender>,
    isPartialPayment: Boolean
  ) {
    lastAuth.set(
        AuthorizationInfo(amountToReportOnAutoVoid, billId, paymentType, tenders, isPartialPayment)
    )
  }

  /**
   * Queues the void of the last authorization and forgets it. A bill that other tenders already
   * paid keeps them: only the dangling tenders are removed. Returns the amount voided.
   */
  override fun voidLastAuth(
    reason: CancelBillRequest.CancelBillType,
    logReason: String
  ): Money {
    val auth = requireNotNull(lastAuth.get()) { "No dangling authorization to void" }
    Timber.i("Voiding dangling authorization of bill %s: %s", auth.billId.client_id, logReason)
    val merchantToken = settings.getMerchantLocationSettings().token
    val task: RetrofitTask<*> = if (auth.isPartialPayment) {
      RemoveTendersTask(
          auth.billId,
          Merchant.Builder().merchant_token(merchantToken).build(),
          auth.tenders.map {
            RemoveTender.Builder().tender_id_pair(it.idPair).tender_type(it.type).build()
          }
      )
    } else {
      CancelBill(auth.billId, reason, merchantToken)
    }
    tasks.add(task)
    clearLastAuth()
    return MoneyBuilder.of(auth.amountToReportOnAutoVoid, currencyCode)
  }
}
