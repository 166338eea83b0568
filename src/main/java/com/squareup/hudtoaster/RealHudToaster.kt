/*
 * Implements HudToaster by reducing each overload's arguments to one icon, a title and a message,
 * then building the toast's view by hand in show(). Ids become text through text(), and glyphs and
 * drawable ids become icons through glyphIcon() and drawableIcon(). The HudToasts overload goes
 * through the glyph-and-ids overload, and each toast that is shown is then passed to the logger.
 */
package com.squareup.hudtoaster

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphDrawable
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.log.HudToasterLogger
import com.squareup.ui.cardreader.HudToasts
import com.squareup.util.ToastFactory
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Shows heads-up toasts through [toastFactory] over the foreground activity: the icon centred
 * above the title and the message, in white. Nothing is shown, and false returned, when no
 * activity is in the foreground.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealHudToaster @Inject constructor(
  private val application: Application,
  private val toastFactory: ToastFactory,
  private val logger: HudToasterLogger
) : HudToaster {

  override fun toastShortHud(glyph: Glyph, title: CharSequence?, message: CharSequence?) =
    show(glyphIcon(glyph), title, message, Toast.LENGTH_SHORT)

  override fun toastShortHud(glyph: Glyph, titleId: Int, messageId: Int) =
    show(glyphIcon(glyph), text(titleId), text(messageId), Toast.LENGTH_SHORT)

  override fun toastShortHud(drawableId: Int, title: CharSequence?, message: CharSequence?) =
    show(drawableIcon(drawableId), title, message, Toast.LENGTH_SHORT)

  override fun toastShortHud(drawableId: Int, titleId: Int, messageId: Int) =
    show(drawableIcon(drawableId), text(titleId), text(messageId), Toast.LENGTH_SHORT)

  override fun toastShortHud(toast: HudToasts) =
    toastShortHud(toast.glyph, toast.titleId, toast.messageId)

  override fun toastLongHud(glyph: Glyph, title: CharSequence?, message: CharSequence?) =
    show(glyphIcon(glyph), title, message, Toast.LENGTH_LONG)

  /**
   * An id of 0 is never looked up, so a missing title or message becomes null instead of a
   * Resources.NotFoundException.
   */
  private fun text(id: Int): CharSequence? = if (id == 0) null else application.getText(id)

  // A glyph the font lacks is drawn from its drawable; GlyphDrawable refuses those.
  private fun glyphIcon(glyph: Glyph): Drawable? =
    if (glyph.drawableRes != 0) drawableIcon(glyph.drawableRes)
    else GlyphDrawable(application, glyph, Color.WHITE)

  /**
   * Follows the same rule as text(): id 0 means no icon, so show() adds no ImageView.
   */
  private fun drawableIcon(id: Int): Drawable? =
    if (id == 0) null else ContextCompat.getDrawable(application, id)

  @Suppress("DEPRECATION") // A toast with a view of its own is what a HUD is.
  private fun show(icon: Drawable?, title: CharSequence?, message: CharSequence?, duration: Int): Boolean {
    // A null toast from the factory stops the method with false before any views are built.
    val toast = toastFactory.makeToast() ?: return false
    // The views are built on the toast's own view context when it has one, and on the application
    // context otherwise.
    val context = toast.view?.context ?: application
    val hud = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      gravity = Gravity.CENTER
      // An alpha of 0xCC is 204 out of 255, about 80% opaque black behind the white text.
      setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
    }
    if (icon != null) hud.addView(ImageView(context).apply { setImageDrawable(icon) })
    for (line in listOf(title, message)) {
      // isNullOrEmpty skips both null and empty lines, so a toast with only a title gets a single
      // TextView.
      if (line.isNullOrEmpty()) continue
      hud.addView(TextView(context).apply {
        text = line
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
      })
    }
    toast.view = hud
    toast.duration = duration
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
    // Logging comes after show(), and it passes the title and message as the caller gave them.
    logger.logToastShown(title, message)
    return true
  }
}
