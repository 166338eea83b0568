/*
 * Builds data for the bill history screens: it attaches contacts to a bill's tenders and totals
 * the bill's processing fees. addTendersCustomerInfo runs one contact lookup for each first-bill
 * tender, sorts the results newest first and caches the list by transaction ids, so later calls
 * for the same ids make no lookups. getProcessingFeeInfo goes through the tenders that have no
 * refunds and adds up fee, free processing and fee tax into a ProcessingFees.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.activity.transactionIds
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.ProcessingFeeInfo
import com.squareup.billhistory.model.TenderHistory
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.money.abs
import com.squareup.money.of
import com.squareup.money.subtract
import com.squareup.money.sum
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.comparisons.compareValues

internal fun BillHistory.addTendersCustomerInfo(
  tenderWithCustomerInfoCache: TenderWithCustomerInfoCache,
  rolodex: RolodexServiceHelper
): Single<BillHistoryWithTendersContactInfo> {
  // On a cache hit the result is ready at once. On a miss the list is written back only inside the
  // final map. If any lookup emits an error, the whole Single fails and nothing is cached.
  return tenderWithCustomerInfoCache[transactionIds].let { tendersAndContacts ->
    if (tendersAndContacts == null) {
      // flatMapSingle lets lookups finish in any order, so the later sort is needed to give a
      // stable newest-first list.
      tendersAsObservable()
          .flatMapSingle { tender ->
            optionalContactFor(rolodex, tender)
                .map { optionalContact ->
                  TenderWithCustomerInfo(
                      tender,
                      optionalContact.valueOrNull
                  )
                }
          }
          // Newest tenders first.
          .toSortedList(Comparator { a, b -> compareValues(b.tender.timestamp, a.tender.timestamp) })
          .map { tendersAndContactses ->
            BillHistoryWithTendersContactInfo(this, tendersAndContactses).also {
              tenderWithCustomerInfoCache[transactionIds] = tendersAndContactses
            }
          }
    } else {
      Single.just(BillHistoryWithTendersContactInfo(this, tendersAndContacts))
    }
  }
}

private fun BillHistory.tendersAsObservable(): Observable<TenderHistory> {
  return Observable.fromIterable(firstBillTenders)
}

private fun optionalContactFor(
  rolodex: RolodexServiceHelper,
  tender: TenderHistory
): Single<Optional<Contact>> {
  // A tender with no contact token gives empty without calling rolodex. A ShowFailure result, or a
  // success with no contact, also gives empty, so that tender keeps a null contact instead of
  // failing the list.
  return tender.contactToken?.let { cardholderToken ->
    rolodex.getContact(cardholderToken).map { getContactResponse ->
      when (getContactResponse) {
        is SuccessOrFailure.HandleSuccess ->
          Optional.ofNullable(getContactResponse.response.contact)
        is SuccessOrFailure.ShowFailure -> Optional.empty()
      }
    }
  } ?: Single.just(Optional.empty())
}

/**
 * feeAmount stays null unless some counted tender has fee amounts. The two free-processing sums
 * start at zero in the given currency.
 */
internal fun getProcessingFeeInfo(bill: BillHistory, currencyCode: CurrencyCode): ProcessingFees {
  var feeAmount: Money? = null
  var freeProcessingAmount: Money = of(currencyCode, 0)
  var freeProcessingTaxAmount: Money = of(currencyCode, 0)
  val processingFeeAmounts = mutableListOf<ProcessingFeeInfo.ProcessingFeeAmounts>()

  // No free processing or fees for voided (fully refunded) bills.
  if (!bill.isFullyRefunded()) {
    // Tenders that have refunds are skipped.
    bill.tenders
        .filter { tender -> bill.refundsForTender(tender).isEmpty() }
        .forEach { tender ->
          val maybeFeeProcessingAmount = tender.processingFeeInfo.maybeFeeProcessingAmounts()
          // Tenders with no fee amounts add nothing to any total or to the list.
          if (maybeFeeProcessingAmount.isPresent) {
            val feeProcessingAmount = maybeFeeProcessingAmount.value
            feeAmount = sum(feeAmount, feeProcessingAmount.processingFee)
            freeProcessingTaxAmount = sum(
                freeProcessingTaxAmount,
                feeProcessingAmount.feeBreakdown.processingFeeTaxAmount
            )
            // Inserting at index 0 reverses tender order: tenders A then B give the list [B, A].
            processingFeeAmounts.add(0, feeProcessingAmount)
            freeProcessingAmount = sum(
                freeProcessingAmount,
                feeProcessingAmount.freeProcessingAmount
            )
          }
        }
  }
  // The total is the absolute fee minus free processing. For example, a fee of -300 with 100 free
  // gives 300 - 100 = 200. A null fee, or a null from subtract, gives zero.
  val totalAmount = feeAmount
      ?.let { nonNullFeeAmount -> abs(nonNullFeeAmount) }
      ?.let { absFeeAmount ->
        subtract(absFeeAmount, freeProcessingAmount) ?: of(currencyCode, 0)
      } ?: of(currencyCode, 0)
  return ProcessingFees(
      processingFeeAmounts,
      feeAmount,
      freeProcessingAmount,
      totalAmount,
      freeProcessingTaxAmount
  )
}
