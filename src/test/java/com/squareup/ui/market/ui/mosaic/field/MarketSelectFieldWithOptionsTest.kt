/*
 * Renders a two-option select field in a Mosaic Root inside a Robolectric activity and taps it
 * open. It then clicks an option in the popover dialog and checks the order of callbacks, that the
 * dialog closes and that the field shows the chosen label. all lists a view tree depth-first with
 * each parent before its children, which both lookups rely on.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.ui.market.core.theming.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.withEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MarketSelectFieldWithOptionsTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * The Root's locals carry MarketContext.BASE under MarketContextKey, which marketTheme needs.
   */
  private val root = Root(activity, null, Locals.EMPTY.withEntry(MarketContextKey, MarketContext.BASE))

  /**
   * Pre-order: the view itself, then each child's subtree in child order, so the last match is the
   * deepest, latest one.
   */
  private fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

  private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }

  /**
   * Runs everything queued on the main looper, such as showing the dialog and handling clicks.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test fun choosingAnOptionFillsTheFieldAndReportsItsValue() {
    val events = mutableListOf<String>()
    activity.setContentView(root)
    root.update {
      marketTheme {
        // onValueSelected gets the option's value, so choosing Large reports 2.
        marketSelectFieldWithOptions<Unit, Int>(FixedText("Size"), onValueSelected = { events += "value $it" }) {
          option(1, FixedText("Small"), onClick = { events += "small" })
          option(2, FixedText("Large"), onClick = { events += "large" })
        }
      }
    }
    // The field opens on a tap (touch down and up), as a finger does.
    val field = root.all().last { it.isClickable }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
      .forEach { field.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
    idle()
    // The dialog shown most recently, here the popover the tap opened.
    val popover = ShadowDialog.getLatestDialog()
    assertTrue(popover.isShowing)
    val content = popover.window!!.decorView
    assertTrue(content.texts().containsAll(listOf("Small", "Large")))

    // The option's row: the innermost clickable view holding its text.
    content.all().last { it.isClickable && it.texts().contains("Large") }.performClick()
    idle()
    // The option's own onClick runs before onValueSelected.
    assertEquals(listOf("large", "value 2"), events)
    assertFalse(popover.isShowing)
    // After closing, the field shows the chosen option's text.
    assertTrue(root.texts().contains("Large"))
  }
}
