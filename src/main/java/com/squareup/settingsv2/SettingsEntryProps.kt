/*
 * Describes how a settings entry is opened, as a sealed Parcelable hierarchy with three cases: a
 * normal open, an internal deep link carrying a ClientAction, or an external deep link carrying a
 * navigation ID and query parameters. Each concrete type writes its fields in writeToParcel and
 * reads them back in the same order in its CREATOR's createFromParcel, so a change to one side
 * must be matched in the other.
 */
package com.squareup.settingsv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.ClientAction

/**
 * Parcelable properties describing how a [SettingsEntry] is opened.
 */
public sealed class SettingsEntryProps : Parcelable {

  /**
   * Properties of an entry that is opened normally.
   */
  public object NormalEntryProps : SettingsEntryProps() {
    override fun describeContents(): Int = 0

    /**
     * The written int carries no data. createFromParcel reads it and returns the single shared
     * object, so unparcelling never makes a second instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @Suppress("unused")
    @JvmField
    public val CREATOR: Parcelable.Creator<NormalEntryProps> =
      object : Parcelable.Creator<NormalEntryProps> {
        override fun createFromParcel(parcel: Parcel): NormalEntryProps {
          // Reads exactly what writeToParcel wrote, so the parcel's read position stays aligned.
          parcel.readInt()
          return NormalEntryProps
        }

        override fun newArray(size: Int): Array<NormalEntryProps?> = arrayOfNulls(size)
      }
  }

  /**
   * Properties of any [SettingsEntry] that operates as a deep link.
   */
  public sealed class DeepLinkEntryProps : SettingsEntryProps() {

    /**
     * Represents an "internal" deep link described by a [ClientAction].
     */
    public data class InternalDeepLinkEntryProps(
      val clientAction: ClientAction,
    ) : DeepLinkEntryProps() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The ClientAction is stored with Java serialization and cast back on read. A null or
        // other type in the parcel would make that cast throw.
        parcel.writeSerializable(
          clientAction
        )
      }

      public companion object {
        @Suppress("unused")
        @JvmField
        public val CREATOR:
          Parcelable.Creator<InternalDeepLinkEntryProps> =
            object : Parcelable.Creator<InternalDeepLinkEntryProps> {
              override fun createFromParcel(parcel: Parcel): InternalDeepLinkEntryProps {
                return InternalDeepLinkEntryProps(
                  parcel.readSerializable() as ClientAction
                )
              }

              override fun newArray(size: Int): Array<InternalDeepLinkEntryProps?> = arrayOfNulls(size)
            }
      }
    }

    /**
     * Represents an "external" deep link described by a navigation ID and its query parameters.
     */
    public data class ExternalDeepLinkEntryProps(
      val matchingNavigationId: String,
      val queryParams: Map<String, String>
    ) : DeepLinkEntryProps() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeString(matchingNavigationId)
        // The count goes before the pairs so the reader knows how many strings follow. For
        // example, a two-entry map writes the ID, then 2, then k1, v1, k2, v2.
        parcel.writeInt(queryParams.size)
        queryParams.forEach { (k, v) ->
          parcel.writeString(k)
          parcel.writeString(v)
        }
      }

      public companion object {
        @Suppress("unused")
        @JvmField
        public val CREATOR:
          Parcelable.Creator<ExternalDeepLinkEntryProps> =
            object : Parcelable.Creator<ExternalDeepLinkEntryProps> {
              override fun createFromParcel(parcel: Parcel): ExternalDeepLinkEntryProps {
                return ExternalDeepLinkEntryProps(
                  parcel.readString()!!,
                  parcel.readInt().let { count ->
                    LinkedHashMap<String, String>(count).apply {
                      // Rebuilds the map in the order it was written, in a LinkedHashMap sized to
                      // the count. Each read string is asserted non-null, which matches the
                      // non-null strings that were written.
                      repeat(count) { put(parcel.readString()!!, parcel.readString()!!) }
                    }
                  }
                )
              }

              override fun newArray(size: Int): Array<ExternalDeepLinkEntryProps?> = arrayOfNulls(size)
            }
      }
    }
  }
}
