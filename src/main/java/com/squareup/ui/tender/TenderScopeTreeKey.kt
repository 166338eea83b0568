package com.squareup.ui.tender

/** A key of the tender scope, whose legacy tender screens the checkout flow hands tenders to. */
interface TenderScopeTreeKey
