/*
 * Converts legacy ContainerHints holding a ViewRegistry into a workflow1 ViewEnvironment. Through
 * a WorkflowViewStub it shows that a legacy BuilderBinding updates its view in place for the same
 * rendering type, and builds a fresh view for a Named wrapper.
 */
package com.squareup.workflow.pos

import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.workflow.ui.BuilderBinding
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.Named
import com.squareup.workflow.ui.ViewRegistry
import com.squareup.workflow.ui.bindShowRendering
import com.squareup.workflow1.ui.WorkflowViewStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerHintsToViewEnvironmentTest {
  private data class Amount(val text: String)

  /**
   * Builds a TextView and, through bindShowRendering, sets its text from each Amount it is shown,
   * the first one included.
   */
  private val amountBinding = BuilderBinding(Amount::class) { initial, hints, context, _ ->
    TextView(context).apply { bindShowRendering(initial, hints) { amount, _ -> text = amount.text } }
  }

  @Test fun legacyBoundViewsAreUpdatedInPlaceAndNamedOnesGetTheirOwn() {
    val context = RuntimeEnvironment.getApplication()
    val environment = ContainerHints(ViewRegistry(amountBinding)).toViewEnvironment()
    val parent = FrameLayout(context)
    // The stub must sit in a parent so it can swap itself out for the views it builds.
    val stub = WorkflowViewStub(context).also { parent.addView(it) }

    val first = stub.update(Amount("4.00"), environment) as TextView
    assertEquals("4.00", first.text.toString())
    // A second Amount reuses the same view and only updates its text.
    assertSame(first, stub.update(Amount("4.50"), environment))
    assertEquals("4.50", first.text.toString())

    // The legacy Named binding is found by reflection; a named rendering needs a new view.
    val named = stub.update(Named(Amount("5.00"), "tip"), environment) as TextView
    assertNotSame(first, named)
    assertEquals("5.00", named.text.toString())
    // The named view took the parent's first child slot, replacing the earlier view.
    assertSame(named, parent.getChildAt(0))
  }
}
