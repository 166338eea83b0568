/*
 * Inflates the SDK's payment status layout under Theme.Noho. It checks that each view id the
 * screen's runner binds is present with the expected widget type, and that the retry button reads
 * "Retry".
 */
package com.squareup.sdk.reader.api

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.workflow.pos.InflaterDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
  /**
   * The SDK's payment status screen, inflated under Theme.Noho the way the workflow container does,
   * holds every view that PaymentStatusScreenLayoutRunner binds, in the types it casts them to.
   */
  @Test fun paymentStatusLayoutHoldsTheViewsItsRunnerBinds() {
    val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Noho)
    val view = InflaterDelegate.Real.inflate(context, null, R.layout.payment_status_screen_view)

    // findViewById gives null for a missing id, and null is no TextView, so each check fails both
    // when the view is absent and when it is of another type.
    listOf(R.id.sqrsdk2_amount, R.id.sqrsdk2_breakdown, R.id.sqrsdk2_payment_text, R.id.sqrsdk2_title_text)
        .forEach { assertTrue(view.findViewById<View>(it) is TextView) }
    listOf(R.id.sqrsdk2_back_button, R.id.sqrsdk2_glyph)
        .forEach { assertTrue(view.findViewById<View>(it) is ImageView) }
    assertTrue(view.findViewById<View>(R.id.sqrsdk2_progress_bar) is ProgressBar)
    // Only presence is checked for the fatal error button; its type is left open.
    assertTrue(view.findViewById<View>(R.id.sqrsdk2_fatal_error_button) != null)
    // The !! fails the test if the retry button is missing before its label is compared.
    assertEquals("Retry", view.findViewById<TextView>(R.id.sqrsdk2_retry_button)!!.text.toString())
  }
}
