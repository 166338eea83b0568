/*
 * Describes a tutorial modal as a navigation key that carries a Prompt. Its Factory reads that
 * screen back from the context's Path and builds either the X2 confirm-style dialog or the
 * standard TutorialV2Dialog. In both cases a tap posts PRIMARY_TAPPED or SECONDARY_TAPPED,
 * together with the prompt's key, to the TutorialCore from the context's component. isPersistent
 * returns a private flag that starts false.
 */
package com.squareup.tutorialv2

import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import shadow.flow.path.Path

/** A [DialogScreen] to show a simple modal. */
@DialogScreen(TutorialV2DialogScreen.Factory::class)
class TutorialV2DialogScreen @JvmOverloads constructor(
  val prompt: Prompt,
  private val isX2: Boolean = false
) : RegisterTreeKey(), MaybePersistent {

  /**
   * key is sent back with every tap event so the receiver can tell which prompt was answered; both
   * dialogs read a secondaryButtonId of -1 as having no secondary button.
   */
  data class Prompt(
    // An arbitrary key to distinguish this prompt.
    val key: Any,
    /** Title text resource id. */
    internal val titleId: Int,
    /** Body text resource id. */
    internal val contentId: Int,
    /** Primary button text resource id. */
    internal val primaryButtonId: Int = R.string.done,
    /** Secondary button text resource id. */
    @StringRes internal val secondaryButtonId: Int = -1,
    /** Drawable resource for the icon. */
    @DrawableRes internal val iconId: Int
  )

  companion object {
    /**
     * These are the event names posted to TutorialCore, so renaming them changes what every
     * receiver gets.
     */
    const val PRIMARY_TAPPED = "TutorialV2DialogScreen primary tapped"
    const val SECONDARY_TAPPED = "TutorialV2DialogScreen secondary tapped"
  }

  private var isPersistent = false

  override fun isPersistent(): Boolean {
    return isPersistent
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Both lambdas below capture this core and prompt, so a tap posts to this core with this key
      // whenever it happens.
      val core = Components.component(context, TutorialV2DialogComponent::class.java).tutorialCore()
      val prompt = Path.get<TutorialV2DialogScreen>(context).prompt

      // Single.just wraps a dialog that is already built; the X2 branch returns its .dialog rather
      // than the X2TutorialV2Dialog object itself.
      return Single.just(
          if (Path.get<TutorialV2DialogScreen>(context).isX2) {
            X2TutorialV2Dialog(
                context,
                prompt,
                { core.post(PRIMARY_TAPPED, prompt.key) },
                { core.post(SECONDARY_TAPPED, prompt.key) }
          ).dialog
          } else {
            TutorialV2Dialog(
                context,
                prompt,
                { core.post(PRIMARY_TAPPED, prompt.key) },
                { core.post(SECONDARY_TAPPED, prompt.key) }
          )
          }
      )
    }
  }

  interface TutorialV2DialogComponent {
    fun tutorialCore(): TutorialCore
  }
}
