/*
 * Runs RealListPickerWorkflow inside runBlocking, fed by a provider that emits one
 * multiple-selection model with three checkable rows, Red checked. The test taps Red and then Blue
 * through the rendered rows' callbacks, waiting each time for the change to appear in a later
 * rendering. It then taps the confirm button and expects a single output that lists only Blue. A
 * separate Job owns the workflow's coroutines and is cancelled at the end.
 */
package com.squareup.listpicker

import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealListPickerWorkflowTest {
  /**
   * Uses the name for the text and for both string arguments.
   */
  private fun item(name: String, checked: Boolean) =
    ListPickerItem.Checkable(FixedText(name), name, name, checked)

  @Test fun multipleSelectionTogglesTappedRowsAndConfirmHandsBackTheCheckedOnes() = runBlocking {
    val provider = object : ListPickerModelProvider {
      override fun provide(): Observable<ListPickerViewModel> = Observable.just(
          ListPickerViewModel.Data.MultipleSelection(
              actionBarTitle = FixedText("Colours"),
              noItemsText = FixedText("None"),
              searchModel = ListPickerViewModel.SearchViewModel.Disabled,
              listHeader = null,
              sections = listOf(ListPickerViewModelSection.Checkable(
                  listItems = listOf(item("Red", true), item("Green", false), item("Blue", false))
              ))
          )
      )
    }
    val job = Job()
    val outputs = mutableListOf<ListPickerOutput>()
    // The scope keeps runBlocking's dispatcher but uses job as its Job, so cancelling job stops
    // the runtime without cancelling the test.
    val renderings = renderWorkflowIn(
        RealListPickerWorkflow, CoroutineScope(coroutineContext + job), MutableStateFlow(provider)
    ) { outputs += it }
    // Reads the latest rendering on every call, so the helpers always see the current rows.
    fun picker() = (renderings.value.rendering.unwrapLayerRendering as ListPickerDataScreen).data
    fun rows() = picker().rows.filterIsInstance<ListPickerRowViewModel.Checkable>()

    // yield lets the workflow's coroutines, which share runBlocking's thread, run between checks;
    // withTimeout fails the test after 5 seconds.
    withTimeout(5_000) { while (rows().size != 3) yield() }
    // Tapping the checked Red row is expected to uncheck it, which the next wait checks.
    rows()[0].let { it.onItemSelected(it.item) }
    withTimeout(5_000) { while (rows()[0].item.checked) yield() }
    rows()[2].let { it.onItemSelected(it.item) }
    withTimeout(5_000) { while (!rows()[2].item.checked) yield() }
    assertEquals(listOf(false, false, true), rows().map { it.item.checked })

    (picker().selectionMode as SelectionMode.ConfirmButton).onConfirmButtonTapped()
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }

    // Only Blue is still checked, so the output lists it alone, marked checked.
    assertEquals(listOf(ListPickerOutput.MultipleListItemsSelected(listOf(item("Blue", true)))), outputs)
    job.cancel()
  }
}
