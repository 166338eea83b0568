package com.squareup.ui.main.errors

import androidx.annotation.StringRes
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.main.errors.ButtonFlowStarter.ButtonFlow
import com.squareup.util.Res

/**
 * What a warning screen shows: its glyph, title, message and buttons, and the link they may open;
 * a card that failed under it shows [failureMessageId] in place of the message.
 */
data class WarningScreenData(
  val glyph: GlyphTypeface.Glyph?,
  val title: CharSequence,
  val message: CharSequence,
  val buttons: List<Button>,
  val url: String? = null,
  @StringRes val failureMessageId: Int = 0
) {
  /** A button: its text and the flow it starts. */
  data class Button(@StringRes val textId: Int, val flow: ButtonFlow)

  companion object {
    /** The data of a reader's warning [parameters], with [buttons], and a link button when it has a url. */
    @JvmStatic fun fromParameters(
      res: Res,
      parameters: ReaderWarningParameters,
      buttons: List<Button>
    ) = WarningScreenData(
        parameters.glyph,
        parameters.localizedTitle ?: text(res, parameters.titleId),
        parameters.localizedMessage ?: text(res, parameters.messageId),
        if (parameters.url == null) buttons else buttons + Button(com.squareup.sdk.reader.api.R.string.learn_more, ButtonFlow.LEARN_MORE),
        parameters.url
    )

    private fun text(res: Res, id: Int): CharSequence = if (id == -1) "" else res.getString(id)
  }
}
