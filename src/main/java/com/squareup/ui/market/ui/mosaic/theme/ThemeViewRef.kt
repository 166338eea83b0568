/*
 * Wraps one inner view ref so that it is built under a themed context made from a ThemeModel's
 * themes and traits. The first bind creates that context once and may force night or day UI mode,
 * and later binds reuse it, so canUpdateTo rejects any model whose themes or traits differ. View,
 * children and saved state all pass through to the inner ref, so doBind must run before any of
 * them is read.
 */
package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View

import com.squareup.ui.market.core.theming.environment.MarketMode
import com.squareup.ui.market.core.theming.environment.MarketModeChoice
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

internal class ThemeViewRef(private val context: Context) : ViewRef<ThemeModel<*>, View>() {
  private var innerViewRef: ViewRef<*, *>? = null
  private var themeContext: Context? = null

  override val androidView: View
    get() = innerViewRef!!.androidView

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(innerViewRef!!)

  override fun canUpdateTo(currentModel: ThemeModel<*>, newModel: ThemeModel<*>): Boolean =
    currentModel.marketThemes == newModel.marketThemes &&
      currentModel.marketTraits == newModel.marketTraits &&
      innerViewRef!!.canAccept(newModel.innerModel!!)

  override fun doBind(oldModel: ThemeModel<*>?, newModel: ThemeModel<*>) {
    // The themed context is created only on the first bind and never replaced, which is why
    // canUpdateTo requires equal themes and traits.
    if (themeContext == null) {
      themeContext = MarketThemeContextWrapper(
        context = context,
        marketTraits = newModel.marketTraits,
        marketThemes = newModel.marketThemes,
      ).also { context ->
        when (val mode = newModel.marketTraits.mode) {
          is MarketModeChoice.Apply -> {
            context.applyOverrideConfiguration(
              Configuration().apply {
                // Every colour mode other than DARK selects the non-night UI mode.
                uiMode = when (mode.colorMode) {
                  MarketMode.DARK -> Configuration.UI_MODE_NIGHT_YES
                  else -> Configuration.UI_MODE_NIGHT_NO
                }
              }
            )
          }
          else -> Unit
        }
      }
    }

    val innerModel = newModel.innerModel!!

    // An existing inner ref is rebound in place; only the first bind creates a new view, under the
    // themed context.
    innerViewRef = innerViewRef?.also { it.castAndBind(innerModel) }
      ?: innerModel.toView(context = themeContext!!)
  }

  override fun saveInstanceState(): Parcelable? = innerViewRef!!.saveInstanceState()
  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
