/*
 * Binds the list picker's empty-state layout to each ListPickerEmptyScreen. The four views are
 * looked up once, when the runner is built, and every rendering rewrites the back handler, the
 * action bar and the texts from its data. The back button and the optional X button both call the
 * model's cancelSelected.
 */
package com.squareup.listpicker

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the list picker's empty state: its title and the two lines below it. */
internal class EmptyStateLayoutRunner(private val view: View) : LayoutRunner<ListPickerEmptyScreen> {
  private val actionBar = view.findViewById<NohoActionBar>(R.id.list_picker_empty_action_bar)
  private val title = view.findViewById<NohoLabel>(R.id.list_picker_empty_title)
  private val subtitleOne = view.findViewById<NohoLabel>(R.id.list_picker_empty_subtitle_one)
  private val subtitleTwo = view.findViewById<NohoLabel>(R.id.list_picker_empty_subtitle_two)

  override fun showRendering(
    rendering: ListPickerEmptyScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val model = rendering.data
    // Set again on each rendering, so back calls the newest model rather than one captured from an
    // earlier rendering.
    view.setBackHandler { model.cancelSelected() }
    actionBar.config = NohoActionBar.Config.Builder().apply {
      if (model.showCancelButton) setUpButton(UpIcon.X) { model.cancelSelected() }
      setTitle(model.actionBarTitle)
    }.build()
    // Each text model is evaluated against the view's context on every rendering, so
    // resource-backed text follows the current configuration.
    title.text = model.title.evaluate(view.context)
    subtitleOne.text = model.subtitleSectionOne.evaluate(view.context)
    subtitleTwo.text = model.subtitleSectionTwo.evaluate(view.context)
  }

  /**
   * The companion is the view binding: it ties ListPickerEmptyScreen to the layout and builds a
   * runner for each inflated view.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    ListPickerEmptyScreen::class,
    R.layout.list_picker_empty_state,
    runnerConstructor = ::EmptyStateLayoutRunner
  )
}
