package com.squareup.api

import com.squareup.container.BootstrapTreeKey
import com.squareup.dagger.componentInParent
import com.squareup.ui.tender.TenderStarter
import shadow.mortar.MortarScope

/**
 * The first screen of the main activity that serves an API charge request: it starts the tender
 * flow for the amount the request set on the transaction.
 */
object ApiTransactionBootstrapScreen : BootstrapTreeKey() {
  override fun doRegister(scope: MortarScope) {
    scope.componentInParent(ParentComponent::class.java).tenderStarter().ensurePipTenderFlowIsShowing()
  }

  interface ParentComponent {
    fun tenderStarter(): TenderStarter
  }
}
