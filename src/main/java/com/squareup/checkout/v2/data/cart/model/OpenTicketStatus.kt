/*
 * Models whether open tickets are disabled, enabled with no ticket, or enabled with a ticket
 * attached to the cart. The sealed classes make these three states the only ones, and every state
 * is Parcelable so it can cross Android parcels.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.ticket.TicketSelectionInfo
import kotlinx.parcelize.Parcelize

sealed class OpenTicketStatus : Parcelable {
  sealed class OpenTicketsEnabled : OpenTicketStatus() {
    object CartHasNoTicket : OpenTicketStatus.OpenTicketsEnabled() {
      override fun describeContents() = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Writes a placeholder int that createFromParcel reads back, so a write and a read cover
        // the same bytes.
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<CartHasNoTicket> = object : Parcelable.Creator<CartHasNoTicket> {
        override fun createFromParcel(parcel: Parcel): CartHasNoTicket {
          // Consumes the int written by writeToParcel, then returns the existing singleton so
          // identity comparisons on the state still hold.
          parcel.readInt()
          return CartHasNoTicket
        }

        override fun newArray(size: Int) = arrayOfNulls<CartHasNoTicket>(size)
      }
    }

    @Parcelize
    data class CartHasTicket(
      val isTicketTransferAllowed: Boolean,
      val occupiedTicketInfo: TicketSelectionInfo.OccupiedTicketInfo,
      val unlockedItemCount: Int
    ) : OpenTicketStatus.OpenTicketsEnabled(), Parcelable
  }

  object OpenTicketsDisabled : OpenTicketStatus() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OpenTicketsDisabled> = object : Parcelable.Creator<OpenTicketsDisabled> {
      override fun createFromParcel(parcel: Parcel): OpenTicketsDisabled {
        parcel.readInt()
        return OpenTicketsDisabled
      }

      override fun newArray(size: Int) = arrayOfNulls<OpenTicketsDisabled>(size)
    }
  }
}
