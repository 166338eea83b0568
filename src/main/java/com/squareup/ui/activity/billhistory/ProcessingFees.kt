/*
 * Bundles a list of processing-fee amounts with several fee totals into one data class, which gets
 * value equality and copy for free.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.ProcessingFeeInfo
import com.squareup.protos.common.Money

/**
 * Only totalFees may be null; every other field must always be supplied.
 */
data class ProcessingFees(
  @JvmField val fees: List<ProcessingFeeInfo.ProcessingFeeAmounts>,
  @JvmField val totalFees: Money?,
  @JvmField val freeProcessing: Money,
  @JvmField val feesPaid: Money,
  @JvmField val totalTaxOnProcessingFee: Money,
)
