/*
 * Defines the places an appointment link can point to as a closed set of Parcelable cases, so a
 * target can be passed between Android components and rebuilt on the other side. Each case writes
 * its own fields in writeToParcel, and its CREATOR reads them back in the same order. Changing the
 * order on only one side would make the read misinterpret the data. NoLink carries no data, but it
 * still writes and reads one int so that its write and read stay matched.
 */
package com.squareup.appointmentsapi

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.threeten.bp.Instant

sealed class AppointmentLinkingTarget : Parcelable {
  object NoLink : AppointmentLinkingTarget() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoLink> = object : Parcelable.Creator<NoLink> {
      override fun newArray(size: Int): Array<out NoLink?> = arrayOfNulls(size)
      override fun createFromParcel(source: Parcel): NoLink {
        // The value is discarded; reading it only consumes the int that writeToParcel wrote.
        source.readInt()
        return NoLink
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeInt(1)
    }
  }

  data class ViewAppointmentTarget(
    val id: String,
    val startTime: Instant
  ) : AppointmentLinkingTarget() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ViewAppointmentTarget> =
        object : Parcelable.Creator<ViewAppointmentTarget> {
          override fun newArray(size: Int): Array<out ViewAppointmentTarget?> = arrayOfNulls(size)
          override fun createFromParcel(source: Parcel): ViewAppointmentTarget {
            // Reads id and then startTime, in the order they were written. A null id throws on !!,
            // and a value that is not an Instant fails the cast.
            return ViewAppointmentTarget(source.readString()!!, source.readSerializable() as Instant)
          }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(id)
      // The threeten Instant goes through Java serialization, and the cast matches the
      // Serializable parameter of writeSerializable.
      dest.writeSerializable(startTime as Serializable)
    }
  }

  data class CreateAppointmentForCustomerTarget(
    val staffId: String?,
    val customerId: String,
    val customerDisplayName: String
  ) : AppointmentLinkingTarget() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CreateAppointmentForCustomerTarget> =
        object : Parcelable.Creator<CreateAppointmentForCustomerTarget> {
          override fun newArray(size: Int): Array<out CreateAppointmentForCustomerTarget?> =
            arrayOfNulls(size)

          override fun createFromParcel(source: Parcel): CreateAppointmentForCustomerTarget {
            // staffId may be null, so it is read without !!. A null customerId or
            // customerDisplayName throws. The read order matches writeToParcel.
            return CreateAppointmentForCustomerTarget(
                staffId = source.readString(),
                customerId = source.readString()!!,
                customerDisplayName = source.readString()!!
            )
          }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(staffId)
      dest.writeString(customerId)
      dest.writeString(customerDisplayName)
    }
  }
}
