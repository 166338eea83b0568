/*
 * Reports whether the context's current configuration lays out right to left.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.view.View

fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
