/*
 * Renders marketRow into a Mosaic Root that is the activity's content and finds the row's layout
 * by its background. The tests check that the title and side text are shown and a click runs once,
 * and that updating without onClick keeps the same view but makes it unclickable.
 */
package com.squareup.ui.market.ui.mosaic.row

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.market.core.theming.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.withEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarketRowTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  // Shown in a window, so the click debouncer's reset (posted on the row) runs.
  private val root = Root(activity, null, Locals.EMPTY.withEntry(MarketContextKey, MarketContext.BASE))
    .also { activity.setContentView(it) }

  /**
   * A TextView gives its text, a ViewGroup its children's texts in order, and any other view
   * nothing.
   */
  private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
  }

  /** The row's own layout: the first view that draws the row's background. */
  private fun View.row(): View =
    if (background != null || this !is ViewGroup) this else getChildAt(0).row()

  @Test fun rowShowsItsTextsAndRunsItsClick() {
    var clicks = 0
    root.update {
      marketTheme {
        marketRow(title = FixedText("Coffee"), sideText = FixedText("$3.00"), onClick = { clicks++ })
      }
    }
    assertEquals(listOf("Coffee", "$3.00"), root.texts())

    root.row().performClick()
    // The click is counted only after idling runs what was posted.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, clicks)
  }

  @Test fun rowLosingItsClickIsNoLongerClickable() {
    root.update { marketTheme { marketRow(title = FixedText("Tea"), onClick = {}) } }
    val row = root.row()
    assertTrue(row is ConstraintLayout && row.isClickable)

    // The update reuses the row's view in place; only its clickability changes.
    root.update { marketTheme { marketRow(title = FixedText("Tea")) } }
    assertSame(row, root.row())
    assertFalse(row.isClickable)
  }
}
