package com.squareup.widgets.warning

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A warning whose title and message are string resources.
 */
@Parcelize
data class WarningIds(
  @StringRes val titleId: Int,
  @StringRes val messageId: Int
) : Warning
