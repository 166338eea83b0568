/*
 * Builds a Mosaic warning banner on a background-colored blueprint. Inside an inset sits a row
 * with a tinted warning icon, a spacing gap and a label showing the given text. The public
 * function only wraps the private builder in a lambda that callers run on their UiModelContext.
 */
@file:JvmName("WarningBannerMosaic")

package com.squareup.marin.widgets

import androidx.core.content.ContextCompat
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.drawable
import com.squareup.ui.mosaic.core.tinted

/**
 * Displays a warning banner with the passed in text.
 */
fun createWarningBanner(bannerText: CharSequence): UiModelContext<Unit>.() -> Unit = {
  warningBanner(bannerText)
}

/**
 * Generic over the context's parameter type so it works on any UiModelContext; it adds content to
 * the receiver rather than returning a model.
 */
private fun <P : Any> UiModelContext<P>.warningBanner(
  bannerText: CharSequence
) {
  blueprint {
    customOnce {
      setBackgroundColor(ContextCompat.getColor(context, R.color.warning_banner_background))
    }
    val topBottomSpacing = ResourceDimen(R.dimen.warning_banner_inset)
    // The same inset dimension is used for the sides and for the top and bottom.
    inset(ResourceDimen(R.dimen.warning_banner_inset), topBottomSpacing) {
      horizontal {
        // The icon is built with this context's params, tinted, then added explicitly so it comes
        // before the spacing.
        val icon = ImageUiModel(createParams())
        icon.tinted(ResourceColor(R.color.warning_banner_icon_color)) {
          drawable(R.drawable.warning_banner_icon)
        }
        add(icon)
        spacing(ResourceDimen(R.dimen.warning_banner_icon_padding))
        extend {
          vertical {
            label {
              text = FixedText(bannerText)
            }
          }
        }
      }
    }
  }
}
