/*
 * Singleton Mortar scope key. When its scope is built, it gets the workflow runner from the parent
 * scope's ParentComponent and lets the runner register its services on the builder made by the
 * superclass. CREATOR restores the same singleton from a parcel.
 */
package com.squareup.redeemrewards.addeligible

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import shadow.mortar.MortarScope

/**
 * Mortar scope for the AddEligibleItemForCoupon workflow runner.
 */
object AddEligibleItemForCouponScope : InMainActivityScope() {

  interface ParentComponent {
    fun addEligibleItemForCouponWorkflowRunner(): AddEligibleItemForCouponWorkflowRunner
  }

  /**
   * The runner is fetched before super.buildScope, so the parent scope must already provide
   * ParentComponent.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java)
        .addEligibleItemForCouponWorkflowRunner()
    return super.buildScope(parentScope).also { builder ->
      runner.registerServices(builder)
    }
  }

  @JvmField val CREATOR: Parcelable.Creator<AddEligibleItemForCouponScope> =
    ContainerTreeKey.PathCreator.forSingleton(AddEligibleItemForCouponScope)
}
