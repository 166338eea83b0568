/*
 * Binds a BalanceConfirmationCodeScreen rendering to the confirmation-code layout and turns user
 * actions into the screen's events. The constructor looks up the views once, and init sets the
 * continue button's first state and attaches the input watcher. Each showRendering call rebinds
 * the back handler, action bar, help link, continue button, title and message to the newest
 * rendering, so callbacks always reach its onEvent. The continue button's enabled state does not
 * come from renderings: it follows the input text.
 */
package com.squareup.balance.core.common

import android.text.Editable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.CodeConfirmationData
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.GoBack
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.ResendConfirmationCode
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.value
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindLayout1
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Balance card activation step where the user enters a confirmation code,
 * with a link to have the code sent again.
 */
class BalanceConfirmationCodeLayoutRunner(
  private val view: View
) : LayoutRunner<BalanceConfirmationCodeScreen> {
  private val actionBar = NohoActionBar.findIn(view)

  private val codeConfirmationInput: EditText =
      view.findViewById(R.id.square_card_activation_code_confirmation_input)
  private val codeConfirmationHelp: MessageView =
      view.findViewById(R.id.square_card_activation_code_confirmation_help)
  private val codeMessageTitle: TextView =
      view.findViewById(R.id.card_activation_confirm_code_title)
  private val codeMessageBody: TextView =
      view.findViewById(R.id.square_card_activation_code_help_message)
  private val continueButton: Button =
      view.findViewById(R.id.square_card_activation_code_confirmation_continue_button)

  /**
   * The button is updated before the watcher is attached, so an empty input starts with the button
   * disabled.
   */
  init {
    updateContinueButton()
    initCodeConfirmationInput()
  }

  /**
   * Maps BalanceConfirmationCodeScreen to this layout, which is shown with a cross-fade, and
   * builds a runner for each inflated view.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by bindLayout1(
      BalanceConfirmationCodeScreen::class,
      R.layout.square_card_code_confirmation_view,
      ScreenHint(spot = Spots.HERE_CROSS_FADE),
      runnerConstructor = { BalanceConfirmationCodeLayoutRunner(it) }
  )

  override fun showRendering(
    rendering: BalanceConfirmationCodeScreen,
    viewEnvironment: ViewEnvironment
  ) {
    update(view, rendering)
  }

  private fun update(
    view: View,
    screen: BalanceConfirmationCodeScreen
  ) {
    // The handler is replaced on every rendering so that back sends GoBack through the current
    // onEvent, not a stale one.
    view.setBackHandler { handleBack(screen.onEvent) }
    updateActionBar(screen)
    updateLayout(screen, view)
    updateTitleAndMessage(screen)
  }

  private fun handleBack(onEvent: (BalanceConfirmationCodeScreen.Event) -> Unit) {
    onEvent(GoBack)
  }

  private fun updateLayout(
    screen: BalanceConfirmationCodeScreen,
    view: View
  ) {
    // The "resend_email" placeholder in the help string becomes a clickable link, and tapping it
    // sends ResendConfirmationCode.
    codeConfirmationHelp.text = LinkSpan.Builder(view.context)
        .pattern(R.string.card_activation_confirm_code_help, "resend_email")
        .clickableText(R.string.card_activation_confirm_code_help_resend_email)
        .clickableSpan(object : LinkSpan(R.color.noho_text_help_link) {
          override fun onClick(widget: View) {
            screen.onEvent(ResendConfirmationCode)
          }
        })
        .asCharSequence()

    continueButton.setText(screen.data.buttonText)
    // The listener is wrapped by Debouncers.debounceRunnable, and it reads the input only when
    // clicked, so the event carries the text as it is at that moment.
    continueButton.setOnClickListener(Debouncers.debounceRunnable {
      screen.onEvent(CodeConfirmationData(codeConfirmationInput.value))
    })
  }

  private fun updateTitleAndMessage(screen: BalanceConfirmationCodeScreen) {
    setTextOrHide(codeMessageTitle, screen.data.messageTitle)
    setTextOrHide(codeMessageBody, screen.data.message)
  }

  /**
   * Example: if message is -1, codeMessageBody is set to GONE. Any other value is treated as a
   * string resource id and the view is made visible.
   */
  private fun setTextOrHide(
    textView: TextView,
    text: Int
  ) {
    // -1 means there is no text for this view
    if (text != -1) {
      textView.visibility = VISIBLE
      textView.setText(text)
    } else {
      textView.visibility = GONE
    }
  }

  private fun initCodeConfirmationInput() {
    // Each debounced text change re-checks the input, so the button turns on and off as the user
    // types.
    codeConfirmationInput.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        updateContinueButton()
      }
    })
  }

  private fun updateActionBar(screen: BalanceConfirmationCodeScreen) {
    // The action bar is rebuilt from its current config, so settings not set here are kept. The X
    // up button goes through the same GoBack path as the back handler.
    actionBar.config = actionBar.config
        .buildUpon()
        .apply {
          setTitle(ResourceString(screen.data.title))
          setUpButton(UpIcon.X) { handleBack(screen.onEvent) }
        }
        .build()
  }

  private fun updateContinueButton() {
    val confirmationCode = codeConfirmationInput.value
    // Whitespace-only input such as "   " counts as blank, so the button stays disabled.
    continueButton.isEnabled = !confirmationCode.isBlank()
  }
}
