/*
 * Wraps either one invoice's display details or a recurring series' display details in a single
 * sealed type. Callers can read draft state, the underlying invoice, a sort date and a server id
 * without checking which kind they hold. The value is saved two ways, through Android's Parcelable
 * contract and through an okio sink and source. Both formats write the nested class's simple name
 * first and the proto after it, and each reader picks the subtype by that name, so writer and
 * reader must stay in step.
 */
package com.squareup.invoices

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.util.Parcels
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readOptionalUtf8WithLength
import com.squareup.workflow.writeOptionalUtf8WithLength
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeOptionalProtoWithLength
import okio.BufferedSink
import okio.BufferedSource

sealed class DisplayDetails : Parcelable {
  data class Invoice(val details: InvoiceDisplayDetails) : DisplayDetails()
  data class Recurring(val details: RecurringSeriesDisplayDetails) : DisplayDetails()

  val isRecurring: Boolean get() = this is Recurring
  /**
   * Each subtype compares against its own proto's DRAFT value, since the two display-state enums
   * are separate types.
   */
  val isDraft: Boolean
    get() = when (this) {
      is Recurring -> details.display_state == RecurringSeriesDisplayDetails.DisplayState.DRAFT
      is Invoice -> details.display_state == InvoiceDisplayDetails.DisplayState.DRAFT
    }
  /**
   * For a series this is the template invoice of its recurring series template, and id below reads
   * from that same invoice.
   */
  val invoice: com.squareup.protos.client.invoice.Invoice
    get() = when (this) {
      is Recurring -> details.recurring_series_template.template
      is Invoice -> details.invoice
    }

  /**
   * Series are ordered by their creation time, single invoices by their own sort_date.
   */
  val sortDate: ISO8601Date
    get() = when (this) {
      is Recurring -> details.created_at
      is Invoice -> details.sort_date
    }

  val id: String
    get() = when (this) {
      is Recurring -> details.recurring_series_template.template.id_pair.server_id
      is Invoice -> details.invoice.id_pair.server_id
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // The simple name ("Invoice" or "Recurring") is the tag that CREATOR switches on. Renaming
    // either nested class changes the tag, so parcels written under the old name would reach the
    // else branch and throw.
    dest.writeString(this.javaClass.simpleName)

    when (this) {
      is Invoice -> {
        Parcels.writeProtoMessage(dest, details)
      }
      is Recurring -> {
        Parcels.writeProtoMessage(dest, details)
      }
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DisplayDetails> =
      object : Parcelable.Creator<DisplayDetails> {
        override fun createFromParcel(source: Parcel): DisplayDetails {
          // The tag must be read before the proto, matching the order used in writeToParcel.
          val dataType = source.readString()
          return when (dataType) {
            Invoice::class.java.simpleName -> Invoice(
                Parcels.readProtoMessage(source, InvoiceDisplayDetails::class.java)!!
            )
            Recurring::class.java.simpleName -> Recurring(
                Parcels.readProtoMessage(
                    source,
                    RecurringSeriesDisplayDetails::class.java
                )!!
            )
            else -> throw IllegalArgumentException(
                "Couldn't unparcel DisplayDetails. " +
                    "Class: ${dataType}"
            )
          }
        }

        override fun newArray(size: Int): Array<DisplayDetails?> {
          return arrayOfNulls(size)
        }
      }

    fun BufferedSink.writeDisplayDetails(
      displayDetails: DisplayDetails?
    ) {
      // A null value writes only an absent name and no proto, and readDisplayDetails turns that
      // absent name back into null.
      writeOptionalUtf8WithLength(displayDetails?.javaClass?.simpleName)

      when (displayDetails) {
        is Invoice -> {
          writeOptionalProtoWithLength(displayDetails.details)
        }
        is Recurring -> {
          writeOptionalProtoWithLength(displayDetails.details)
        }
        null -> Unit
      }
    }

    fun BufferedSource.readDisplayDetails(): DisplayDetails? {
      val dataType = readOptionalUtf8WithLength()
      // Unknown names throw instead of returning null, so a null result means only that nothing
      // was written.
      return when (dataType) {
        null -> null
        Invoice::class.java.simpleName -> {
          // A leading flag tells whether the proto is present.
          val details = if (readBooleanFromInt()) {
            readProtoWithLength(ProtoAdapter.get(InvoiceDisplayDetails::class.java))
          } else {
            null
          }
          Invoice(details!!)
        }
        Recurring::class.java.simpleName -> {
          val details = if (readBooleanFromInt()) {
            readProtoWithLength(ProtoAdapter.get(RecurringSeriesDisplayDetails::class.java))
          } else {
            null
          }
          Recurring(details!!)
        }
        else -> throw IllegalStateException(
            "Class $dataType does not support being read from a BufferedSource."
        )
      }
    }
  }
}
