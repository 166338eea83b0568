package com.squareup.crm.models.customer

import android.os.Parcelable
import com.squareup.address.Address
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.text.PhoneNumber
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * One field of a contact's profile as the merchant's attribute schema lays it out, with the
 * contact's value: the built-in fields (name, phone, email, address, groups, birthday, company,
 * reference id) and the merchant's custom fields. [key] is the field's schema key.
 *
 * Each type's value comes first, so `copy(newValue)` gives the same field with a new value.
 * Parcelable, so the edit customer state that holds them can be saved and restored.
 */
@Parcelize
sealed class ContactAttribute : Parcelable {
  abstract val key: String

  /** A phone, email or address: the contact info a new contact's seller may fill in unread. */
  val isPiiAttribute: Boolean
    get() = this is PhoneAttribute || this is EmailAttribute || this is AddressAttribute ||
      this is CustomAttribute.CustomPhoneAttribute || this is CustomAttribute.CustomEmailAttribute ||
      this is CustomAttribute.CustomAddressAttribute

  data class NameAttribute(
    val firstName: String?,
    val lastName: String?,
    override val key: String
  ) : ContactAttribute()

  data class PhoneAttribute(
    val phone: PhoneNumber?,
    override val key: String
  ) : ContactAttribute()

  data class EmailAttribute(
    val email: String?,
    override val key: String
  ) : ContactAttribute()

  data class AddressAttribute(
    val address: Address?,
    override val key: String
  ) : ContactAttribute()

  data class GroupsAttribute(
    val groups: List<Group>?,
    override val key: String
  ) : ContactAttribute()

  /** [includeYear] is false for a birthday saved without its year. */
  data class BirthdayAttribute(
    val date: LocalDate?,
    val includeYear: Boolean,
    override val key: String
  ) : ContactAttribute()

  data class CompanyAttribute(
    val companyName: String?,
    override val key: String
  ) : ContactAttribute()

  data class ReferenceAttribute(
    val referenceId: String?,
    override val key: String
  ) : ContactAttribute()

  /**
   * A field the merchant added, typed by its schema type. [original] is the contact's attribute
   * the value was read from, with the field's key, name and type.
   */
  @Parcelize
  sealed class CustomAttribute<T> : ContactAttribute() {
    abstract val value: T?
    abstract val original: AttributeSchema.Attribute

    override val key: String get() = original.key!!
    val name: String get() = original.name!!

    /** What the server shows for the field when it has no typed value. */
    val fallbackValue: String? get() = original.fallback_value

    data class CustomUnknownAttribute(
      override val value: String?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<String>()

    data class CustomNumberAttribute(
      override val value: String?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<String>()

    data class CustomBooleanAttribute(
      override val value: Boolean?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<Boolean>()

    data class CustomTextAttribute(
      override val value: String?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<String>()

    data class CustomEnumAttribute(
      override val value: List<String>?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<List<String>>() {
      /** The choices the schema offers. */
      val allValues: List<String> get() = original.enum_options
      val allowMultiple: Boolean get() = original.enum_allow_multiple == true
    }

    data class CustomPhoneAttribute(
      override val value: PhoneNumber?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<PhoneNumber>()

    data class CustomEmailAttribute(
      override val value: String?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<String>()

    data class CustomAddressAttribute(
      override val value: GlobalAddress?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<GlobalAddress>()

    data class CustomDateAttribute(
      override val value: LocalDate?,
      override val original: AttributeSchema.Attribute
    ) : CustomAttribute<LocalDate>()
  }
}
