/*
 * A Mortar path key for the buyer flow whose identity is its ContactlessPinRequest: equals,
 * hashCode, the scope name and the parcel form all come from it. Building the scope adds the
 * workflow runner's services from the parent component. Registering it adds the scope runner from
 * the scope's own component.
 */
package com.squareup.ui.buyer

import android.os.Parcel
import com.squareup.cardreader.CardInfo
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.main.InMainActivityScope
import shadow.com.squareup.Card
import shadow.mortar.MortarScope

/**
 * The scope of the buyer flow, under the main activity's scope. It holds the PIN a tapped card
 * asked for before the flow started ([pinRequest]), and registers the [BuyerScopeRunner].
 */
@WithComponent(BuyerScopeComponent::class)
class BuyerScope private constructor(
  @JvmField val pinRequest: ContactlessPinRequest
) : InMainActivityScope(), InBuyerFlow, RegistersInScope {

  /** The buyer flow's screens run under this scope, so it runs the buyer flow's workflow. */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder =
    super.buildScope(parentScope).also {
      Components.componentInParent(parentScope, BuyerFlowWorkflowRunner.ParentComponent::class.java)
          .buyerScopeWorkflowRunner().registerServices(it)
    }

  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, BuyerScopeComponent::class.java).scopeRunner())
  }

  /**
   * A scope that asked for a PIN gets a name ending in -pin, so its name differs from the plain
   * one.
   */
  override fun getName(): String =
    if (pinRequest.pinRequested) "${super.getName()}-pin" else super.getName()

  override fun equals(other: Any?) = other is BuyerScope && other.pinRequest == pinRequest

  override fun hashCode() = pinRequest.hashCode()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    // Writes three flags as 1 or 0, then the card's brand name, last4 and name, each null without
    // a card. CREATOR reads them back in this same order.
    dest.writeInt(if (pinRequest.pinRequested) 1 else 0)
    dest.writeInt(if (pinRequest.canSkip) 1 else 0)
    dest.writeInt(if (pinRequest.isFinal) 1 else 0)
    val card = pinRequest.cardInfo
    dest.writeString(card?.brand?.name)
    dest.writeString(card?.last4)
    dest.writeString(card?.name)
  }

  companion object {
    @JvmStatic fun create() = BuyerScope(ContactlessPinRequest.NONE)

    @JvmStatic fun fromContactlessPin(pinRequest: ContactlessPinRequest) = BuyerScope(pinRequest)

    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      val pinRequested = parcel.readInt() == 1
      val canSkip = parcel.readInt() == 1
      val isFinal = parcel.readInt() == 1
      val brand = parcel.readString()
      val last4 = parcel.readString()
      val name = parcel.readString()
      // No brand means no card, so a null brand restores a null cardInfo, and a null last4 becomes
      // empty. The last three arguments are null after a restore.
      val cardInfo = brand?.let { CardInfo(Card.Brand.valueOf(it), last4.orEmpty(), name, null, null, null) }
      BuyerScope(ContactlessPinRequest(pinRequested, cardInfo, canSkip, isFinal))
    }
  }
}
