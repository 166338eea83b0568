package com.squareup.tutorialv2

import android.content.Context
import com.squareup.sqwidgets.ConfirmDialog

/**
 * A very simple dialog with a title, body text, and up to two buttons.
 *
 * [onPrimaryButtonTapped] will be called when the primary button on the dialog is tapped,
 * [onSecondaryButtonTapped] when the secondary button is tapped.
 */
class X2TutorialV2Dialog(
  context: Context,
  prompt: TutorialV2DialogScreen.Prompt,
  onPrimaryButtonTapped: () -> Unit,
  onSecondaryButtonTapped: () -> Unit
) : ConfirmDialog(context) {

  init {
    showLogo()

    setTitle(prompt.titleId)
    setMessage(prompt.contentId)

    // -1 means no secondary button. The primary action takes the blue confirm button and the
    // cancel button is hidden.
    prompt.secondaryButtonId.let {
      if (it == -1) {
        setOnConfirmedBeforeDialogDismiss(onPrimaryButtonTapped)
        setBlueConfirmButtonAndText(prompt.primaryButtonId)
        hideCancelButton()
      } else {
        // With a secondary button, the primary becomes the white dismiss button. The secondary
        // takes the blue confirm button, so a confirm reports a secondary tap.
        setOnDismissedBeforeDialogDismiss(onPrimaryButtonTapped)
        setWhiteDismissButtonAndText(prompt.primaryButtonId)

        setOnConfirmedBeforeDialogDismiss(onSecondaryButtonTapped)
        setBlueConfirmButtonAndText(it)
      }
    }
  }
}
