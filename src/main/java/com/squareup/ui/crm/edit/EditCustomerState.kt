/*
 * Holds the state of a customer edit screen and writes it to, and reads it back from, an Android
 * Parcel: the contact, an ordered map of attributes, the attribute schema, the current Phase and
 * two flags in X2State. Every reading constructor must consume values in exactly the order its
 * writeToParcel produced them, or later fields read garbage. Phase is a sealed hierarchy; data
 * subclasses write their own fields and singleton objects write one marker int.
 * ShowingNetworkError embeds whole EditCustomerState values for cancel and retry, and its init
 * block limits that nesting to one level.
 */
package com.squareup.ui.crm.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Group
import com.squareup.ui.model.resources.TextModel

/**
 * The defaults give a state with an empty map, a schema with an empty name and empty lists, and
 * the LoadingSchema phase with refreshMerchant false. The map is a LinkedHashMap, so writeToParcel
 * iterates it in insertion order and the reading constructor re-inserts entries in that same
 * order.
 */
data class EditCustomerState(
  val contact: Contact,
  val data: LinkedHashMap<String, ContactAttribute> = LinkedHashMap(),
  val schema: AttributeSchema = AttributeSchema(
      "",
      listOf(),
      listOf()
  ),
  val phase: Phase = Phase.LoadingSchema(),
  val x2State: X2State = X2State()
) : Parcelable {

  /**
   * Each flag is written as an int, 1 for true and 0 for false.
   */
  data class X2State(
    val isBranAvailable: Boolean = false,
    val canDisplayDetailsToBuyer: Boolean = false
  ) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (isBranAvailable) 1 else 0)
      parcel.writeInt(if (canDisplayDetailsToBuyer) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Naming the companion CREATOR gives X2State the static CREATOR field that Parcel looks up
     * when reading a Parcelable by class name.
     */
    companion object CREATOR : Parcelable.Creator<X2State> {
      override fun createFromParcel(parcel: Parcel): X2State {
        return X2State(
            parcel
        )
      }

      override fun newArray(size: Int): Array<X2State?> {
        return arrayOfNulls(size)
      }
    }
  }

  sealed class Phase : Parcelable {

    /**
     * Checking if the current merchant has access to a certain permission.
     */
    data class CheckingPermission(val permissionToCheck: Permission) : Phase() {
      /**
       * The permission is stored by its enum name. The !! throws if a null string was read, and
       * valueOf throws IllegalArgumentException if the name matches no Permission constant.
       */
      private constructor(parcel: Parcel) : this(Permission.valueOf(parcel.readString()!!))

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permissionToCheck.name)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<CheckingPermission> {
        override fun createFromParcel(parcel: Parcel): CheckingPermission {
          return CheckingPermission(
              parcel
          )
        }

        override fun newArray(size: Int): Array<CheckingPermission?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Carries one flag, written as 1 or 0 and read back as nonzero-is-true.
     */
    data class LoadingSchema(val refreshMerchant: Boolean = false) : Phase() {
      private constructor(parcel: Parcel) : this(
          parcel.readInt() != 0) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (refreshMerchant) 1 else 0)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<LoadingSchema> {
        override fun createFromParcel(parcel: Parcel): LoadingSchema {
          return LoadingSchema(
              parcel
          )
        }

        override fun newArray(size: Int): Array<LoadingSchema?> {
          return arrayOfNulls(size)
        }
      }
    }

    object ShowingList : Phase() {
      // Singletons only write a marker value; reading returns the same instance.
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField val CREATOR = object : Parcelable.Creator<ShowingList> {
        override fun createFromParcel(parcel: Parcel): ShowingList {
          // Reads and discards the marker written at 114, so the parcel position advances past it
          // just as the write did.
          parcel.readInt()
          return ShowingList
        }

        override fun newArray(size: Int): Array<ShowingList?> {
          return arrayOfNulls(size)
        }
      }
    }

    object ShowingContactBook : Phase() {
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField val CREATOR = object : Parcelable.Creator<ShowingContactBook> {
        override fun createFromParcel(parcel: Parcel): ShowingContactBook {
          parcel.readInt()
          return ShowingContactBook
        }

        override fun newArray(size: Int): Array<ShowingContactBook?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Holds the enum attribute being edited. It is written with writeParcelable, so the
     * attribute's class name travels with it.
     */
    data class EditingEnum(
      val selectedEnum: ContactAttribute.CustomAttribute.CustomEnumAttribute
    ) : Phase() {
      /**
       * The !! makes reading fail if the written attribute was null.
       */
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(EditingEnum::class.java.classLoader)!!
      ) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedEnum, flags)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<EditingEnum> {
        override fun createFromParcel(parcel: Parcel): EditingEnum {
          return EditingEnum(
              parcel
          )
        }

        override fun newArray(size: Int): Array<EditingEnum?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class LoadingGroups(
      val attribute: ContactAttribute.GroupsAttribute,
      val refreshGroups: Boolean = false
    ) : Phase() {
      /**
       * Reads the attribute first and then the flag, matching the write order at 193 and 194.
       */
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(LoadingGroups::class.java.classLoader)!!, parcel.readInt() != 0
      ) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attribute, flags)
        parcel.writeInt(if (refreshGroups) 1 else 0)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<LoadingGroups> {
        override fun createFromParcel(parcel: Parcel): LoadingGroups {
          return LoadingGroups(
              parcel
          )
        }

        override fun newArray(size: Int): Array<LoadingGroups?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class EditingGroups(
      val attribute: ContactAttribute.GroupsAttribute,
      val allGroups: List<Group>
    ) : Phase() {
      // Elements are read as-is, without a null check per element.
      @Suppress("UNCHECKED_CAST")
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(EditingGroups::class.java.classLoader)!!,
          MutableList<Group?>(parcel.readInt()) {
            parcel.readParcelable(EditingGroups::class.java.classLoader)
          } as List<Group>
      ) {
      }

      /**
       * Writes the attribute, then the group count, then each group; the constructor above depends
       * on this layout.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attribute, flags)
        parcel.writeInt(allGroups.size)
        allGroups.forEach {
          parcel.writeParcelable(it, flags)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<EditingGroups> {
        override fun createFromParcel(parcel: Parcel): EditingGroups {
          return EditingGroups(
              parcel
          )
        }

        override fun newArray(size: Int): Array<EditingGroups?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class EditingBirthday(
      val attribute: ContactAttribute.BirthdayAttribute
    ) : Phase() {
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(EditingBirthday::class.java.classLoader)!!
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attribute, flags)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<EditingBirthday> {
        override fun createFromParcel(parcel: Parcel): EditingBirthday {
          return EditingBirthday(
              parcel
          )
        }

        override fun newArray(size: Int): Array<EditingBirthday?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class EditingDate(
      val attribute: ContactAttribute.CustomAttribute.CustomDateAttribute
    ) : Phase() {
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(EditingDate::class.java.classLoader)!!
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attribute, flags)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<EditingDate> {
        override fun createFromParcel(parcel: Parcel): EditingDate {
          return EditingDate(
              parcel
          )
        }

        override fun newArray(size: Int): Array<EditingDate?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Written and read as a single marker int, like the other singleton phases.
     */
    object Saving : Phase() {
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField val CREATOR = object : Parcelable.Creator<Saving> {
        override fun createFromParcel(parcel: Parcel): Saving {
          parcel.readInt()
          return Saving
        }

        override fun newArray(size: Int): Array<Saving?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * cancelState and retryState are complete states kept inside the error phase, so the error
     * phase can move to either one.
     */
    data class ShowingNetworkError(
      val errorMessage: TextModel<CharSequence>,
      val cancelState: EditCustomerState?,
      val retryState: EditCustomerState?
    ) : Phase() {
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(ShowingNetworkError::class.java.classLoader)!!,
          if (parcel.readInt() != 0) EditCustomerState.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) EditCustomerState.CREATOR.createFromParcel(parcel) else null
      ) {
      }

      /**
       * This check runs for direct construction and for parcel reads alike. For example, a
       * retryState whose phase is itself ShowingNetworkError throws, so nesting stays one level
       * deep and nested writes and reads cannot recurse further.
       */
      init {
        if (cancelState?.phase is ShowingNetworkError) {
          throw IllegalArgumentException("Nested error states are not supported.")
        }
        if (retryState?.phase is ShowingNetworkError) {
          throw IllegalArgumentException("Nested error states are not supported.")
        }
      }

      /**
       * Writes the message, then for each nested state its presence int followed by its fields, in
       * the order the constructor reads them.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(errorMessage, flags)
        if (cancelState == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          cancelState.writeToParcel(parcel, flags)
        }
        if (retryState == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          retryState.writeToParcel(parcel, flags)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<ShowingNetworkError> {
        override fun createFromParcel(parcel: Parcel): ShowingNetworkError {
          return ShowingNetworkError(
              parcel
          )
        }

        override fun newArray(size: Int): Array<ShowingNetworkError?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  // Map entries are read as-is, without a null check per key or value.
  @Suppress("UNCHECKED_CAST")
  private constructor(parcel: Parcel) : this(
      contact = parcel.readParcelable(EditCustomerState::class.java.classLoader)!!,
      data = LinkedHashMap<String?, ContactAttribute?>().apply {
        repeat(parcel.readInt()) {
          put(
              parcel.readString(),
              parcel.readParcelable(EditCustomerState::class.java.classLoader)
          )
        }
      } as LinkedHashMap<String, ContactAttribute>,
      schema = parcel.readParcelable(EditCustomerState::class.java.classLoader)!!,
      phase = parcel.readParcelable(EditCustomerState::class.java.classLoader)!!,
      x2State = X2State.CREATOR.createFromParcel(parcel)
  ) {
  }

  /**
   * The order is contact, entry count, the key and attribute pairs, schema, phase, and x2State,
   * and it must match the private constructor. phase goes through writeParcelable, which records
   * its class name so the matching subclass CREATOR is chosen on read. x2State is written inline
   * and is read with X2State.CREATOR.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(contact, flags)
    parcel.writeInt(data.size)
    data.forEach { (key, attribute) ->
      parcel.writeString(key)
      parcel.writeParcelable(attribute, flags)
    }
    parcel.writeParcelable(schema, flags)
    parcel.writeParcelable(phase, flags)
    x2State.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The companion named CREATOR is also what ShowingNetworkError calls directly to read nested
   * states.
   */
  companion object CREATOR : Parcelable.Creator<EditCustomerState> {
    override fun createFromParcel(parcel: Parcel): EditCustomerState {
      return EditCustomerState(
          parcel
      )
    }

    override fun newArray(size: Int): Array<EditCustomerState?> {
      return arrayOfNulls(size)
    }
  }

}
