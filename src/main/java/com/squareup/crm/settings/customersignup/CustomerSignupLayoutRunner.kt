/*
 * Draws a CustomerSignupScreen rendering into an inflated layout. The runner looks up its child
 * views once, when it is constructed, and each showRendering call then rebinds back handling, the
 * action bar, the toggle and view visibility from the new rendering. Binding registers the layout
 * for the screen type and builds runners through Factory, which supplies the injected
 * RecyclerFactory.
 */
package com.squareup.crm.settings.customersignup

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.UpIcon
import com.squareup.noho.setCheckedSilently
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

import javax.inject.Inject

/** Renders a [CustomerSignupScreen]. */
class CustomerSignupLayoutRunner(
  private val rootView: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<CustomerSignupScreen> {

  private val actionBar: NohoActionBar = rootView.findViewById(R.id.action_bar)
  private val toggle: NohoCheckableRow = rootView.findViewById(R.id.customer_signup_config_toggle)
  private val contentLayout: NohoConstraintLayout =
      rootView.findViewById(R.id.customer_signup_config_enabled_content_layout)
  private val eventBlockingView: View =
      rootView.findViewById(R.id.customer_signup_config_event_blocking_view)
  private val spinner: ProgressBar = rootView.findViewById(R.id.customer_signup_config_progress_bar)
  private val recyclerView = rootView.findViewById<RecyclerView>(R.id.customer_signup_config_recycler_view)

  override fun showRendering(
    rendering: CustomerSignupScreen,
    viewEnvironment: ViewEnvironment
  ) {

    // The back handler and the up button both call the current rendering's onBack, so each call
    // replaces the callback bound from the previous rendering.
    rootView.setBackHandler { rendering.onBack() }

    // Rebuilding from the existing config keeps any settings that are not set here.
    actionBar.config = actionBar.config
        .buildUpon()
        .setUpButton(UpIcon.X, rendering.onBack)
        .setTitle(ResourceString(R.string.customer_signup_config_title))
        .build()

    // Silently set the checked state of the toggle row to match the rendering.
    toggle.setCheckedSilently(rendering.isSignupEnabled)

    // While showSpinner is true, the spinner and the event-blocking view show and the content is
    // gone. Otherwise the content shows only when signup is enabled, so showSpinner false with
    // isSignupEnabled false hides all three views.
    spinner.setVisibleOrGone(rendering.showSpinner)
    eventBlockingView.setVisibleOrGone(rendering.showSpinner)
    contentLayout.setVisibleOrGone(!rendering.showSpinner && rendering.isSignupEnabled)
  }

  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      type = CustomerSignupScreen::class,
      layoutId = R.layout.customer_signup,
      runnerConstructor = factory::create
  )

  /**
   * Holding the injected RecyclerFactory here means Binding's runnerConstructor needs only the
   * inflated view.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): CustomerSignupLayoutRunner = CustomerSignupLayoutRunner(view, recyclerFactory)
  }
}
