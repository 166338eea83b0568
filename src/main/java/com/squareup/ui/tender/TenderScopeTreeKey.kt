package com.squareup.ui.tender

import com.squareup.ui.main.RegisterTreeKey

/** A key of the tender scope, whose legacy tender screens the checkout flow hands tenders to. */
interface TenderScopeTreeKey {
  /** The key of the register tree this tender scope sits in. */
  fun getRegisterTreeKey(): RegisterTreeKey
}
