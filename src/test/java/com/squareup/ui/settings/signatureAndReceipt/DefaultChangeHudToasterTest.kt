/*
 * Checks when `DefaultChangeHudToaster` shows a HUD and how often. Its `HudToaster` proxy records
 * the second and third arguments of each `toastLongHud` call as "a|b" in `toasts`. The
 * skip-receipt setting is always false, and the paper-signature setting reads
 * `signOnPrintedReceipt`. The tests call `prepare`, `toastIfAvailable` and `clear` in sequence to
 * show that a prepared toast is shown at most once and that `clear` discards a pending one.
 */
package com.squareup.ui.settings.signatureAndReceipt

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.CompletedPayment
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Res
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The change is shown in a HUD only when no receipt screen will show it. */
@RunWith(RobolectricTestRunner::class)
class DefaultChangeHudToasterTest {
  private val toasts = mutableListOf<String>()
  private var signOnPrintedReceipt = false

  private val toaster = DefaultChangeHudToaster(
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HudToaster::class.java)) { _, m, args ->
        if (m.name == "toastLongHud") toasts += "${args[1]}|${args[2]}"
        // Every call on the proxy answers true, whatever the method.
        true
      } as HudToaster,
      Res.RealRes(RuntimeEnvironment.getApplication().resources),
      MoneyFormatter({ Locale.US }, MoneyLocaleFormatter(), MoneyLocaleFormatter.Mode.DEFAULT),
      object : SkipReceiptScreenSettings {
        override fun skipReceiptScreenForFastCheckout() = false
      },
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaperSignatureSettings::class.java)) { _, m, _ ->
        if (m.name == "isSignOnPrintedReceiptEnabled") signOnPrintedReceipt else null
      } as PaperSignatureSettings
  )

  @Test fun changeIsShownOnceOnlyWhenTheReceiptScreenWillNotShowIt() {
    // With signing on printed receipts off, a prepared change amount produces no HUD at all.
    toaster.prepare(CompletedPayment(Money(450L, CurrencyCode.USD)))
    toaster.toastIfAvailable()
    assertEquals(emptyList<String>(), toasts)

    // From here on the change HUD is expected to appear.
    signOnPrintedReceipt = true
    toaster.prepare(CompletedPayment(Money(450L, CurrencyCode.USD)))
    toaster.toastIfAvailable()
    // The second `toastIfAvailable` adds nothing: the toast prepared for $4.50 was used up by the
    // first call.
    toaster.toastIfAvailable()
    // A zero-cent payment is expected to show "No Change" rather than "$0.00 Change".
    toaster.prepare(CompletedPayment(Money(0L, CurrencyCode.USD)))
    toaster.toastIfAvailable()
    // In the change toasts the message is the second recorded argument and the third is null.
    assertEquals(listOf("$4.50 Change|null", "No Change|null"), toasts)
  }

  @Test fun remainingBalanceIsShownAndClearedDropsIt() {
    // A remaining-balance message is recorded with a null first value and the message second, the
    // reverse slot of a change toast.
    toaster.prepareRemainingBalanceToast("$2.00 remaining")
    toaster.toastIfAvailable()
    toaster.prepareRemainingBalanceToast("$1.00 remaining")
    // `clear` drops the pending "$1.00 remaining", so only the first message is ever shown.
    toaster.clear()
    toaster.toastIfAvailable()
    assertEquals(listOf("null|$2.00 remaining"), toasts)
  }
}
