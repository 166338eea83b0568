/*
 * Drives a list picker from a stream of view models supplied by the props, starting in a loading
 * state and switching to a displaying state once the first model arrives. Each render subscribes
 * to that stream through a worker, and every emitted model replaces the one held in state through
 * displayModelAction. Rendering picks an empty-state screen or one of three picker screens,
 * depending on the model's type. In multiple-selection and confirm modes, row taps produce an
 * updated model that is fed back into state through the same action. The confirm button emits the
 * final selection as output. State is never snapshotted, so a restored workflow starts loading
 * again.
 */
package com.squareup.listpicker

import com.squareup.dagger.AppScope
import com.squareup.listpicker.ListPickerOutput.ListItemSelected
import com.squareup.listpicker.ListPickerViewModel.Data.MultipleSelection
import com.squareup.listpicker.ListPickerViewModel.Data.SingleSelection
import com.squareup.listpicker.ListPickerViewModel.Data.SingleSelectionWithConfirm
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel
import com.squareup.listpicker.ScreenData.EmptyStateScreen
import com.squareup.listpicker.ScreenData.PickerScreen
import com.squareup.listpicker.SelectionMode.ConfirmButton
import com.squareup.listpicker.SelectionMode.Single
import com.squareup.noho.CheckType
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Stateless singleton bound as the ListPickerWorkflow implementation in the app scope; all
 * per-picker data lives in ListPickerState and the props.
 */
