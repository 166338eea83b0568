/*
 * Serializable record that pairs a printer category's id and display text with the event-stream
 * action string tied to it.
 */
package com.squareup.cdx.printerstations.jobtype.orders

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrinterCategoryInformation(
  val id: String,
  val category: TextModel<CharSequence>,
  val eventStreamAction: String
) : Parcelable
