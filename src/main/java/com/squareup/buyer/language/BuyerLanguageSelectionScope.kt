/*
 * Mortar scope for buyer language selection that can be parcelled as a path key. Building it takes
 * the workflow runner from the parent Dagger component and registers the runner's services on the
 * builder, so the bootstrap screen can find the runner in this scope.
 */
package com.squareup.buyer.language

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import shadow.mortar.MortarScope

object BuyerLanguageSelectionScope : InMainActivityScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    Components.componentInParent(parentScope, ParentComponent::class.java)
      .buyerLanguageSelectionWorkflowRunner()
      .registerServices(builder)
    return builder
  }

  interface ParentComponent {
    fun buyerLanguageSelectionWorkflowRunner(): BuyerLanguageSelectionWorkflowRunner
  }

  /**
   * Unparcelling always returns the singleton object.
   */
  @JvmField val CREATOR: Parcelable.Creator<BuyerLanguageSelectionScope> =
    object : ContainerTreeKey.PathCreator<BuyerLanguageSelectionScope>() {
      override fun doCreateFromParcel(source: Parcel) = BuyerLanguageSelectionScope
      override fun newArray(size: Int) = arrayOfNulls<BuyerLanguageSelectionScope>(size)
    }
}
