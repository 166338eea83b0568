/*
 * Tests AddCustomerToSaleRunner against reflective proxies that answer by method name. The held
 * customer lives in a field that the HoldsCustomer fake reads and writes. The Flow replaces a
 * CalculatedKey destination with the history calculated from the origin, and its dispatcher
 * records each top key in order, so tests check the concrete screens shown. Each test builds a
 * runner with canned directory, deletion, loyalty and queue answers, drives it from
 * onCustomerChosen, and checks the recorded screens, the held customer and the runner's streams.
 */
package com.squareup.ui.crm.flow

import com.squareup.container.CalculatedKey
import com.squareup.crm.RolodexRecentContactLoader
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.loyalty.LoyaltyAnalytics
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltyStatusResponse
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.Note
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.crm.cards.ViewNoteScreen
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState
import com.squareup.ui.crm.v2.FailedContactDeletionScreen
import com.squareup.ui.crm.v2.ViewCustomerCardScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Traversal

/**
 * Adding a customer to the sale: the chosen customer's profile loads from the directory, opens as
 * a card, and puts the customer on the sale; a directory failure leaves the profile in error.
 * Deleting the customer drops them from the sale, or says it failed.
 */
@RunWith(RobolectricTestRunner::class)
class AddCustomerToSaleRunnerTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val ann = Contact.Builder().contact_token("c-1").display_name("Ann").build()
  /**
   * Same token as ann, plus one note. This lets tests tell the directory copy apart from the
   * contact chosen.
   */
  private val annInDirectory = ann.newBuilder().note(listOf(Note.Builder().note_token("n-1").body("VIP").build())).build()
  private var heldCustomer: Contact? = null
  /**
   * setCustomer stores the contact, while hasCustomer and getCustomerId read it back. The field
   * outlives any single runner within a test.
   */
  private val holdsCustomer = fake<HoldsCustomer> { name, args ->
    when (name) {
      "setCustomer" -> { heldCustomer = args[0] as Contact?; null }
      "hasCustomer" -> heldCustomer != null
      "getCustomerId" -> heldCustomer?.contact_token
      else -> null
    }
  }
  /**
   * The starting screen, and the screen the flow returns to once a customer is added or deleted.
   */
  private val parent = object : RegisterTreeKey() {}
  /**
   * The CrmScope path of a view-customer card in the add-to-sale type. Giving it to the runner
   * keeps the runner's screens under that path.
   */
  private val crmPath = (CrmScope.newViewCustomerCardScreen(parent,
      CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION, holdsCustomer, null, null, null, false, null)
      as ViewCustomerCardScreen).crmPath as CrmScope
  private val screens = mutableListOf<Any?>()
  /**
   * A CalculatedKey on top is calculated against the origin and replaced by its history and
   * direction. Any other traversal passes unchanged.
   */
  private val flow = Flow(History.emptyBuilder().push(parent).build()) { traversal ->
    (traversal.destination.top<Any>() as? CalculatedKey)?.calculate(traversal.origin)
        ?.let { Traversal(traversal.origin, it.history, it.direction) } ?: traversal
  }.apply {
    // Records the top key of each destination, or null for an empty history, and completes at
    // once.
    setDispatcher { traversal, callback ->
      screens += if (traversal.destination.isEmpty) null else traversal.destination.top<Any>()
      callback.onTraversalCompleted()
    }
  }
  /**
   * Every contact the runner passes to addContact, in order.
   */
  private val recent = mutableListOf<Contact>()

  /**
   * The runner gets only the collaborators these tests need. deletion!! fails only if
   * deleteContact is called with no answer given.
   */
  private fun runner(
    directory: SuccessOrFailure<GetContactResponse>,
    deletion: SuccessOrFailure<DeleteContactResponse>? = null,
    loyalty: LoyaltyServiceHelper? = null,
    queue: RetrofitQueue? = null
  ): AddCustomerToSaleRunner {
    val rolodex = fake<RolodexServiceHelper> { name, _ ->
      when (name) {
        "getContact" -> Single.just(directory)
        "deleteContact" -> Single.just(deletion!!)
        else -> null
      }
    }
    // The constructor takes its arguments by position, and most of them are null. The
    // LoyaltySettings fake answers every call with whether a loyalty helper was given.
    val runner = AddCustomerToSaleRunner(null,
        fake<RolodexRecentContactLoader> { name, args -> if (name == "addContact") recent += args[0] as Contact; null },
        rolodex, loyalty, null, fake { _, _ -> false }, fake { _, _ -> null }, flow, res, null, queue, null,
        null, null, null, null, fake<MaybeX2SellerScreenRunner> { _, _ -> false }, null, null, null,
        null, null, null, null, null, null, null, null,
        fake<LoyaltySettings> { _, _ -> loyalty != null }, null, null, null, null, null)
    // Both are set after construction, before any test call.
    runner.crmPath = crmPath
    runner.holdsCustomer = holdsCustomer
    return runner
  }

  @Test fun theChosenCustomerIsLoadedShownAndPutOnTheSale() {
    val runner = runner(SuccessOrFailure.HandleSuccess(GetContactResponse(contact = annInDirectory)))

    // Choosing a customer fetches them from the directory and shows their card.
    runner.onCustomerChosen(ann)

    assertTrue(screens.last() is ViewCustomerCardScreen)
    assertEquals(annInDirectory, runner.contactForViewCustomerScreen().blockingFirst())
    assertEquals(ContactLoadingState.VALID, runner.contactLoadingState().blockingFirst())
    assertEquals("Ann", runner.title().blockingFirst())
    // Choosing alone does not put the customer on the sale.
    assertTrue(runner.isCustomerAddedToSale("c-1").not())

    // A note opens on its own screen, and closing it returns to the card.
    runner.showViewNoteScreen(annInDirectory.note[0])
    assertTrue(screens.last() is ViewNoteScreen)
    assertEquals("VIP", runner.noteForViewNoteScreen.body)
    runner.closeViewNoteScreen()
    assertTrue(screens.last() is ViewCustomerCardScreen)

    // Adding holds the directory copy and records it as recent, then returns to the parent.
    runner.addThisCustomerToSale()
    assertEquals(annInDirectory, heldCustomer)
    assertEquals(listOf(annInDirectory), recent)
    assertTrue(runner.isCustomerAddedToSale("c-1"))
    assertEquals(parent, screens.last())
  }

  @Test fun aDirectoryFailureLeavesTheProfileInError() {
    val runner = runner(SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError))

    // On a failed fetch, the card keeps showing the contact as chosen.
    runner.onCustomerChosen(ann)

    assertEquals(ContactLoadingState.ERROR, runner.contactLoadingState().blockingFirst())
    assertEquals(ann, runner.contactForViewCustomerScreen().blockingFirst())
  }

  @Test fun deletingTheCustomerDropsThemFromTheSaleOrSaysItFailed() {
    val found = SuccessOrFailure.HandleSuccess(GetContactResponse(contact = annInDirectory))
    // This runner's deletion succeeds. Adding Ann first puts her on the sale, so her deletion can
    // be seen to clear the held customer.
    val deleted = runner(found, SuccessOrFailure.HandleSuccess(DeleteContactResponse()))
    deleted.onCustomerChosen(ann)
    deleted.addThisCustomerToSale()
    deleted.onCustomerChosen(ann)
    deleted.showDeleteSingleCustomerScreen()

    deleted.deleteSingleCustomer()
    assertEquals(null, heldCustomer)
    assertEquals(parent, screens.last())

    // A second runner whose deletion fails. It shares the same flow, so the last screen recorded
    // is its failure screen.
    val failed = runner(found, SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError))
    failed.onCustomerChosen(ann)
    failed.deleteSingleCustomer()
    assertTrue(screens.last() is FailedContactDeletionScreen)
  }

  @Test fun confirmingSendLoyaltyStatusQueuesItForTheShownCustomerAndCloses() {
    // Every loyalty lookup answers HasLoyalty with a phone token built from the contact token, so
    // c-1 gives phone-of-c-1.
    val loyalty = object : LoyaltyServiceHelper(fake { _, _ -> null }, Schedulers.trampoline(),
        fake { _, _ -> null }, LoyaltyAnalytics(fake { _, _ -> null })) {
      override fun getLoyaltyStatusForContact(contact: Contact) = Single.just<LoyaltyStatusResponse>(
          LoyaltyStatusResponse.GotStatus.HasLoyalty(emptyList(), 5, "phone-of-${contact.contact_token}",
              GetLoyaltyStatusForContactResponse.Builder().build()))
    }
    val queued = mutableListOf<Any?>()
    val runner = runner(SuccessOrFailure.HandleSuccess(GetContactResponse(contact = annInDirectory)),
        loyalty = loyalty, queue = fake { name, args -> if (name == "add") queued += args[0]; null })
    runner.onCustomerChosen(ann)
    runner.showConfirmSendLoyaltyStatusDialog()
    assertTrue(screens.last() is ConfirmSendLoyaltyStatusDialogScreen)

    // Sending queues one SendBuyerLoyaltyStatusTask for the shown customer's phone token and goes
    // back to the card.
    runner.sendLoyaltyStatus()

    assertEquals("phone-of-c-1", (queued.single() as SendBuyerLoyaltyStatusTask).request.phone_number_token)
    assertTrue(screens.last() is ViewCustomerCardScreen)
  }

  /**
   * Hands each call's method name and arguments to answer. A method with no arguments gets an
   * empty array instead of null.
   */
  private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
      answer(m.name, args ?: emptyArray())
    } as T
}
