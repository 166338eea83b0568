package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.model.resources.TextModel

/**
 * ## Market field controller and validation
 *
 * Handle validation and transformation of text displayed to the user.
 * The validated state is rebuilt from the given text state and data on every [validate] call.
 */
class MarketFieldController<T>(
  /**
   * All text state is tracked in [MarketFieldState].
   * The controller holds no validation state of its own,
   * but passes every new [MarketFieldState] to this lambda.
   * It does nothing unless a lambda is provided.
   */
  var updateLambda: (MarketFieldState) -> Unit = {}
) {

  /** Update the state, if applicable. */
  fun update(newState: MarketFieldState) {
    updateLambda(newState)
  }

  /**
   * Combines [textState] with the helper text and with the suggestion and error
   * computed for it and [state].
   */
  fun validate(textState: MarketFieldState, state: T): MarketValidatedFieldState {
    // Suggestion and error are computed again on every call, so they always match the state passed
    // in. If no block was registered, each one is null.
    return MarketValidatedFieldState(
      state = textState,
      helperText = helperText,
      suggestion = suggestionLambda?.invoke(textState, state),
      error = errorLambda?.invoke(textState, state),
      onTextChange = ::textChanged
    )
  }

  /** Text to be displayed to the user to indicate the expected format. */
  var helperText: TextModel<String>? = null

  /**
   * Kotlin lambda fun for a possible suggestion to replace the current entry.
   * Each added block is only asked when the earlier ones give no suggestion.
   */
  private var suggestionLambda: ((MarketFieldState, T) -> Suggestion?)? = null
  fun suggestion(block: MarketFieldState.() -> Suggestion) =
    suggestion { state, _ -> block(state) }
  fun suggestion(block: (MarketFieldState, T) -> Suggestion) {
    val existingBlock = suggestionLambda
    // Blocks are chained in the order they were added, so the earliest block gets the first say.
    // The first block is stored as it is, with no wrapper.
    suggestionLambda =
      if (existingBlock != null) {
        { textState, dagState -> existingBlock(textState, dagState) ?: block(textState, dagState) }
      } else {
        block
      }
  }

  open class Suggestion(
    val text: TextModel<String>,
    val actionText: TextModel<String>? = null,
    val actionHandler: ((MarketFieldState) -> Unit)? = null
  )

  /**
   * Kotlin lambda fun for the error assigned to this field.  This fun receives the text state
   * and the data being processed, and returns the applicable error, if any.
   * A new block replaces the previous one.
   */
  private var errorLambda: ((MarketFieldState, T) -> TextModel<String>?)? = null
  fun error(block: MarketFieldState.() -> TextModel<String>) =
    error { state, _ -> block(state) }
  // Unlike suggestion, this does not chain: only the last block registered here is used.
  fun error(block: (MarketFieldState, T) -> TextModel<String>?) {
    // TODO: Allow more than one error?
    errorLambda = block
  }

  /**
   * Kotlin lambda function which is able to scrub the incoming text state and return
   * an adjusted result.
   */
  private var scrubLambda: ((MarketFieldState) -> MarketFieldState)? = null
  // A later call replaces the earlier scrub.
  fun scrub(block: MarketFieldState.() -> MarketFieldState) {
    scrubLambda = block
  }

  // This is the target of onTextChange set in validate, so every edit passes through scrub before
  // it reaches updateLambda. The scrub result replaces the raw state completely.
  private fun textChanged(newState: MarketFieldState) {
    // If a scrub operation is provided, update with its result instead.
    val scrubbedState = scrubLambda?.invoke(newState)
    update(scrubbedState ?: newState)
  }
}
