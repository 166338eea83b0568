/*
 * Wraps an existing ColorStateList in a FixedColorListModel.
 */
package com.squareup.ui.market.ui.extensions

import android.content.res.ColorStateList
import com.squareup.ui.model.resources.FixedColorListModel

internal fun ColorStateList.asModel(): FixedColorListModel = FixedColorListModel(this)
