/*
 * Checks that an action bar view, found inside a screen by its stable id, shows the up and primary
 * buttons a built config asks for and runs each button's command on click. It then changes the
 * config twice, once through setPrimaryButtonEnabled and once by rebuilding the current config
 * with buildUpon, and checks that each change leaves the up button as it was.
 */
package com.squareup.marin.widgets

import android.view.View
import android.widget.FrameLayout
import com.squareup.glyph.GlyphTypeface
import com.squareup.sdk.reader.api.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActionBarViewTest {
  @Test fun configShowsItsButtonsAndTheirTapsRunTheirCommands() {
    val context = RuntimeEnvironment.getApplication()
    val screen = FrameLayout(context)
    screen.addView(ActionBarView(context).apply { id = R.id.stable_action_bar })
    val taps = mutableListOf<String>()

    val actionBar = ActionBarView.findIn(screen)
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, "Refund")
            .showUpButton { taps += "up" }
            .setPrimaryButtonText("Next")
            .showPrimaryButton { taps += "next" }
            .build()
    )
    // The buttons are found by their shown text, so these lookups only succeed after setConfig has
    // put the texts on the views.
    val up = find(screen, "Refund")
    val next = find(screen, "Next")
    up.performClick()
    next.performClick()
    assertEquals(listOf("up", "next"), taps)

    // A change made through the presenter keeps the rest of the config.
    actionBar.setPrimaryButtonEnabled(false)
    assertTrue(!next.isEnabled)
    actionBar.setConfig(actionBar.config.buildUpon().hidePrimaryButton().build())
    assertEquals(View.GONE, next.visibility)
    assertEquals(View.VISIBLE, up.visibility)
  }

  /**
   * Returns the one view under root that shows the text; single throws when none or more than one
   * match, so it also checks that each text is shown exactly once.
   */
  private fun find(root: View, text: String): View {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.single()
  }
}