@ContributesBinding(AppScope::class, boundType = ListPickerWorkflow::class)
object RealListPickerWorkflow : StatefulWorkflow<ListPickerModelProvider, ListPickerState,
  ListPickerOutput, Screen<*, *>>(), ListPickerWorkflow {

  override fun initialState(
    props: ListPickerModelProvider,
    snapshot: Snapshot?
  ): ListPickerState {
    // The snapshot is ignored because snapshotState always returns null, so a picker always starts
    // in loading until the provider emits.
    return ListPickerState.LoadingViewModel
  }

  override fun render(
    props: ListPickerModelProvider,
    state: ListPickerState,
    context: RenderContext
  ): Screen<*, *> {
    // The worker is declared on every render so the subscription stays running across renders.
    // BUFFER keeps every emitted model instead of dropping any while the flow consumer is behind.
    context.runningWorker(props.provide().toFlowable(BackpressureStrategy.BUFFER)
      .asFlow().asWorker()) { event -> displayModelAction(event) }

    val layerRendering = when (state) {
      ListPickerState.LoadingViewModel -> loadingScreen(state, context)
      is ListPickerState.Displaying -> displayingScreen(state, context)
    }

    return layerRendering.asLegacyScreen()
  }

  /**
   * An Empty model gets a screen whose only handler is cancel. A Data model gets searchable rows
   * plus a screen chosen by its selection variant.
   */
  private fun displayingScreen(
    state: ListPickerState.Displaying,
    context: RenderContext
  ): LayerRendering = when (val model = state.listPickerViewModel) {
    is ListPickerViewModel.Empty -> ListPickerEmptyScreen(
        EmptyStateScreen(
            actionBarTitle = state.listPickerViewModel.actionBarTitle,
            title = model.title,
            subtitleSectionOne = model.subtitleSectionOne,
            subtitleSectionTwo = model.subtitleSectionTwo,
            cancelSelected = context.eventHandler { emptyStateHandler() },
        )
    )
    is ListPickerViewModel.Data -> {
      // Only multiple selection uses check boxes; both single-selection variants render radio
      // buttons.
      val checkType =
        if (state.listPickerViewModel is MultipleSelection) CheckType.CHECK else CheckType.RADIO

      val searchModel = model.searchModel
      val listHeaderViewModel = model.listHeader
      val noItemsText = model.noItemsText
      // With search disabled, the no-results text falls back to an empty FixedText.
      val noResultsText = when (searchModel) {
        is SearchViewModel.Enabled -> searchModel.noResultsText
        else -> FixedText("")
      }
      // Typing produces searchTextUpdateAction, which requires the Displaying state. That holds
      // here because this branch only renders while displaying.
      val onSearchTextUpdated = { text: String -> searchTextUpdateAction(text) }
      val searchText = state.searchText

      val rows = when (model) {
        is SingleSelection -> {
          // In plain single selection, a row tap goes straight to displayingRowsHandler through an
          // event handler, and the model is not updated.
          model.sections.toRows(listHeaderViewModel, noResultsText, searchText, noItemsText,
              checkType, context.eventHandler { item: ListPickerItem -> displayingRowsHandler(item) })
        }
        is MultipleSelection -> {
          // Each tap asks the model for its updated selections and sends the result back as the
          // new model. Because state is already Displaying, the search text is kept. Rows must be
          // Checkable in this mode, or the cast throws.
          model.sections.toRows(listHeaderViewModel, noResultsText, searchText, noItemsText,
              checkType) { item ->
            val updatedModel = model.updateSelections(item as ListPickerItem.Checkable)
            context.actionSink.send(displayModelAction(updatedModel))
          }
        }
        is SingleSelectionWithConfirm -> {
          // Same feedback loop as multiple selection, but updateSelection keeps a single checked
          // item that the confirm button later reads.
          model.sections.toRows(listHeaderViewModel, noResultsText, searchText, noItemsText,
              checkType) { item ->
            val updatedModel = model.updateSelection(item as ListPickerItem.Checkable)
            context.actionSink.send(displayModelAction(updatedModel))
          }
        }
      }

      // The key names this editable-text child, so it must stay stable between renders for the
      // edit state to be kept.
      val searchEditText = context.renderEditText1(
          state.searchText,
          "ListPickerWorkflow.searchText",
          onSearchTextUpdated
      )

      when (model) {
        is SingleSelection -> {
          singleSelectionScreen(
              actionBarTitle = state.listPickerViewModel.actionBarTitle,
              showCancelButton = model.showCancelButton,
              rows = rows,
              searchModel = searchModel,
              searchText = searchEditText,
              context = context
          )
        }
        is SingleSelectionWithConfirm -> {
          singleSelectionWithConfirmScreen(
              actionBarTitle = state.listPickerViewModel.actionBarTitle,
              model = model,
              rows = rows,
              searchModel = searchModel,
              searchText = searchEditText,
              context = context
          )
        }
        is MultipleSelection -> {
          multipleSelectionScreen(
              actionBarTitle = state.listPickerViewModel.actionBarTitle,
              model = model,
              rows = rows,
              searchModel = searchModel,
              searchText = searchEditText,
              context = context
          )
        }
      }
    }
  }

  private fun multipleSelectionScreen(
    actionBarTitle: TextModel<CharSequence>,
    model: MultipleSelection,
    rows: List<ListPickerRowViewModel>,
    searchModel: SearchViewModel,
    searchText: WorkflowEditableText,
    context: RenderContext
  ): ListPickerDataScreen {

    // The help text is recomputed on each render from all items and the current selection. Confirm
    // is enabled only with at least one item selected, and it outputs the selection captured when
    // the screen was rendered.
    return ListPickerDataScreen(
        PickerScreen(
            actionBarTitle = actionBarTitle,
            helpText = model.helpTextRenderer.render(model.allItems(), model.selectedItems()),
            selectionMode = ConfirmButton(
                isConfirmButtonEnabled = model.selectedItems().isNotEmpty(),
                confirmButtonTitle = ResourceString(R.string.list_picker_actionbar_pick_button),
                onConfirmButtonTapped = context.eventHandler {
                  setOutput(ListPickerOutput.MultipleListItemsSelected(model.selectedItems()))
                }
            ),
            searchModel = searchModel,
            searchText = searchText,
            rows = rows,
            cancelSelected = context.eventHandler { multipleSelectionPickHandler() }
        )
    )
  }

  /**
   * This screen has no confirm button; cancel visibility comes from the model.
   */
  private fun singleSelectionScreen(
    actionBarTitle: TextModel<CharSequence>,
    showCancelButton: Boolean,
    rows: List<ListPickerRowViewModel>,
    searchModel: SearchViewModel,
    searchText: WorkflowEditableText,
    context: RenderContext
  ): ListPickerDataScreen = ListPickerDataScreen(
      PickerScreen(
          actionBarTitle = actionBarTitle,
          selectionMode = Single,
          searchModel = searchModel,
          searchText = searchText,
          rows = rows,
          showCancelButton = showCancelButton,
          cancelSelected = context.eventHandler { singleSelectionHandler() }
      )
  )

  private fun singleSelectionWithConfirmScreen(
    actionBarTitle: TextModel<CharSequence>,
    model: SingleSelectionWithConfirm,
    rows: List<ListPickerRowViewModel>,
    searchModel: SearchViewModel,
    searchText: WorkflowEditableText,
    context: RenderContext,
  ): ListPickerDataScreen = ListPickerDataScreen(
      PickerScreen(
          actionBarTitle = actionBarTitle,
          selectionMode = ConfirmButton(
              isConfirmButtonEnabled = model.selectedItem != null,
              confirmButtonTitle = model.confirmTitle,
              onConfirmButtonTapped = context.eventHandler {
                // The button is enabled only when selectedItem is non-null, so checkNotNull guards
                // a tap that should not happen. A null selection here throws
                // IllegalStateException.
                setOutput(ListItemSelected(checkNotNull(model.selectedItem)))
              }
          ),
          searchModel = searchModel,
          searchText = searchText,
          rows = rows,
          cancelSelected = context.eventHandler {
            singleSelectionWithConfirmPickHandler()
          }
      )
  )

  private fun loadingScreen(
    @Suppress("UNUSED_PARAMETER") state: ListPickerState,
    context: RenderContext
  ): ListPickerDataScreen {
    // Placeholder while waiting for the first model: empty title, disabled search, no rows, and no
    // search editor, so no search-text action can fire in the loading state. Cancel is still
    // handled.
    return ListPickerDataScreen(
        PickerScreen(
            actionBarTitle = FixedText(""),
            selectionMode = Single,
            searchModel = ListPickerViewModel.SearchViewModel.Disabled,
            searchText = null,
            rows = emptyList(),
            cancelSelected = context.eventHandler { loadingHandler() }
        )
    )
  }

  /**
   * Returning null means nothing survives process restore; initialState then starts from loading.
   */
  override fun snapshotState(state: ListPickerState): Snapshot? {
    return null
  }

  /**
   * Replaces the model but keeps any search text already typed. For example, Displaying(m1, "abc")
   * receiving m2 becomes Displaying(m2, "abc"), and LoadingViewModel receiving m1 becomes
   * Displaying(m1, "").
   */
  private fun displayModelAction(
    model: ListPickerViewModel
  ): WorkflowAction<ListPickerModelProvider, ListPickerState, ListPickerOutput> = action {
    val currentState = state
    state = if (currentState is ListPickerState.Displaying) {
      currentState.copy(listPickerViewModel = model)
    } else {
      ListPickerState.Displaying(model, "")
    }
  }

  private fun searchTextUpdateAction(
    text: String
  ): WorkflowAction<ListPickerModelProvider, ListPickerState, ListPickerOutput> = action {
    val currentState = state
    // Search text only exists while displaying. An update arriving in the loading state fails this
    // check with IllegalStateException.
    check(currentState is ListPickerState.Displaying)
    state = currentState.copy(searchText = text)
  }
}
