/*
 * Converts between contact protos and ContactAttribute values in both directions.
 * extractContactAttribute reads one field: for a default definition it picks a built-in attribute
 * by key from the profile or groups, otherwise it builds a typed custom attribute from the
 * contact's schema attribute. withContactAttribute writes one back, through the contact's with…
 * helpers or by rebuilding that schema attribute's data. Dates pass through toLocalDate and
 * toDateTime, both at UTC, and a birthday without a year borrows NO_YEAR.
 */
package com.squareup.crm.models.util

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.AddressAttribute
import com.squareup.crm.models.customer.ContactAttribute.BirthdayAttribute
import com.squareup.crm.models.customer.ContactAttribute.CompanyAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomAddressAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomBooleanAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomDateAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomEmailAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomEnumAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomNumberAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomPhoneAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomTextAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomUnknownAttribute
import com.squareup.crm.models.customer.ContactAttribute.EmailAttribute
import com.squareup.crm.models.customer.ContactAttribute.GroupsAttribute
import com.squareup.crm.models.customer.ContactAttribute.NameAttribute
import com.squareup.crm.models.customer.ContactAttribute.PhoneAttribute
import com.squareup.crm.models.customer.ContactAttribute.ReferenceAttribute
import com.squareup.protos.client.rolodex.AttributeSchema.Attribute
import com.squareup.protos.client.rolodex.AttributeSchema.AttributeDefinition
import com.squareup.protos.client.rolodex.AttributeSchema.Type
import com.squareup.protos.client.rolodex.Contact
import com.squareup.text.PhoneNumberHelper
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import shadow.com.squareup.protos.common.time.DateTime
import shadow.com.squareup.protos.common.time.YearMonthDay

/**
 * Reads a contact's profile fields as [ContactAttribute]s, by the keys of the merchant's attribute
 * schema: the built-in fields live in the contact's profile and groups, the custom ones in its
 * attributes.
 */
object RolodexAttributeHelper {
  /**
   * The schema keys of the built-in fields; default definitions are matched against these exactly,
   * so any other default key gives null.
   */
  const val NAME_KEY = "default:name"
  const val PHONE_KEY = "default:phone_number"
  const val EMAIL_KEY = "default:email_address"
  const val ADDRESS_KEY = "default:address"
  const val GROUPS_KEY = "default:groups"
  const val BIRTHDAY_KEY = "default:birthday"
  const val COMPANY_KEY = "default:company_name"
  const val REFERENCE_ID_KEY = "default:reference_id"

  /** The year a birthday saved without one is given; a leap year, so 29 February stays valid. */
  private const val NO_YEAR = 2000

  /**
   * The field [definition] of [contact]. [attribute] is the contact's attribute for the field (with
   * no data when the contact has none). Built-in fields the client does not edit give null.
   */
  fun extractContactAttribute(
    contact: Contact,
    attribute: Attribute,
    definition: AttributeDefinition,
    phoneNumberHelper: PhoneNumberHelper
  ): ContactAttribute? {
    // Without a key nothing can be matched, so the field is dropped before the contact is read.
    val key = definition.key ?: return null
    // Only definitions flagged default take this branch; an is_default of null or false falls
    // through to the custom types even when the key looks built-in.
    if (definition.is_default == true) {
      val profile = contact.profile
      return when (key) {
        NAME_KEY -> NameAttribute(profile?.given_name, profile?.surname, key)
        PHONE_KEY -> PhoneAttribute(
            profile?.phone_number?.let { phoneNumberHelper.parseNumber(it) }, key
        )
        EMAIL_KEY -> EmailAttribute(profile?.email_address, key)
        ADDRESS_KEY -> AddressAttribute(profile?.address?.toAddress(), key)
        GROUPS_KEY -> GroupsAttribute(contact.group, key)
        // let rather than ?.let runs even with no birthday, so such a contact still gets a
        // BirthdayAttribute with a null date and includeYear false. A stored 5 March with no year
        // becomes 2000-03-05 with includeYear false.
        BIRTHDAY_KEY -> profile?.birthday.let { birthday ->
          BirthdayAttribute(birthday?.toLocalDate(), birthday?.year != null, key)
        }
        COMPANY_KEY -> CompanyAttribute(profile?.company_name, key)
        REFERENCE_ID_KEY -> ReferenceAttribute(profile?.merchant_provided_id, key)
        else -> null
      }
    }

    val data = attribute.data_
    // A missing type counts as UNKNOWN, whose value comes from the attribute's fallback_value
    // rather than its data.
    return when (attribute.type ?: Type.UNKNOWN) {
      Type.UNKNOWN -> CustomUnknownAttribute(attribute.fallback_value, attribute)
      Type.NUMBER -> CustomNumberAttribute(data?.number_text, attribute)
      Type.BOOLEAN -> CustomBooleanAttribute(data?.boolean_, attribute)
      Type.TEXT -> CustomTextAttribute(data?.text, attribute)
      Type.ENUM -> CustomEnumAttribute(data?.enum_values, attribute)
      Type.PHONE -> CustomPhoneAttribute(
          data?.phone?.let { phoneNumberHelper.parseNumber(it) }, attribute
      )
      Type.EMAIL -> CustomEmailAttribute(data?.email, attribute)
      Type.ADDRESS -> CustomAddressAttribute(data?.address, attribute)
      Type.DATE -> CustomDateAttribute(data?.date?.toLocalDate(), attribute)
    }
  }

