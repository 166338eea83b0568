/*
 * Checks which result starting a card-not-present payment gives, as set by the account's
 * card-processing eligibility and the offline flag, and that only the successful case clears the
 * tender being edited and records manual entry. The fields `offline`, `editing`, `cleared` and
 * `tracker` are shared between the test body and the stubs that `workflow` builds. Changing
 * `offline` between calls therefore changes what the next workflow instance reads. Collaborators
 * this path never touches come from `unused`, which allocates them without running any
 * constructor.
 */
package com.squareup.ui.seller

import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.TenderInEdit
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.CardSellerWorkflow.Result
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import shadow.com.squareup.Card

/** Where keying in a card sends the seller: the account's card processing and the connection decide. */
class RealCardSellerWorkflowTest {
  /**
   * Read by the offline monitor stub on every `isInOfflineMode` call, so the test can change it
   * between workflow instances.
   */
  private var offline = false
  private var editing = true
  /**
   * Counts `clearBaseTender` calls; the same stub answer also sets `editing` to false.
   */
  private var cleared = 0
  private val tracker = SwipeInputTypeTracker()

  @Test fun keyedCardsNeedCardProcessingAndAConnectionAndGiveUpTheTenderBeingSetUp() {
    // `offline` is still false here, so the ineligible account alone produces
    // `PayCardCnpDisabled`.
    assertEquals(Result.PayCardCnpDisabled, workflow(eligible = false).startCardNotPresent())
    offline = true
    // Eligible but offline gives `PayCardSwipeOnly`, and the checks after it show that neither the
    // tender nor the tracker is touched on this path.
    assertEquals(Result.PayCardSwipeOnly, workflow(eligible = true).startCardNotPresent())
    assertEquals(0, cleared)
    assertNull(tracker.lastInputType)

    offline = false
    // Eligible and online: the tender is cleared exactly once and the tracker records `MANUAL`
    // input.
    assertEquals(Result.PayCreditCard, workflow(eligible = true).startCardNotPresent())
    assertEquals(1, cleared)
    assertEquals(Card.InputType.MANUAL, tracker.lastInputType)
  }

  private fun workflow(eligible: Boolean): RealCardSellerWorkflow {
    val status = AccountStatusResponse.Builder()
        .features(FlagsAndPermissions.Builder().eligible_for_square_card_processing(eligible).build())
        .build()
    // The status lambda hands back the response built just above, so the eligibility flag passed
    // in reaches the workflow through these settings.
    val settings = AccountStatusSettings(null, { status }, { Locale.US }, stub<Features>(), null, null)
    val offlineMonitor = stub<OfflineModeMonitor> { name -> if (name == "isInOfflineMode") offline else null }
    val tenderInEdit = stub<TenderInEdit> { name ->
      when (name) {
        "isEditingTender" -> editing
        "clearBaseTender" -> { cleared++; editing = false; null }
        else -> null
      }
    }
    return RealCardSellerWorkflow(unused(), unused(), unused(), unused(), settings, unused(), offlineMonitor,
        tenderInEdit, tracker, unused(), stub(), unused(), stub())
  }

  /**
   * A JDK proxy may not return null for a primitive return type, so a null answer from a boolean
   * method becomes false; every other method gets whatever `answer` returns for its name.
   */
  private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      answer(method.name) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

  /** A service the workflow is handed and doesn't use: a bare instance of its class. */
  private inline fun <reified T> unused(): T {
    // Reads the `Unsafe` singleton through reflection; `allocateInstance` creates an object
    // without calling a constructor, so all of its fields keep their default values.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return T::class.java.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java))
  }
}
