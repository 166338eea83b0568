/*
 * Maps the select-payment-method screens and dialogs to their views. The primary and secondary
 * keys are bound to layouts whose coordinators both come from the same SelectMethodCoordinator
 * factory. Four dialog keys each get their own dialog factory. Only the primary screen carries a
 * hint: the keyboard stays hidden on phones, and a spot slides screens vertically. The builder is
 * bound as SelectPaymentMethodViewFactory in activity scope.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory
import com.squareup.container.spot.Spot
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Only the card-on-file dialog takes the money formatter, so it is built in a lambda; the other
 * dialogs pass their factory constructors directly.
 */
@ContributesBinding(ActivityScope::class, boundType = SelectPaymentMethodViewFactory::class)
internal class RealSelectPaymentMethodViewFactory @Inject constructor(
  selectMethodFactory: SelectMethodCoordinator.Factory,
  moneyFormatter: Formatter<Money>
) : SelectPaymentMethodViewFactory, AbstractPosViewBuilder(
    bindLayout(SelectMethodScreenKeys.PRIMARY, R.layout.payment_type_layout,
        hint = ScreenHint(
            phoneSoftInputMode = SoftInputMode.HIDDEN,
            spot = DismissAndShowSpot.INSTANCE
        ),
        coordinatorForScreens = selectMethodFactory::build
    ),
    bindLayout(SelectMethodScreenKeys.SECONDARY, R.layout.payment_type_more_layout,
        coordinatorForScreens = selectMethodFactory::build
    ),
    bindDialog(ConfirmChargeCardOnFileDialog.KEY) { screen ->
      ConfirmChargeCardOnFileDialogFactory(screen, moneyFormatter)
    },
    bindDialog(CancelSplitTenderTransactionDialog.KEY, ::CancelSplitTenderTransactionDialogFactory),
    bindDialog(ConfirmCollectCashDialog.KEY, ::ConfirmCollectCashDialogFactory),
    bindDialog(SplitTenderWarningDialog.KEY, ::SplitTenderWarningDialogFactory)
) {

  /** Slides the incoming view up from the bottom and the outgoing view back down. */
  private class DismissAndShowSpot private constructor() : Spot(true) {
    /**
     * The incoming view starts one full height below its resting place and slides up to zero; a
     * view 800 px tall starts 800 px down.
     */
    override fun forwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      set.play(
          ObjectAnimator.ofFloat(incomingView, View.TRANSLATION_Y, incomingView.height.toFloat(), 0f).apply {
            duration = durationForView(incomingView)
          }
      )
    }

    /**
     * The outgoing view moves from its resting place down by its own height, leaving the screen.
     */
    override fun forwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      set.play(
          ObjectAnimator.ofFloat(outgoingView, View.TRANSLATION_Y, 0f, outgoingView.height.toFloat()).apply {
            duration = durationForView(outgoingView)
          }
      )
    }

    /**
     * Backward transitions add no animators to the set.
     */
    override fun backwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
    }

    override fun backwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
    }

    /**
     * Uses the platform's short animation time from the view's resources, converted to a Long for
     * the animator.
     */
    fun durationForView(view: View): Long {
      return view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    companion object {
      val INSTANCE = DismissAndShowSpot()

      /**
       * Exposed as a static field because Android parceling looks up CREATOR by that name; it is
       * built around the single INSTANCE.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<DismissAndShowSpot> = Spot.forSpotSingleton(INSTANCE)
    }
  }
}
