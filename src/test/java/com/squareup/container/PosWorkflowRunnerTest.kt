/*
 * Drives an AbstractPosWorkflowRunner end to end under Robolectric. A stateless workflow turns
 * string props into one body screen, the runner publishes that screen as a WorkflowBodyKey, and
 * the runner's view factory builds a TextView that follows later renderings. The test registers
 * the runner's services in a MortarScope before calling greet. It idles the main looper after each
 * change so that posted work has run before the assertions.
 */
package com.squareup.container

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindLayout1
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateless
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.flow.History
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class PosWorkflowRunnerTest {
  data class Greeting(val text: String) : LayerRendering

  /** Shows its props as a greeting in the body; the props are not parcelable, so not persistent. */
  private class GreetingRunner(history: BehaviorRelay<History>) :
      AbstractPosWorkflowRunner<String, Nothing, Map<PosLayering, Screen<*, *>>>(
          "greeting-runner", history, cancelAfterOneResult = false
      ) {
    /**
     * Binds Greeting renderings to the platform's one-line list item layout, whose root is a
     * TextView; the cast in showRendering depends on that.
     */
    override val viewFactory: PosViewBuilder = AbstractPosViewBuilder(
        bindLayout1(Greeting::class, android.R.layout.simple_list_item_1) { view ->
          object : LayoutRunner<Greeting> {
            override fun showRendering(rendering: Greeting, viewEnvironment: ViewEnvironment) {
              (view as TextView).text = rendering.text
            }
          }
        }
    )

    /**
     * withPersistence(false) marks the layering as not persistent, which the test later reads back
     * as isPersistent() being false on the key.
     */
    override val workflow1 = Workflow.stateless<String, Nothing, Map<PosLayering, Screen<*, *>>> { name ->
      mapOf(PosLayering.BODY to Greeting("Hello, $name").asLegacyScreen()).withPersistence(false)
    }

    override fun renderingToLayering(rendering: Map<PosLayering, Screen<*, *>>) = rendering

    /**
     * Sets the props, then calls ensureWorkflow. Calling it again with new props is how the test
     * pushes a second rendering into the view it has already built.
     */
    fun greet(name: String) {
      props = name
      ensureWorkflow()
    }
  }

  @Test fun runnerPublishesItsScreensAsTreeKeysAndBuildsTheirViews() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val container = FrameLayout(activity).also { activity.setContentView(it) }
    val runner = GreetingRunner(BehaviorRelay.create())
    val runnerScope = MortarScope.buildRootScope()
        .apply { runner.registerServices(this) }
        .build("runner")

    val screens = runner.onUpdateScreens().test()
    runner.greet("Ada")
    shadowOf(Looper.getMainLooper()).idle()

    // The last emission must hold exactly one key, the body screen; single() fails the test if
    // there are more.
    val key = screens.values().last().single() as WorkflowBodyKey
    assertEquals("greeting-runner", key.runnerServiceName)
    assertEquals(Greeting::class.asLegacyScreenKey(), key.screenKey)
    assertEquals("Ada", key.props)
    assertFalse(key.isPersistent())

    // The view is built from the key through the runner. Its text is checked only after the view
    // is added to the container and the looper is idled.
    val view = runner.buildViewForTest(key, activity, container) as TextView
    container.addView(view)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("Hello, Ada", view.text.toString())

    runner.greet("Grace")
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("Hello, Grace", view.text.toString())

    // Tears down the scope the runner registered its services into.
    runnerScope.destroy()
  }
}
