/*
 * Moves phone, email and receipt-behavior data through Android Parcels. ReceiptInfo.writeToParcel
 * writes Phone's two strings and Email's two strings straight into the same parcel, then the
 * behavior with writeParcelable. CREATOR.createFromParcel reads them back in that exact order, so
 * a change on one side must be mirrored on the other.
 */
package com.squareup.checkoutflow.datamodels.receipt

import android.os.Parcel
import android.os.Parcelable

data class ReceiptInfo(
    val phone: Phone,
    val email: Email,
    val receiptBehavior: ReceiptBehavior
) : Parcelable {
  data class Phone(
      val phoneId: String?,
      val obfuscatedPhoneNumber: String?
  ) : Parcelable {

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(phoneId)
      dest.writeString(obfuscatedPhoneNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Phone> {
      override fun createFromParcel(parcel: Parcel) = Phone(
          phoneId = parcel.readString(),
          obfuscatedPhoneNumber = parcel.readString()
      )

      override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)
    }
  }

  data class Email(
      val emailId: String?,
      val obfuscatedEmail: String?
  ) : Parcelable {

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(emailId)
      dest.writeString(obfuscatedEmail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Email> {
      override fun createFromParcel(parcel: Parcel) = Email(
          emailId = parcel.readString(),
          obfuscatedEmail = parcel.readString()
      )

      override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
    }
  }

  sealed class ReceiptBehavior : Parcelable {

    object Default : ReceiptBehavior() {
      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // The written 1 is read back and discarded by createFromParcel, which keeps the parcel
        // position aligned. Its value is never checked.
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<Default> {
        // Returns the existing singleton after consuming the int, so identity and equality still
        // hold after unparceling.
        override fun createFromParcel(source: Parcel): Default = Default.also { source.readInt() }

        override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
      }
    }

    object Unknown : ReceiptBehavior() {
      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<Unknown> {
        override fun createFromParcel(source: Parcel): Unknown = Unknown.also { source.readInt() }

        override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
      }
    }

    object SkipAsking : ReceiptBehavior() {
      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<SkipAsking> {
        override fun createFromParcel(source: Parcel): SkipAsking = SkipAsking.also { source.readInt() }

        override fun newArray(size: Int): Array<SkipAsking?> = arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Phone and Email are written without a class header, so they must be read back with their own
    // CREATORs directly, in this order.
    phone.writeToParcel(dest, flags)
    email.writeToParcel(dest, flags)
    // writeParcelable records the class name before the data, which lets readParcelable rebuild
    // Default, Unknown or SkipAsking.
    dest.writeParcelable(this.receiptBehavior, flags)
  }

  companion object CREATOR : Parcelable.Creator<ReceiptInfo> {
    override fun createFromParcel(parcel: Parcel) = ReceiptInfo(
        phone = Phone.createFromParcel(parcel),
        email = Email.createFromParcel(parcel),
        receiptBehavior = parcel.readParcelable(ReceiptInfo::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<ReceiptInfo?> = arrayOfNulls(size)
  }
}
