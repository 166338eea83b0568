/*
 * Builds a full-width modal from a Prompt. The init block inflates the layout, finds the title,
 * body, icon and two buttons under the window's decor view, and fills each one from the prompt's
 * resource ids. Back presses and outside touches are turned off, so the dialog gives no way to
 * close itself other than a button tap. Each visible button runs its callback and then dismisses
 * the dialog.
 */
package com.squareup.tutorialv2

import android.content.Context
import android.view.View.GONE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import com.squareup.debounce.onClickDebounced
import com.squareup.dialog.GlassDialog
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.widgets.MessageView

/**
 * A very simple dialog with a title, body text, an icon and up to two buttons.
 *
 * [onPrimaryButtonTapped] will be called when the primary button on the dialog is tapped,
 * [onSecondaryButtonTapped] when the secondary button is tapped.
 */
class TutorialV2Dialog(
  context: Context,
  prompt: TutorialV2DialogScreen.Prompt,
  onPrimaryButtonTapped: () -> Unit,
  onSecondaryButtonTapped: () -> Unit
) : GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground) {

  init {
    setContentView(R.layout.tutorial2_dialog)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    val window = window!!
    window.attributes.width = MATCH_PARENT
    val decorView = window.decorView

    val contentView = Views.findById(decorView, R.id.tutorial_dialog_content) as MessageView
    val primaryButton = Views.findById(decorView, R.id.tutorial_dialog_primary) as Button
    val secondaryButton = Views.findById(decorView, R.id.tutorial_dialog_secondary) as Button
    val titleView = Views.findById(decorView, R.id.tutorial_dialog_title) as MessageView
    val iconView = Views.findById(decorView, R.id.tutorial_dialog_icon) as ImageView

    titleView.setText(prompt.titleId)
    contentView.setText(prompt.contentId)

    primaryButton.setText(prompt.primaryButtonId)
    // The callback runs before dismiss, so the tap event is posted while the dialog is still
    // showing.
    primaryButton.onClickDebounced {
      onPrimaryButtonTapped()
      dismiss()
    }

    prompt.secondaryButtonId.let {
      // -1 is the Prompt default for no secondary button; in that case the button is hidden and
      // gets no click handler, so only the primary callback can ever fire.
      if (it == -1) {
        secondaryButton.visibility = GONE
      } else {
        secondaryButton.setText(it)
        secondaryButton.onClickDebounced {
          onSecondaryButtonTapped()
          dismiss()
        }
      }
    }

    iconView.setImageResource(prompt.iconId)
  }
}
