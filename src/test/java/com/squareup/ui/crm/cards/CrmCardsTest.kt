/*
 * Runs two customer-card jobs against real flows and presenters, with reflective fakes for the
 * server helpers. The shared Flow starts on a CrmScope and records in screens every destination it
 * is sent to, completing each traversal at once, so after any call the last entry is the screen on
 * top. The merge test feeds the chosen second customer through a relay that stands in for the
 * choose-customer results. It lets the merging presenter run its request on a trampoline
 * scheduler, so the request finishes inside scope entry. The message test flips one flag to turn
 * the dialogue fake from answering to refusing.
 */
package com.squareup.ui.crm.cards

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.api.items.Discount
import com.squareup.container.CalculatedKey
import com.squareup.crm.services.DialogueServiceHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.permissions.Permission
import com.squareup.protos.client.dialogue.Conversation
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.crm.ChooseCustomerFlow
import com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey.CUSTOMERS_APPLET_MERGE_TWO
import com.squareup.ui.crm.coupon.AddCouponState
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.crm.flow.MergeCustomersFlow
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Traversal
import shadow.mortar.MortarScope
import shadow.mortar.Presenter

/**
 * Customer card jobs: merging two customers on the server, and a message to the customer with the
 * coupon chosen for it.
 */
@RunWith(RobolectricTestRunner::class)
class CrmCardsTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * Every thread check passes, since the test drives everything from one thread.
   */
  private val onMain = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  /**
   * The top key of each traversal's destination, or null for an empty history; the last entry is
   * the current screen.
   */
  private val screens = mutableListOf<Any?>()
  private val first = Contact.Builder().contact_token("c-1").display_name("Ann").build()
  private val second = Contact.Builder().contact_token("c-2").display_name("Bo").build()
  /**
   * The result of newViewCustomerCardScreen is cast to InCrmScope only to reach its crmPath, the
   * CrmScope key that the history starts with and that the merge is expected to return to.
   */
  private val crmPath = (CrmScope.newViewCustomerCardScreen(object : RegisterTreeKey() {},
      CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET, null, first, null, null, false, null) as InCrmScope)
      .crmPath as CrmScope

  /**
   * The traversal hook replaces a CalculatedKey on top with the history and direction that the key
   * calculates from the origin; any other destination passes through unchanged.
   */
  private val flow = Flow(History.emptyBuilder().push(crmPath).build()) { traversal ->
    (traversal.destination.top<Any>() as? CalculatedKey)?.calculate(traversal.origin)
        ?.let { Traversal(traversal.origin, it.history, it.direction) } ?: traversal
  }.apply {
    setDispatcher { traversal, callback ->
      screens += if (traversal.destination.isEmpty) null else traversal.destination.top<Any>()
      // Completing at once keeps every traversal synchronous, so the screen a call leads to is
      // already recorded when the call returns.
      callback.onTraversalCompleted()
    }
  }
  @Test fun theChosenCustomerIsReviewedThenMergedIntoTheFirstOnTheServer() {
    // A relay standing in for the choose-customer results, so the test decides when a customer is
    // chosen.
    val chosen = PublishRelay.create<ChooseCustomerFlow.Result>()
    val merge = MergeCustomersFlow(flow, object : ChooseCustomerFlow() {
      override val results: Observable<Result> get() = chosen
    })
    val merged = mutableListOf<ContactSet>()
    // Any service call other than manualMergeContacts fails the check with the method's name; the
    // ContactSet of the merge request is kept for the assertions.
    val rolodex = fake<RolodexServiceHelper> { name, args ->
      check(name == "manualMergeContacts") { name }
      merged += args[0] as ContactSet
      Single.just(SuccessOrFailure.HandleSuccess(ManualMergeContactsResponse.Builder().build()))
    }

    merge.showFirstScreen(crmPath, first)
    chosen.accept(ChooseCustomerFlow.Result.ContactChosen(CUSTOMERS_APPLET_MERGE_TWO, second, false,
        { it.pop(1) }, { it }, crmPath))
    // Choosing the second customer leads to the review screen, with the card's customer first and
    // the chosen one second.
    assertEquals(ReviewCustomerForMergingScreen::class.java, screens.last()!!.javaClass)
    assertEquals(listOf(first, second), merge.contactsToMerge())

    merge.mergeContacts()
    assertEquals(MergingCustomersScreen::class.java, screens.last()!!.javaClass)
    // The request starts when the presenter enters its scope; the trampoline scheduler runs it on
    // the calling thread, so the merge is done when this call returns.
    enterScope(MergingCustomersPresenter(merge, res, rolodex, Schedulers.trampoline(), onMain))

    // Exactly one merge request is made, and it lists the tokens in the order first, then second.
    assertEquals(listOf("c-1", "c-2"), merged.single().contact_tokens_included)
    // Afterwards the flow is back on the customer card and the merge state is cleared, with no
    // first contact and nothing left to merge.
    assertEquals(crmPath, screens.last())
    assertNull(merge.firstContact)
    assertEquals(emptyList<Contact>(), merge.contactsToMerge())
  }

  @Test fun aMessageGoesAsANewConversationThenItsCouponAndARefusalStaysWithTheError() {
    val sent = mutableListOf<Any>()
    var refuse = false
    // Logs the method name and its first two arguments for every call. With refuse set, every call
    // fails with a network error; otherwise createConversation answers with conversation conv-1
    // and any other call answers with an empty coupon response.
    val dialogue = fake<DialogueServiceHelper> { name, args ->
      sent.addAll(listOf(name, args[0]!!, args[1]!!))
      if (refuse) {
        Single.just(SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError))
      } else if (name == "createConversation") {
        Single.just(SuccessOrFailure.HandleSuccess(CreateConversationResponse.Builder()
            .conversation(Conversation.Builder().token("conv-1").build()).build()))
      } else {
        Single.just(SuccessOrFailure.HandleSuccess(CreateCouponResponse.Builder().build()))
      }
    }
    val closedWith = mutableListOf<Conversation?>()
    // closeSendMessageScreen records null when the screen closes without a conversation and
    // records the conversation otherwise, so closedWith shows how the screen was closed.
    val runner = object : SendMessageScreen.Runner {
      override fun getContactForSendMessageScreen() = first
      override var sendMessageScreenMessage: String? = null
      override fun showAddCouponScreen() = Unit
      override fun closeSendMessageScreen() { closedWith += null }
      override fun closeSendMessageScreen(conversation: Conversation) { closedWith += conversation }
    }
    val logged = mutableListOf<Any>()
    val coupons = AddCouponState()
    val errors = ErrorsBarPresenter()
    // Features answer true to every call; the permission checker asserts that the message-create
    // permission is asked for, then runs the granted block at once.
    val presenter = SendMessageScreen.Presenter(coupons,
        fake<Analytics> { _, args -> logged.add(args[0]!!); null }, runner, dialogue, errors,
        fake<Formatter<Money>> { _, _ -> "" }, res, fake<Features> { _, _ -> true },
        onMain, fake<DirectoryPermissionChecker> { _, args ->
          assertEquals(Permission.CUSTOMER_MESSAGE_CREATE, args[0])
          @Suppress("UNCHECKED_CAST") (args[1] as () -> Unit)()
        },
        object : MerchantCountryCodeProvider {
          override val countryCode = CountryCode.US
        })
    val discount = Discount.Builder().name("Coupon").build()
    // A discount is already chosen, so sending must also create a coupon.
    coupons.setDiscount(discount)

    // The surrounding spaces are expected to be trimmed before the message is sent.
    runner.sendMessageScreenMessage = "  Thanks for visiting!  "
    presenter.onSendClicked()

    // The conversation is created first, with the customer's token and the trimmed text; the
    // coupon then goes to conv-1, the token the server gave the conversation, with the chosen
    // discount.
    assertEquals(listOf<Any>("createConversation", "c-1", "Thanks for visiting!",
        "createCoupon", "conv-1", discount), sent)
    // A success closes the screen once with the new conversation, logs one sent event and clears
    // the chosen discount.
    assertEquals("conv-1", closedWith.single()!!.token)
    assertEquals(listOf<Any>(RegisterActionName.CRM_MESSAGE_SENT), logged)
    assertNull(coupons.currentDiscount())

    // A refused request leaves the screen open, since only one close is still recorded, and keeps
    // the typed message as it was.
    refuse = true
    sent.clear()
    runner.sendMessageScreenMessage = "Again"
    presenter.onSendClicked()
    assertEquals("createConversation", sent.first())
    assertEquals(1, closedWith.size)
    assertEquals("Again", runner.sendMessageScreenMessage)
  }

  /**
   * onEnterScope is called through reflection with a fresh root scope, which starts the
   * presenter's work without attaching a view.
   */
  private fun enterScope(presenter: Presenter<*>) {
    Presenter::class.java.getDeclaredMethod("onEnterScope", MortarScope::class.java)
        .apply { isAccessible = true }
        .invoke(presenter, MortarScope.buildRootScope().build("root"))
  }

  /**
   * Proxies the interface T and sends every method call to answer with the method's name; args is
   * null for methods without parameters, so it becomes an empty array that answers can index into.
   */
  private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
      answer(m.name, args ?: emptyArray())
    } as T
}
