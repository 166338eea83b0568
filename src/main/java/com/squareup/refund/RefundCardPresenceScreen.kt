/*
 * Asks for the card to be presented, as a card screen over its parent key. It inflates
 * refund_card_presence_view and gets its coordinator from the RefundCardPresenceCoordinator parent
 * component, found through that view.
 */
package com.squareup.refund

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** Asks for the card of the refund's tender to be presented on a reader. */
@CardScreen
class RefundCardPresenceScreen(private val parentKey: RegisterTreeKey) :
  RegisterTreeKey(), LayoutScreen, CoordinatorProvider {
  /**
   * Leaving this screen returns to the key it was shown over.
   */
  override fun getParentKey(): Any = parentKey

  override fun screenLayout(): Int = R.layout.refund_card_presence_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, RefundCardPresenceCoordinator.ParentComponent::class.java)
        .refundCardPresenceCoordinator()
}
