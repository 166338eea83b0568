package com.squareup.activity.refund

/** Where the refund screen explains the taxes refunded with the items. */
enum class TaxesInformation {
  /** No taxed item is refunded: nothing to explain. */
  NONE,
  /** In the help text of each tender whose amount can be edited. */
  ON_TENDERS,
  /** Once, under the tenders. */
  UNDER_TENDERS
}
