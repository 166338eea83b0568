/*
 * Defines a card screen for writing a message to a customer, with its injection component, a
 * Runner supplied by the hosting flow, and a presenter. The presenter keeps the draft in the
 * Runner and mirrors the shared coupon state onto the view. It enables the send button only while
 * the draft has non-blank text and no send is running. Sending checks the messaging permission,
 * creates a conversation, and then sends any chosen coupon into that conversation. It either
 * closes with the conversation or leaves an error on the errors bar. The screen parcels only its
 * customer path.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.api.items.Discount
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.crm.services.DialogueServiceHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.Shorter
import com.squareup.permissions.Permission
import com.squareup.protos.client.dialogue.Conversation
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.text.Formatter
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.coupon.AddCouponState
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import dagger.Subcomponent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** Writing a message to the customer, under the customer scope [crmPath]. */
@CardScreen @WithComponent(SendMessageScreen.Component::class)
class SendMessageScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_send_message_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component : ErrorsBarView.Component {
    fun inject(view: SendMessageView)
  }

  /**
   * The presenter reads the contact and the draft from the Runner and asks it to show the
   * add-coupon screen or close this one.
   */
  interface Runner {
    fun getContactForSendMessageScreen(): Contact

    /** The message typed so far, kept while the add-coupon screen is over this one. */
    var sendMessageScreenMessage: String?
    fun showAddCouponScreen()
    fun closeSendMessageScreen()
    /**
     * The one-argument close hands back the conversation created here; the no-argument close
     * reports none.
     */
    fun closeSendMessageScreen(conversation: Conversation)
  }

  /**
   * Sends the typed message to the customer as a new conversation, then the chosen coupon, if any,
   * into it; failures stay on the errors bar.
   */
  class Presenter @Inject constructor(
    private val addCouponState: AddCouponState,
    private val analytics: Analytics,
    private val runner: Runner,
    private val dialogue: DialogueServiceHelper,
    private val errorsBar: ErrorsBarPresenter,
    @Shorter private val moneyFormatter: Formatter<Money>,
    private val res: Res,
    private val features: Features,
    private val threadEnforcer: ThreadEnforcer,
    private val permissionChecker: DirectoryPermissionChecker,
    private val countryCodeProvider: MerchantCountryCodeProvider
  ) : ViewPresenter<SendMessageView>() {
    /**
     * Holds the coupon subscription and any send in flight. Both are cleared when the scope exits,
     * which also drops a send result that has not arrived yet.
     */
    private val disposables = CompositeDisposable()
    /**
     * True from the start of send() until its result arrives. While true, the send button is
     * disabled and further calls to send() return early.
     */
    private var sending = false

    /** The conversation a message went into while its coupon failed, or null. */
    private var sentConversation: Conversation? = null

    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      // Subscribed for the whole scope rather than for one view, so coupon choices made on the
      // add-coupon screen are received. showCoupon drops them while no view is attached, and
      // onLoad catches up.
      disposables.add(addCouponState.discount().subscribe { showCoupon(it.valueOrNull) })
    }

    override fun onExitScope() {
      disposables.clear()
      super.onExitScope()
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      // Restores the draft kept in the Runner, so the text survives the view being rebuilt, for
      // example after returning from the add-coupon screen.
      view.setMessage(runner.sendMessageScreenMessage)
      view.setAddCouponVisible(couponsAllowed())
      // Reads the current coupon directly, because updates that came in while no view was attached
      // were dropped by showCoupon.
      showCoupon(addCouponState.currentDiscount())
      updateActionBar()
    }

    /** Coupons go with messages where the seller's country and the feature allow them. */
    private fun couponsAllowed() = features.isEnabled(Features.Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE) &&
        countryCodeProvider.countryCode.hasPayments

    fun onMessageChanged(message: String) {
      // Every edit is stored in the Runner, and the button is re-evaluated so it enables as soon
      // as the draft has a non-blank character.
      runner.sendMessageScreenMessage = message
      updateActionBar()
    }

    fun onAddCouponClicked() = runner.showAddCouponScreen()

    fun onRemoveCouponClicked() = addCouponState.clear()

    /**
     * A null discount hides the coupon line. Otherwise the coupon string has its amount
     * placeholder filled by the short money formatter.
     */
    private fun showCoupon(discount: Discount?) {
      if (!hasView()) return
      view.showCoupon(discount?.let {
        res.phrase(R.string.crm_send_message_coupon).put("amount", moneyFormatter.format(Dineros.toMoneyOrNull(it.amount))).format()
      })
    }

    private fun updateActionBar() {
      if (!hasView()) return
      // The whole config is rebuilt on each call. The up button closes through close(), which
      // clears the coupon and errors. The send button is enabled only when no send is running and
      // the draft has a non-whitespace character, so a draft of three spaces keeps it disabled.
      view.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_send_message_title))
              .showUpButton { close() }
              .setPrimaryButtonText(res.getString(R.string.crm_send_message_send))
              .setPrimaryButtonEnabled(!sending && !runner.sendMessageScreenMessage.isNullOrBlank())
              .showPrimaryButton { onSendClicked() }
              .build()
      )
    }

    /** Sends once the employee may message customers. */
    fun onSendClicked() {
      // send() runs only once the permission checker grants CUSTOMER_MESSAGE_CREATE; otherwise
      // nothing is sent.
      permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_MESSAGE_CREATE) { send() }
    }

    /**
     * Clears the coupon and errors so they don't carry over to the next visit. It passes a
     * conversation only when a message went out but its coupon failed.
     */
    private fun close() {
      addCouponState.clear()
      errorsBar.clearErrors()
      val conversation = sentConversation
      if (conversation != null) {
        runner.closeSendMessageScreen(conversation)
      } else {
        runner.closeSendMessageScreen()
      }
    }

    private fun send() {
      // A missing draft is treated as empty, and surrounding whitespace is dropped from what is
      // sent.
      val message = runner.sendMessageScreenMessage?.trim().orEmpty()
      // A contact with no token ends the send silently, before the sending flag is set.
      val contactToken = runner.getContactForSendMessageScreen().contact_token ?: return
      // Stops a second send while one is running, and stops a whitespace-only draft even if the
      // button state is behind.
      if (sending || message.isEmpty()) return
      sending = true
      // Removes only this screen's earlier send error, leaving other entries on the bar.
      errorsBar.removeError(ERROR_TAG)
      updateActionBar()
      // Captured now, so coupon changes made while the request runs don't change what is sent.
      val coupon = addCouponState.currentDiscount()
      // The chain ends in a pair of conversation and a coupon-sent flag. If the conversation fails
      // the pair is (null, true). With no coupon it is (conversation, true). A coupon that is
      // accepted gives (conversation, true), and one that is refused gives (conversation, false).
      disposables.add(
          dialogue.createConversation(contactToken, message, UUID.randomUUID())
              .flatMap { result ->
                val conversation = (result as? SuccessOrFailure.HandleSuccess)?.response?.conversation
                // When the conversation is null the token is null too, so a failed conversation
                // never triggers a coupon call.
                val token = conversation?.token
                if (coupon == null || token == null) {
                  Single.just(conversation to true)
                } else {
                  dialogue.createCoupon(token, coupon, UUID.randomUUID())
                      .map { conversation to (it is SuccessOrFailure.HandleSuccess) }
                }
              }
              .subscribe { (conversation, couponSent) ->
                threadEnforcer.confine()
                // Reset on every outcome so the button can enable again.
                sending = false
                when {
                  // The draft is left in place here, so the seller can send again after a failed
                  // conversation.
                  conversation == null ->
                    errorsBar.addError(ERROR_TAG, res.getString(R.string.crm_send_message_failed))
                  !couponSent -> {
                    // The message went; only the coupon is left to send from the conversation.
                    runner.sendMessageScreenMessage = null
                    if (hasView()) view.setMessage(null)
                    errorsBar.addError(ERROR_TAG, res.getString(R.string.crm_send_message_coupon_failed))
                    // Kept so that closing refreshes the profile with the new conversation.
                    sentConversation = conversation
                  }
                  else -> {
                    // Logs the send, then clears the coupon and all bar errors before closing with
                    // the new conversation.
                    analytics.logAction(RegisterActionName.CRM_MESSAGE_SENT)
                    addCouponState.clear()
                    errorsBar.clearErrors()
                    runner.closeSendMessageScreen(conversation)
                  }
                }
                // Recomputes the button from the updated sending flag and draft.
                updateActionBar()
              }
      )
    }

    private companion object {
      /**
       * The tag under which this screen adds and removes its own errors, so entries from elsewhere
       * on the bar are left alone.
       */
      const val ERROR_TAG = "send_message"
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // Reads back the path that doWriteToParcel writes; if the parcel gives null, the !! throws.
      SendMessageScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
