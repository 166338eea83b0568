/*
 * Renders the checkout-complete screen as a stateless workflow, so props alone pick which buttons
 * show and what they say. Each render draws the merchant image child, keeps an auto-close timer
 * running and builds a buyer action bar with a language chip and an optional click-anywhere
 * handler. A tap handler logs an analytics tap where it has one, then sends an action through the
 * render context's action sink. Each action only sets an output for the parent and changes no
 * state. The screen is wrapped as a legacy screen in a main-and-modal map.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.core.complete.CheckoutCompleteScreen.BuyerLanguageState
import com.squareup.checkoutflow.core.complete.CheckoutCompleteScreen.ClickAnywhereState
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleFormatter
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the CheckoutCompleteWorkflow for the activity scope, so injecting that
 * interface yields this workflow.
 */
@ContributesBinding(ActivityScope::class, boundType = CheckoutCompleteWorkflow::class)
class RealCheckoutCompleteWorkflow @Inject constructor(
  private val merchantImageWorkflow: MerchantImageWorkflow,
  private val analytics: Analytics
) : StatelessWorkflow<CheckoutCompleteProps, CheckoutCompleteOutput, Map<MainAndModal, Screen<*, *>>>(),
  CheckoutCompleteWorkflow {
  // region Actions
  private fun buyerLanguageClicked(): WorkflowAction<CheckoutCompleteProps, Nothing, CheckoutCompleteOutput> =
    action { setOutput(CheckoutCompleteOutput.BuyerLanguageClicked) }
  /**
   * Both the view-customer and add-customer buttons send this same output, so the parent cannot
   * tell from the output which label was tapped.
   */
  private fun updateCustomerClicked(): WorkflowAction<CheckoutCompleteProps, Nothing, CheckoutCompleteOutput> =
    action { setOutput(CheckoutCompleteOutput.UpdateCustomerClicked) }
  /**
   * This is only reachable through the save-card glyph, which exists only when showAddCardButton
   * is true.
   */
  private fun addCardClicked(): WorkflowAction<CheckoutCompleteProps, Nothing, CheckoutCompleteOutput> =
    action { setOutput(CheckoutCompleteOutput.AddCardClicked) }
  /**
   * Both the up button and click-anywhere use it.
   */
  fun exitedManually(): WorkflowAction<CheckoutCompleteProps, Nothing, CheckoutCompleteOutput> =
    action { setOutput(CheckoutCompleteOutput.Exited.ExitedManually) }
  /**
   * Only the auto-close timer sends this, so ExitedAutomatically always means the countdown ran
   * out rather than a buyer tap.
   */
  private fun exitedAutomatically(): WorkflowAction<CheckoutCompleteProps, Nothing, CheckoutCompleteOutput> =
    action { setOutput(CheckoutCompleteOutput.Exited.ExitedAutomatically) }
  // endregion

  companion object {
    /**
     * The key must stay the same on every render; a different key would make the runtime drop the
     * old timer and start the countdown again.
     */
    const val AUTOCLOSE_WORKER = "autoclose worker"
    /**
     * 120 seconds converts to 120000 ms; this is used only when props give no timeout.
     */
    val AUTOCLOSE_MS = TimeUnit.SECONDS.toMillis(120)
  }

  /**
   * Rendering the child and declaring the worker come before the screen is built, because the
   * screen needs the child's merchant image and its tap handlers close over the same context.
   */
  override fun render(
    props: CheckoutCompleteProps,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // region Render merchant image
    val merchantImage: WorkflowMerchantImage =
      context.renderChild(merchantImageWorkflow.asWorkflow1())
    // endregion

    // region Render workers
    val autoCompleteTimeout = props.autoCompleteTimeout ?: AUTOCLOSE_MS
    // A null autoCompleteTimeout falls back to AUTOCLOSE_MS. For example, null gives a 120000 ms
    // timer, while 5000 gives five seconds.
    val autoClose = Worker.timer(autoCompleteTimeout)
    // The fixed key lets the runtime match this worker across re-renders, so each render keeps the
    // running timer instead of starting a new countdown. When the timer fires, the workflow emits
    // ExitedAutomatically with no tap logged.
    context.runningWorker(
        autoClose, key = AUTOCLOSE_WORKER
    ) { exitedAutomatically() }
    // endregion

    // region Render screen
    val screen = CheckoutCompleteScreen(
        BuyerNohoActionBarRendering(
            presetActionBarTitle = props.actionBarData.actionBarTitle,
            presetActionBarSubtitle = props.actionBarData.actionBarSubtitle,
            presetBuyerShortName = props.actionBarData.displayName,
            leftUpButton = BuyerNohoActionBarLeftUpButton.Showing(
                ResourceString(
                    if (props.isPaymentComplete) {
                      // A completed payment labels the up button as a new sale; either label still
                      // logs RECEIPT_COMPLETE_NEW_SALE and exits manually.
                      R.string.new_sale
                    } else {
                      // An incomplete payment shows a continue label instead.
                      R.string.continue_label
                    }
                ),
                onTapped = {
                  analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_NEW_SALE)
                  context.actionSink.send(exitedManually())
                }
            ),
            leftGlyphButton = getLeftGlyphButton(props.showAddCardButton, context),
            rightUpButton = getRightUpButton(
                props.showCustomerButton, props.hasCustomerForPayment, context
            )
        ),
        props.glyphData,
        merchantImage,
        getBuyerLanguageState(props.buyerLocale, context),
        getClickAnywhereState(props.canClickAnywhereToContinue, context),
    )
    // endregion

    return screen.asLegacyScreen().toMainAndModal()
  }

  // region State render helper
  private fun getBuyerLanguageState(
    buyerLocale: Locale,
    context: RenderContext
  ) = BuyerLanguageState(buttonText = FixedText(
      LocaleFormatter(buyerLocale).displayLanguage()
  ), onBuyerLanguageSelected = {
    analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_LANGUAGE_SELECTION)
    context.actionSink.send(buyerLanguageClicked())
  }
  )

  /**
   * There are three outcomes: hidden, view customer when a customer is already attached, or add
   * customer otherwise. Each visible variant logs its own tap name.
   */
  private fun getRightUpButton(
    showCustomerButton: Boolean,
    hasCustomer: Boolean,
    context: RenderContext
  ) = if (!showCustomerButton) {
    // showCustomerButton is checked first, so hasCustomer has no effect while the button is off.
    BuyerNohoActionBarRightUpButton.Hidden
  } else if (hasCustomer) {
    BuyerNohoActionBarRightUpButton.Showing(
        text = ResourceString(R.string.checkout_complete_view_customer),
        onTapped = {
          analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_VIEW_CUSTOMER)
          context.actionSink.send(updateCustomerClicked())
        }
    )
  } else {
    BuyerNohoActionBarRightUpButton.Showing(
        text = ResourceString(R.string.checkout_complete_add_customer),
        onTapped = {
          analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_ADD_CUSTOMER)
          context.actionSink.send(updateCustomerClicked())
        }
    )
  }

  /**
   * Shows the save-card glyph only when props ask for it; otherwise the slot is hidden.
   */
  private fun getLeftGlyphButton(
    showAddCardButton: Boolean,
    context: RenderContext
  ) = if (showAddCardButton) {
    BuyerNohoActionBarLeftGlyphButton.Showing(
        glyph = GlyphTypeface.Glyph.SAVE_CARD,
        onTapped = {
          analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_ADD_CARD)
          context.actionSink.send(addCardClicked())
        }
    )
  } else {
    BuyerNohoActionBarLeftGlyphButton.Hidden
  }

  /**
   * Click-anywhere logs no analytics tap, unlike the up button, though both end in the same
   * output.
   */
  private fun getClickAnywhereState(
    canClickAnywhereToContinue: Boolean,
    context: RenderContext
  ) = if (canClickAnywhereToContinue) {
    ClickAnywhereState.Enabled {
      // This sends ExitedManually, the same output as the up button, so the parent handles both
      // exits alike.
      context.actionSink.send(exitedManually())
    }
  } else {
    ClickAnywhereState.Disabled
  }
  // endregion
}
