/*
 * A RelativeLayout that shows a workflow body together with either the v2 message bars or the
 * inflated v1 message bars, plus an optional tutorial bar. Property initializers and init blocks
 * run in source order, so injection and layout inflation must come before the view lookups and the
 * tutorial and spinner setup. Each update passes the renderings to the stubs under an environment
 * that carries a fresh HideStatusBarRequest, and back presses are handed to the body's current
 * view.
 */
package com.squareup.posbarscontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.squareup.dagger.Components
import com.squareup.messagebar.api.ReaderMessageBar
import com.squareup.messagebar.v2.HideStatusBarRequest
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner
import com.squareup.rootview.RootViewBinder
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.TutorialCoordinator
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinators

/**
 * Hosts a workflow body together with the message bars and the tutorial bar.
 */
class PosBarsContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : RelativeLayout(context, attributeSet, defStyle, defStyleRes), HandlesBack {

  @Inject lateinit var readerMessageBar: ReaderMessageBar
  @Inject lateinit var rootViewBinder: RootViewBinder
  @Inject lateinit var tutorialCoordinator: TutorialCoordinator
  @Inject lateinit var unsyncedOpenTicketsSpinner: UnsyncedOpenTicketsSpinner

  /**
   * Lazy, so the v1 bars are made visible and inflated only the first time an update arrives
   * without v2 message bars; later reads reuse the same group.
   */
  private val messageBarV1 by lazy {
    findViewById<ViewGroup>(R.id.root_message_bars).apply {
      visibility = View.VISIBLE
      readerMessageBar.inflateInto(this)
    }
  }

  /**
   * Injection comes before inflation and before the second init block, which reads the lateinit
   * fields and would throw if they were still unset.
   */
  init {
    Components.component<Component>(context).inject(this)
    inflate(context, R.layout.pos_bars_container, this)
  }

  // Looked up only after the layout above has been inflated.
  private val body: WorkflowViewStub = findViewById(R.id.bars_body_stub)
  private val messageBarV2: WorkflowViewStub = findViewById(R.id.root_message_bar_v2_stub)

  interface Component {
    fun inject(barsContainer: PosBarsContainer)
  }

  init {
    val tutorialBar = findViewById<View>(R.id.tutorial2_bar)
    // The tutorial bar is optional in the layout; without it no tutorial coordinator is bound.
    if (tutorialBar != null) {
      tutorialCoordinator.setRootView(this)
      Coordinators.bind(tutorialBar) { tutorialCoordinator }
    }

    unsyncedOpenTicketsSpinner.setUpSpinner(this)

    // Attachment is reported in onAttachedToWindow; onDetachedFromWindow
    // reports the matching detach.
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    rootViewBinder.onAttached(this)
  }

  override fun onDetachedFromWindow() {
    // Detach is reported before super, while attach is reported after super.
    rootViewBinder.onDetached(this)
    super.onDetachedFromWindow()
  }

  override fun onBackPressed(): Boolean {
    return HandlesBack.Helper.onBackPressed(body.actual)
  }

  internal fun update(
    rendering: PosBarsContainerScreen<*>,
    newViewEnvironment: ViewEnvironment
  ) {
    // Each update gets its own request, shared by the body and the message bars through the
    // environment.
    val hideStatusBarRequest = HideStatusBarRequest()
    val modifiedViewEnvironment = newViewEnvironment + (HideStatusBarRequest to hideStatusBarRequest)
    body.update(rendering.wrapped, modifiedViewEnvironment)
    // Without v2 message bars, touching the lazy property inflates the v1 message bars.
    rendering.messageBars?.let {
      messageBarV2.update(it, modifiedViewEnvironment)
    } ?: messageBarV1
  }
}
