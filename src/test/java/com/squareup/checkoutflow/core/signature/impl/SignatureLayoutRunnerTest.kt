/*
 * Inflates the signature layout, renders a SignatureScreen with no tipping, and draws one stroke
 * on the SignatureView with synthetic touch events. The screen's callbacks record the signature
 * string in one list and the cancel, submit and clear actions in another. The test checks that the
 * stroke is handed on only after the finger lifts, as JSON with the canvas size and the stroke's
 * points. It then checks that clicking clear and then done fires those two actions in that order.
 */
package com.squareup.checkoutflow.core.signature.impl

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.signature.SignatureScreen.HeaderInformation
import com.squareup.checkoutflow.core.signature.SignatureScreen.SignatureConfig
import com.squareup.checkoutflow.core.signature.SignatureScreen.Tipping
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.sdk.reader.api.R
import com.squareup.signature.SignatureView
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.Locale
import javax.inject.Provider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.picasso.LruCache

@RunWith(RobolectricTestRunner::class)
class SignatureLayoutRunnerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test fun aLiftedStrokeIsHandedOnAsJsonAndTheButtonsClearOrSubmitIt() {
    val view = LayoutInflater.from(activity).inflate(R.layout.sign_view, null)!!
    activity.setContentView(view)
    // Idles the main looper so work posted while attaching the view runs before rendering.
    shadowOf(Looper.getMainLooper()).idle()
    val events = mutableListOf<String>()
    val signatures = mutableListOf<String>()
    // Both MoneyLocaleHelper providers throw if used, and the screen passes Tipping.NoTip.
    SignatureLayoutRunner(view, LruCache(activity), MoneyLocaleHelper(Provider { error("no tip") }, Provider { error("no tip") }, USD), USD)
        .showRendering(
            SignatureScreen(
                Locale.US,
                HeaderInformation(FixedText("Sign"), null) { events += "cancel" },
                SignatureConfig({ signatures += it }, { events += "submit" }, { events += "clear" }, true),
                FixedText("I agree"),
                Tipping.NoTip
            ),
            ViewEnvironment()
        )

    val canvas = view.findViewById<SignatureView>(R.id.signature_canvas)!!
    touch(canvas, MotionEvent.ACTION_DOWN, 10f, 20f)
    touch(canvas, MotionEvent.ACTION_MOVE, 50f, 60f)
    // After the down and move events nothing has been handed on yet.
    assertEquals(emptyList<String>(), signatures)
    touch(canvas, MotionEvent.ACTION_UP, 90f, 20f)

    // Exactly one signature string was delivered, and it must parse as a JSON object.
    val json = JSONObject(signatures.single())
    // The reported width and height must equal the canvas view's own size.
    assertEquals(listOf(canvas.width, canvas.height), listOf(json.getInt("width"), json.getInt("height")))
    val stroke = json.getJSONArray("glyphs").getJSONArray(0)
    // The first glyph's points keep input order, so their x values are 10, 50 and 90 from the
    // down, move and up events. Index 0 of each point holds its x.
    assertEquals(listOf(10.0, 50.0, 90.0), (0 until stroke.length()).map { stroke.getJSONArray(it).getDouble(0) })

    view.findViewById<View>(R.id.sign_clear_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // After the clear click the canvas reports nothing left to clear.
    assertFalse(canvas.canBeCleared())
    view.findViewById<View>(R.id.sign_done_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Cancel never fired, and clear came before submit, matching the click order.
    assertEquals(listOf("clear", "submit"), events)
  }

  /**
   * Sends one event stamped with the current uptime for both down time and event time, with no
   * meta state, and recycles it after dispatch.
   */
  private fun touch(view: View, action: Int, x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    MotionEvent.obtain(now, now, action, x, y, 0).let {
      view.dispatchTouchEvent(it)
      it.recycle()
    }
  }
}
