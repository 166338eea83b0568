/*
 * Exercises how a Mosaic Root updates views from models. A vertical stack of labels keyed by item
 * id is re-rendered to show which views are kept, a blueprint vertical layout is measured at a
 * fixed width to check spacing, and theme attributes are read into text appearance models. The
 * context is the application wrapped in the Noho theme.
 */
package com.squareup.ui.mosaic

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoLabel
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.getTextAppearanceModel
import com.squareup.ui.mosaic.core.locals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MosaicRenderingTest {
  private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Noho)
  private val root = Root(context)

  /** A vertical stack of labels, each identified by its item id. */
  private fun UiModelContext<Unit>.stack(vararg items: Pair<Int, String>) {
    // The stack takes new params and the current locals; each label's params.itemId is what lets
    // an update match it to its old view.
    val stack = VerticalStackUiModel(createParams()).locals(locals)
    items.forEach { (id, text) ->
      stack.label {
        params.itemId = id
        this.text = FixedText(text)
      }
    }
    // The stack is the Root's only model, so its view is child 0.
    add(stack)
  }

  private val stackView get() = root.getChildAt(0) as LinearLayout

  private fun texts() = (0 until stackView.childCount)
    .map { (stackView.getChildAt(it) as NohoLabel).text.toString() }

  @Test fun updatingAStackKeepsTheViewsOfItemsThatStay() {
    // Items 1, 2 and 3 become 2 and 4: 1 and 3 are dropped, 2 is updated in place and 4 gets a new
    // view.
    root.update { stack(1 to "Coffee", 2 to "Tea", 3 to "Juice") }
    assertEquals(listOf("Coffee", "Tea", "Juice"), texts())
    val stackBefore = stackView
    val tea = stackView.getChildAt(1)

    root.update { stack(2 to "Green tea", 4 to "Water") }

    assertSame(stackBefore, stackView)
    assertEquals(listOf("Green tea", "Water"), texts())
    // Item 2 kept its view and only got its new text.
    assertSame(tea, stackView.getChildAt(0))
  }

  @Test fun emptyingAStackClearsItsViews() {
    root.update { stack(1 to "Coffee") }
    // With no items the stack's view stays but holds no children.
    root.update { stack() }
    assertEquals(0, stackView.childCount)
  }

  @Test fun blueprintStacksItsModelsVertically() {
    root.update {
      blueprint(extendHorizontally = true, extendVertically = false) {
        vertical {
          model { label { text = FixedText("Top") } }
          spacing(8.dp)
          model { label { text = FixedText("Bottom") } }
        }
      }
    }
    val layout = root.getChildAt(0) as ConstraintLayout
    // Width is exactly 400px and height unspecified, so the layout takes the height its content
    // needs.
    root.measure(
      MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
    root.layout(0, 0, root.measuredWidth, root.measuredHeight)

    val labels = (0 until layout.childCount).map { layout.getChildAt(it) }
      .filterIsInstance<NohoLabel>()
    val top = labels.single { it.text.toString() == "Top" }
    val bottom = labels.single { it.text.toString() == "Bottom" }
    // 8dp in pixels, truncated; at density 1 it is 8.
    val gap = (8 * context.resources.displayMetrics.density).toInt()
    assertEquals(View.VISIBLE, bottom.visibility)
    // The spacing sits between the labels, so Bottom starts exactly one gap below Top.
    assertEquals(top.bottom + gap, bottom.top)
    assertTrue(layout.measuredHeight >= bottom.bottom)
  }

  @Test fun aTextAppearanceAttributeTheThemeLacksGivesNoModel() {
    // Index 0 is sqDescriptionAppearance and index 1 sqErrorAppearance, both resolved against the
    // Noho theme.
    val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.sqDescriptionAppearance, R.attr.sqErrorAppearance))
    assertEquals(R.style.TextAppearance_Widget_Noho_Row_Description, attrs.getTextAppearanceModel(0)?.appearanceId)
    // The theme lacks the error attribute, so no model comes back.
    assertNull(attrs.getTextAppearanceModel(1))
    // The TypedArray is returned to the pool only after both reads.
    attrs.recycle()
  }
}