  /**
   * A missing month or day yields null, while a missing year yields NO_YEAR: month 7, day 4 gives
   * 2000-07-04. LocalDate.of throws on an impossible date such as 31 April.
   */
  internal fun YearMonthDay.toLocalDate(): LocalDate? {
    val month = month_of_year ?: return null
    val day = day_of_month ?: return null
    return LocalDate.of(year ?: NO_YEAR, month, day)
  }

  /**
   * Microseconds are cut to milliseconds and read at UTC, so 86_400_000_000 µs gives 1970-01-02 on
   * any device, whatever its time zone.
   */
  internal fun DateTime.toLocalDate(): LocalDate? =
    instant_usec?.let { Instant.ofEpochMilli(it / 1000L).atZone(ZoneOffset.UTC).toLocalDate() }

  /**
   * The inverse of toLocalDate: UTC midnight of the date in microseconds, so a date comes back
   * unchanged through toLocalDate.
   */
  internal fun LocalDate.toDateTime(): DateTime =
    DateTime.Builder()
        .instant_usec(atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() * 1000L)
        .build()
}

/**
 * [contact] with the value of [attribute] written where its field lives: the profile, the groups
 * or, for a custom field, the contact's attribute of that key.
 */
fun withContactAttribute(
  contact: Contact,
  attribute: ContactAttribute,
  phoneNumberHelper: PhoneNumberHelper
): Contact = with(RolodexAttributeHelper) {
  when (attribute) {
    is NameAttribute -> contact.withFirstName(attribute.firstName).withLastName(attribute.lastName)
    is PhoneAttribute -> contact.withPhone(
        attribute.phone?.let { phoneNumberHelper.formatNumberForSerialization(it) }
    )
    is EmailAttribute -> contact.withEmail(attribute.email)
    is AddressAttribute -> contact.withAddress(attribute.address)
    is GroupsAttribute -> contact.withGroups(attribute.groups)
    is BirthdayAttribute -> contact.withBirthday(attribute.date?.let {
      // The year is written only when includeYear is set, so a birthday read without a year, and
      // given NO_YEAR, is saved back without one.
      YearMonthDay(
          year = if (attribute.includeYear) it.year else null,
          month_of_year = it.monthValue,
          day_of_month = it.dayOfMonth
      )
    })
    is CompanyAttribute -> contact.withCompany(attribute.companyName)
    is ReferenceAttribute -> contact.withReferenceId(attribute.referenceId)
    is CustomAttribute<*> -> {
      // Starts from the attribute's existing data, so data fields not set below are carried over;
      // with no data it starts from an empty builder.
      val data = attribute.original.data_?.newBuilder() ?: Attribute.Data.Builder()
      // Only the field of the attribute's own type is set; an unknown attribute keeps its data as
      // it was, and a null enum value is stored as an empty list.
      when (attribute) {
        is CustomUnknownAttribute -> Unit
        is CustomNumberAttribute -> data.number_text(attribute.value)
        is CustomBooleanAttribute -> data.boolean_(attribute.value)
        is CustomTextAttribute -> data.text(attribute.value)
        is CustomEnumAttribute -> data.enum_values(attribute.value.orEmpty())
        is CustomPhoneAttribute -> data.phone(
            attribute.value?.let { phoneNumberHelper.formatNumberForSerialization(it) }
        )
        is CustomEmailAttribute -> data.email(attribute.value)
        is CustomAddressAttribute -> data.address(attribute.value)
        is CustomDateAttribute -> data.date(attribute.value?.toDateTime())
      }
      // The original schema attribute keeps its key, name and type, with only its data replaced.
      val updated = attribute.original.newBuilder().data_(data.build()).build()
      // The index of the contact's attribute with the same key tells withUpdatedAttribute which
      // entry to replace; indexOfFirst gives -1 when the contact has none.
      contact.withUpdatedAttribute(
          attribute.key, updated, contact.attributes.indexOfFirst { it.key == attribute.key }
      )
    }
  }
}
