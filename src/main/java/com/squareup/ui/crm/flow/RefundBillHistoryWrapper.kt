package com.squareup.ui.crm.flow

import javax.inject.Inject

/** Holds the bill history a refund started from the customer's profile works on. */
class RefundBillHistoryWrapper @Inject constructor()
