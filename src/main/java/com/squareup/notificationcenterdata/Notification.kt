/*
 * Models a user notification as an immutable value and lets it cross process or saved-state
 * boundaries through Android's Parcel. writeToParcel lays the fields out in a fixed sequence, and
 * the CREATOR companion reads them back in exactly that sequence, so the two must change together.
 * The two enum fields, State and Source, are written as their constant name and decoded directly
 * by their own CREATOR. The sealed-class fields are written with writeParcelable, which puts the
 * concrete class name in front so readParcelable can find that subclass's CREATOR through the
 * class loader. Singleton subclasses write one placeholder int that their creator reads and
 * discards, while data subclasses write their properties.
 */
package com.squareup.notificationcenterdata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.ClientAction
import java.io.Serializable
import org.threeten.bp.Instant

/**
 * A [Notification] is the client model representation of a user notification in the app.
 *
 * The model is immutable; an updated notification is a new object made with [copy].
 */
data class Notification(
  /** The unique identifier for the notification */
  val id: String,
  /** The request token of the notification. */
  val requestToken: String,
  /** Title of the notification message */
  val title: String,
  /** Content of the notification message */
  val content: String,
  /** The domain the notification is related to. */
  val domain: String,
  /** Indicates whether the notification is unread, read or dismissed. */
  val state: State,
  /** Priority of the notification */
  val priority: Priority,
  /** The style of the display notification for the user */
  val displayType: DisplayType,
  /** The action that occurs when a user interacts with the notification. */
  val destination: Destination,
  /** The source type of the notification, e.g. local or remote */
  val source: Source,
  /** The created at date for the notification. */
  val createdAt: Instant,
  /**  The type of message content for a notification. */
  val messageType: Type,
  /** Set to true if the notification should show alert badging. */
  val showAlertBadging: Boolean
) : Parcelable {
  /** Priority of a notification. */
  sealed class Priority : Parcelable {
    /**
     * Carries no data, so writeToParcel writes a single placeholder int and createFromParcel reads
     * that int back and returns the same singleton. The read must stay so the parcel cursor lines
     * up with what was written; the value 1 means nothing beyond filling that slot.
     */
    object Important : Priority() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<Important> = object : Parcelable.Creator<Important> {
        override fun createFromParcel(p: Parcel): Important = with(p) { readInt(); Important }
        override fun newArray(size: Int): Array<Important?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    /**
     * Same placeholder layout as Important: one int written, one int read and ignored. The two
     * priorities are told apart only by the class name that writeParcelable stores in front of
     * them.
     */
    object General : Priority() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<General> = object : Parcelable.Creator<General> {
        override fun createFromParcel(p: Parcel): General = with(p) { readInt(); General }
        override fun newArray(size: Int): Array<General?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }
  }

  /** State of a notification: unread, read or dismissed. */
  enum class State : Parcelable {
    /**
     * Parcelled by constant name rather than ordinal. Reordering these constants keeps written
     * parcels readable, but renaming one makes valueOf throw IllegalArgumentException on a parcel
     * written with the old name.
     */
    UNREAD, READ, DISMISSED;
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = with(dest) {
      writeString(name)
    }

    /**
     * The companion named CREATOR is compiled to the static CREATOR field that Parcelable
     * requires. Notification calls it directly instead of going through readParcelable, because
     * State is written by its own writeToParcel with no class-name prefix.
     */
    companion object CREATOR : Parcelable.Creator<State> {
      /**
       * A null string fails the !! with a NullPointerException, and a name that matches no
       * constant makes valueOf throw IllegalArgumentException.
       */
      override fun createFromParcel(p: Parcel): State = State.valueOf(p.readString()!!)
      override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
  }

  /** The style in which a notification is displayed. */
  sealed class DisplayType : Parcelable {
    /**
     * Uses the same placeholder-int layout as the Priority singletons.
     */
    object Normal : DisplayType() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<Normal> = object : Parcelable.Creator<Normal> {
        override fun createFromParcel(p: Parcel): Normal = with(p) { readInt(); Normal }
        override fun newArray(size: Int): Array<Normal?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    /**
     * The only DisplayType with data; isAlert is false when the constructor gets no argument.
     */
    data class IconBanner(val isAlert: Boolean = false) : DisplayType() {
      override fun describeContents(): Int = 0

      /**
       * Encodes isAlert as 1 or 0. For example, IconBanner(true) writes 1, and createFromParcel
       * reads 1 != 0 as true; any nonzero int decodes as true.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(if (isAlert) 1 else 0) }

      companion object CREATOR : Parcelable.Creator<IconBanner> {
        override fun createFromParcel(p: Parcel): IconBanner = IconBanner(p.readInt() != 0)
        override fun newArray(size: Int): Array<IconBanner?> = arrayOfNulls(size)
      }
    }
  }

  /** The action that occurs when a user interacts with the notification. */
  sealed class Destination : Parcelable {
    /**
     * Destination with no target, parcelled as one placeholder int like the other singletons.
     */
    object Nowhere : Destination() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<Nowhere> = object : Parcelable.Creator<Nowhere> {
        override fun createFromParcel(p: Parcel): Nowhere = with(p) { readInt(); Nowhere }
        override fun newArray(size: Int): Array<Nowhere?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    /**
     * The ClientAction is stored through writeSerializable rather than as a Parcelable, so it
     * travels as Java-serialized bytes inside the parcel.
     */
    data class SupportedClientAction(
      val clientAction: ClientAction
    ) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) =
        with(dest) {
          writeSerializable(clientAction)
        }

      companion object CREATOR : Parcelable.Creator<SupportedClientAction> {
        /**
         * The cast to non-null ClientAction throws if the parcel holds null or a different
         * serialized class at this position.
         */
        override fun createFromParcel(p: Parcel): SupportedClientAction =
          SupportedClientAction(p.readSerializable() as ClientAction)

        override fun newArray(size: Int): Array<SupportedClientAction?> = arrayOfNulls(size)
      }
    }

    /**
     * Same byte layout as UrlBackedUnsupportedClientAction: the serialized ClientAction, then the
     * url string. The two are distinguished only by the class name that writeParcelable records.
     */
    data class UrlBackedSupportedClientAction(
      val clientAction: ClientAction,
      val url: String
    ) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) =
        with(dest) {
          // clientAction must be written before url because createFromParcel evaluates its
          // constructor arguments left to right and reads the serializable first.
          writeSerializable(clientAction)
          writeString(url)
        }

      companion object CREATOR : Parcelable.Creator<UrlBackedSupportedClientAction> {
        override fun createFromParcel(p: Parcel): UrlBackedSupportedClientAction =
          UrlBackedSupportedClientAction(p.readSerializable() as ClientAction, p.readString()!!)

        override fun newArray(size: Int): Array<UrlBackedSupportedClientAction?> = arrayOfNulls(
            size
        )
      }
    }

    /**
     * Shares its field order with UrlBackedSupportedClientAction, so a change to either layout
     * must be matched in its own CREATOR.
     */
    data class UrlBackedUnsupportedClientAction(
      val clientAction: ClientAction,
      val url: String
    ) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) =
        with(dest) {
          writeSerializable(clientAction)
          writeString(url)
        }

      companion object CREATOR : Parcelable.Creator<UrlBackedUnsupportedClientAction> {
        override fun createFromParcel(p: Parcel): UrlBackedUnsupportedClientAction =
          UrlBackedUnsupportedClientAction(
              p.readSerializable() as ClientAction, p.readString()!!)

        override fun newArray(size: Int): Array<UrlBackedUnsupportedClientAction?> = arrayOfNulls(
          size)
      }
    }

    /**
     * Holds a target URL and the body text for an open-in-browser dialog, both as plain strings.
     */
    data class ExternalUrl(
      val url: String,
      val openInBrowserDialogBody: String
    ) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) =
        with(dest) {
          // The write order, url then dialog body, matches the argument order in createFromParcel.
          // Swapping either side would silently exchange the two values instead of failing, since
          // both are strings.
          writeString(url)
          writeString(openInBrowserDialogBody)
        }

      companion object CREATOR : Parcelable.Creator<ExternalUrl> {
        override fun createFromParcel(p: Parcel): ExternalUrl = ExternalUrl(p.readString()!!,
            p.readString()!!)

        override fun newArray(size: Int): Array<ExternalUrl?> = arrayOfNulls(size)
      }
    }
  }

  /** Indicates where a notification originates. */
  enum class Source : Parcelable {
    /**
     * Like State, parcelled by constant name and decoded with valueOf, so the same renaming rule
     * applies.
     */
    LOCAL, REMOTE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = with(dest) {
      writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Source> {
      override fun createFromParcel(p: Parcel): Source = Source.valueOf(p.readString()!!)
      override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
    }
  }

  /** The type of message content. */
  sealed class Type : Parcelable {
    /**
     * All ten Type subclasses are singletons with the placeholder-int layout, so a message type's
     * identity lives entirely in the class name that writeParcelable stores.
     */
    object AlertCustomerComms : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertCustomerComms> = object : Parcelable.Creator<AlertCustomerComms> {
        override fun createFromParcel(p: Parcel): AlertCustomerComms = with(p) { readInt(); AlertCustomerComms }
        override fun newArray(size: Int): Array<AlertCustomerComms?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object AlertHighPriority : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertHighPriority> = object : Parcelable.Creator<AlertHighPriority> {
        override fun createFromParcel(p: Parcel): AlertHighPriority = with(p) { readInt(); AlertHighPriority }
        override fun newArray(size: Int): Array<AlertHighPriority?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object AlertResolveDispute : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertResolveDispute> = object : Parcelable.Creator<AlertResolveDispute> {
        override fun createFromParcel(p: Parcel): AlertResolveDispute = with(p) { readInt(); AlertResolveDispute }
        override fun newArray(size: Int): Array<AlertResolveDispute?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object AlertSetupPos : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertSetupPos> = object : Parcelable.Creator<AlertSetupPos> {
        override fun createFromParcel(p: Parcel): AlertSetupPos = with(p) { readInt(); AlertSetupPos }
        override fun newArray(size: Int): Array<AlertSetupPos?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object AlertSupportCenter : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertSupportCenter> = object : Parcelable.Creator<AlertSupportCenter> {
        override fun createFromParcel(p: Parcel): AlertSupportCenter = with(p) { readInt(); AlertSupportCenter }
        override fun newArray(size: Int): Array<AlertSupportCenter?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object AlertToCompleteOrders : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<AlertToCompleteOrders> = object : Parcelable.Creator<AlertToCompleteOrders> {
        override fun createFromParcel(p: Parcel): AlertToCompleteOrders = with(p) { readInt(); AlertToCompleteOrders }
        override fun newArray(size: Int): Array<AlertToCompleteOrders?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object MarketingToCustomersYouWantToAcquire : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<MarketingToCustomersYouWantToAcquire> =
          object : Parcelable.Creator<MarketingToCustomersYouWantToAcquire> {
            override fun createFromParcel(p: Parcel): MarketingToCustomersYouWantToAcquire =
                with(p) { readInt(); MarketingToCustomersYouWantToAcquire }
            override fun newArray(size: Int): Array<MarketingToCustomersYouWantToAcquire?> = arrayOfNulls(
                size)
          }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object MarketingToYourExistingCustomers : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<MarketingToYourExistingCustomers> =
          object : Parcelable.Creator<MarketingToYourExistingCustomers> {
            override fun createFromParcel(p: Parcel): MarketingToYourExistingCustomers =
                with(p) { readInt(); MarketingToYourExistingCustomers }
            override fun newArray(size: Int): Array<MarketingToYourExistingCustomers?> = arrayOfNulls(
                size)
          }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    object NonUrgentBusinessNoticesForSellers : Type() {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<NonUrgentBusinessNoticesForSellers> =
          object : Parcelable.Creator<NonUrgentBusinessNoticesForSellers> {
            override fun createFromParcel(p: Parcel): NonUrgentBusinessNoticesForSellers =
                with(p) { readInt(); NonUrgentBusinessNoticesForSellers }
            override fun newArray(size: Int): Array<NonUrgentBusinessNoticesForSellers?> = arrayOfNulls(
                size)
          }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }

    /* Used for unsupported types */
    object Unsupported : Type() {
      /**
       * Unsupported is an ordinary parcelable singleton like the others, so it comes back through
       * a parcel as the same object.
       */
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<Unsupported> = object : Parcelable.Creator<Unsupported> {
        override fun createFromParcel(p: Parcel): Unsupported = with(p) { readInt(); Unsupported }
        override fun newArray(size: Int): Array<Unsupported?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) { writeInt(1) }
    }
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  override fun describeContents(): Int = 0

  /**
   * Fields are written in constructor order with no tags. createFromParcel reads them by position,
   * so any added, removed or reordered write must be mirrored there, or every later field is
   * misread.
   */
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    with(dest) {
      writeString(id)
      writeString(requestToken)
      writeString(title)
      writeString(content)
      writeString(domain)
      // State and Source use their own writeToParcel with no class-name prefix because each is a
      // single enum type; the reader calls the matching CREATOR directly.
      state.writeToParcel(dest, flags)
      // Sealed-class fields go through writeParcelable, which records the runtime subclass name
      // before its data so the reader can pick, for example, Priority.General rather than
      // Priority.Important.
      writeParcelable(priority, flags)
      writeParcelable(displayType, flags)
      writeParcelable(destination, flags)
      source.writeToParcel(dest, flags)
      // The Instant is stored with Java serialization and cast back to Instant on read.
      writeSerializable(createdAt)
      writeParcelable(messageType, flags)
      // Encoded as 1 or 0 and decoded as readInt() != 0; for example, false writes 0 and reads
      // back as false.
      writeInt(if (showAlertBadging) 1 else 0)
    }
  }

  /**
   * Named companion that becomes the static CREATOR field Parcelable requires for Notification.
   */
  companion object CREATOR : Parcelable.Creator<Notification> {
    override fun createFromParcel(p: Parcel): Notification = with(p) {
      // Kotlin evaluates arguments left to right, so these reads run in the same order as the
      // writes in writeToParcel. readParcelable uses Notification's class loader to resolve the
      // nested subclass CREATORs. Each !! turns a null result into a NullPointerException, and the
      // Instant cast fails on null.
      return Notification(readString()!!, readString()!!, readString()!!, readString()!!,
          readString()!!, State.CREATOR.createFromParcel(p), readParcelable(
          Notification::class.java.classLoader)!!,
          readParcelable(
              Notification::class.java.classLoader)!!, readParcelable(
          Notification::class.java.classLoader)!!, Source.CREATOR.createFromParcel(p),
          readSerializable() as Instant, readParcelable(
          Notification::class.java.classLoader)!!, readInt() != 0)
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires for
     * typed array reads.
     */
    override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
  }
}
