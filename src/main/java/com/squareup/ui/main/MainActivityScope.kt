package com.squareup.ui.main

import android.os.Parcelable
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import shadow.mortar.MortarScope

/** The root key of the main activity: the keys of its screens and scopes sit under it. */
object MainActivityScope : RegisterTreeKey() {
  @JvmField val CREATOR: Parcelable.Creator<MainActivityScope> =
    ContainerTreeKey.PathCreator.forSingleton(MainActivityScope)

  /** The checkout's screens sit right under this key, so its scope runs the checkout workflow. */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder =
    super.buildScope(parentScope).also {
      Components.componentInParent(parentScope, CheckoutWorkflowRunner.ParentComponent::class.java)
          .checkoutWorkflowRunner().registerServices(it)
    }
}
