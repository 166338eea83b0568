/*
 * Builds an AbstractPosViewBuilder from one layout binding for Greeting and uses it in two ways.
 * Used directly, it builds the view for a legacy screen key and follows a relay of screens.
 * Wrapped in CompoundPosViewBuilder, it serves as a workflow1 ViewRegistry behind a
 * WorkflowViewStub. Robolectric supplies a set-up Activity whose content view is root, where the
 * built views are attached.
 */
package com.squareup.workflow.pos

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindLayout1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowViewStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PosViewBuilderTest {
  data class Greeting(val text: String) : LayerRendering

  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val root = FrameLayout(activity).also { activity.setContentView(it) }

  /**
   * simple_list_item_1 is a platform layout whose root is a TextView, which is why the runner and
   * the tests can cast the view to TextView.
   */
  private val builder = AbstractPosViewBuilder(
      bindLayout1(Greeting::class, android.R.layout.simple_list_item_1) { view ->
        object : LayoutRunner<Greeting> {
          override fun showRendering(rendering: Greeting, viewEnvironment: ViewEnvironment) {
            (view as TextView).text = rendering.text
          }
        }
      }
  )

  @Test fun buildsTheViewOfALegacyScreenKeyAndShowsEachOfItsScreens() {
    val key = Greeting::class.asLegacyScreenKey()
    val screens = BehaviorRelay.createDefault<Screen<*, *>>(Greeting("hello").asLegacyScreen())

    // Builds the view for the key and reads screens from the relay; the relay's current value
    // gives the first text.
    val view = builder.buildView(key, screens, root, activity, ViewEnvironment()) as TextView
    root.addView(view)

    // The built view carries the key it was built for.
    assertEquals(key, view.key)
    // This binding asks for no special hint, so the default ScreenHint comes back.
    assertEquals(ScreenHint(), builder.getHintForKey(key))
    assertEquals("hello", view.text.toString())
    // A new screen on the relay updates the same view's text.
    screens.accept(Greeting("goodbye").asLegacyScreen())
    assertEquals("goodbye", view.text.toString())

    // Keys of other kinds are not this builder's.
    assertNull(builder.buildView(Screen.Key<Any, Any>("other"), screens, root, activity, ViewEnvironment()))
  }

  @Test fun asAViewRegistryItShowsRenderingsInWorkflowStubs() {
    // EMPTY adds no bindings, so Greeting is found in builder.
    val registry = CompoundPosViewBuilder(builder, PosViewBuilder.EMPTY).asViewRegistry()
    val environment = ViewEnvironment(mapOf(ViewRegistry to registry))
    val stub = WorkflowViewStub(activity).also { root.addView(it) }

    val view: View = stub.update(Greeting("one"), environment)
    assertEquals("one", (view as TextView).text.toString())
    // The stub keeps the view for a second Greeting and only shows the new rendering in it.
    assertSame(view, stub.update(Greeting("two"), environment))
    assertEquals("two", view.text.toString())
  }
}
