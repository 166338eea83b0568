/*
 * Converts between the rolodex Contact proto and the other shapes it travels in: cart buyer info,
 * order fulfillment details, CustomerInformation, ordered attribute lists and contact sets. Most
 * helpers are pure extension functions that return a new Contact through copy or newBuilder, and
 * the profile setters hand back the same instance when the value is unchanged. Profile edits go
 * through rebuild, so a contact without a profile gets an empty builder. Name parsing relies on
 * three private regexes, and the RolodexContactHelper object repeats a subset of the helpers as
 * static calls.
 */
@file:JvmName("RolodexContactHelpers")

package com.squareup.crm.models.util

import com.squareup.comms.protos.common.CustomerInformation
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo.DisplayDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.AppField
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.AttributeSchema.Attribute
import com.squareup.protos.client.rolodex.AttributeSchema.AttributeDefinition
import com.squareup.protos.client.rolodex.AttributeSchema.Type
import com.squareup.protos.client.rolodex.BuyerSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.ContactSetType.ALL_CONTACTS
import com.squareup.protos.client.rolodex.ContactSetType.GROUP
import com.squareup.protos.client.rolodex.ContactSetType.INCLUDED_CONTACTS
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.protos.client.rolodex.InstrumentsOnFile
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.connect.v2.resources.Address
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res
import com.squareup.util.Times
import shadow.com.squareup.protos.common.time.DateTime
import shadow.com.squareup.protos.common.time.YearMonthDay
import java.util.Date

/**
 * Null buyer info gives null. Otherwise the contact token comes from customer_id, display fields
 * only when display_details is present, and one Group per token in customer_groups, each holding
 * only its token.
 */
fun Cart.FeatureDetails.BuyerInfo?.toContact(): Contact? {
  if (this == null) return null
  return Contact.Builder()
    .contact_token(customer_id)
    .apply {
      display_details?.let {
        display_name = it.display_name
        phone_token = it.phone_token
        // last_visit arrives as an ISO 8601 date string and is stored as a DateTime in
        // microseconds, using the private toDateTime below.
        it.last_visit?.let { buyer_summary = BuyerSummary.Builder().last_visit(it.toDateTime()).build() }
      }
    }
    .group(customer_groups.map { Group.Builder().group_token(it).build() })
    .build()
}

/**
 * Creates a new [OrderDetails] with the update [Contact] stored in
 * the recipient field of the [FulfillmentCreationDetails]. The contact's
 * profile information is also converted to [Address] object and stored within
 * the [FulfillmentRecipient].
 */
fun Contact.toUpdatedOrderDetails(oldOrderDetails: Cart.FeatureDetails.OrderDetails): Cart.FeatureDetails.OrderDetails {
  // A missing profile or address leaves every address field null, but an Address and a recipient
  // are still built.
  val globalAddress = profile?.address
  val address = Address.Builder()
      .address_line_1(globalAddress?.address_line_1)
      .address_line_2(globalAddress?.address_line_2)
      .locality(globalAddress?.locality)
      .administrative_district_level_1(globalAddress?.administrative_district_level_1)
      .postal_code(globalAddress?.postal_code)
      .country(globalAddress?.country_code?.let { com.squareup.protos.connect.v2.resources.Country.fromValue(it.value) })
      .first_name(profile?.given_name)
      .last_name(profile?.surname)
      .build()

  val recipient = FulfillmentRecipient.Builder()
      .customer_id(contact_token)
      .address(address)
      .display_name(display_name)
      .email_address(email_token)
      .phone_number(phone_token)
      .build()

  // Precondition: oldOrderDetails must hold at least one fulfillment entry, or indexing [0]
  // throws. Only that first entry's fields are kept, and the result holds exactly one fulfillment
  // with the new recipient.
  val fulfillmentCreationDetails = FulfillmentCreationDetails.Builder()
      .recipient(recipient)
      .pickup_details(oldOrderDetails.fulfillment_creation_details[0].pickup_details)
      .items(oldOrderDetails.fulfillment_creation_details[0].items)
      .location_id(oldOrderDetails.fulfillment_creation_details[0].location_id)
      .note(oldOrderDetails.fulfillment_creation_details[0].note)
      .state(oldOrderDetails.fulfillment_creation_details[0].state)
      .type(oldOrderDetails.fulfillment_creation_details[0].type)
      .build()

  // Only fulfillment_creation_details and order_id are copied into the new OrderDetails.
  return OrderDetails.Builder()
      .fulfillment_creation_details(listOf(fulfillmentCreationDetails))
      .order_id(oldOrderDetails.order_id)
      .build()
}

fun Contact?.toBuyerInfo(customerInstruments: List<InstrumentDetails>?): BuyerInfo? {
  // Returns null only when both inputs are null. A null contact with instruments still yields
  // BuyerInfo carrying the instruments and an empty group list.
  if (this == null && customerInstruments == null) return null
  val groupTokens = this?.group.orEmpty().map { it.group_token }
  return BuyerInfo.Builder()
    .customer_id(this?.contact_token)
    .display_details(
      DisplayDetails.Builder()
        .display_name(this?.display_name)
        .phone_token(this?.phone_token)
        .last_visit(this?.buyer_summary?.last_visit?.toISO8601Date())
        .loyalty_account_phone_token(this?.getAppSpecificData(AppSpecificDataType.LOYALTY_ACCOUNT_PHONE_TOKEN)?.text_value)
        .build()
    )
    .customer_groups(groupTokens)
    .available_instrument_details(customerInstruments.orEmpty())
    .build()
}

/**
 * @return A [CustomerInformation] using the data from the attached contact, if any.
 * It could be null in case the data is not available.
 */
fun Contact?.toCustomerInformation(): CustomerInformation? {
  if (this == null) {
    return null
  }
  val existingProfile = this.profile

  // A contact without a profile gives null, the same as a null contact.
  if (existingProfile == null) {
    return null
  }

  // Each blank or null string becomes null, so an all-spaces given_name is sent as no first name.
  return CustomerInformation(
      first_name = existingProfile.given_name.takeIf { !it.isNullOrBlank() },
      last_name = existingProfile.surname.takeIf { !it.isNullOrBlank() },
      email = existingProfile.email_address.takeIf { !it.isNullOrBlank() },
      phone_number = existingProfile.phone_number.takeIf { !it.isNullOrBlank() },
      company = existingProfile.company_name.takeIf { !it.isNullOrBlank() },
      street_address = existingProfile.address?.address_line_1.takeIf { !it.isNullOrBlank() },
      apartment = existingProfile.address?.address_line_2.takeIf { !it.isNullOrBlank() },
      city = existingProfile.address?.locality.takeIf { !it.isNullOrBlank() },
      state = existingProfile.address?.administrative_district_level_1.takeIf { !it.isNullOrBlank() },
      postal_code = existingProfile.address?.postal_code.takeIf { !it.isNullOrBlank() },
      birthday = existingProfile.birthday?.let {
        // year is passed as it is, while month_of_year and day_of_month are asserted non-null.
        CustomerInformation.Birthday(
            year = it.year,
            month = it.month_of_year!!,
            day = it.day_of_month!!
        )
      }
  )
}

fun Contact.withCustomerInformation(customerInformation: CustomerInformation): Contact {
  val firstName = customerInformation.first_name
  val lastName = customerInformation.last_name
  val email = customerInformation.email
  val phone = customerInformation.phone_number
  val company = customerInformation.company
  // The address is built through the com.squareup.address.Address form with country passed as
  // null, then converted to the proto address.
  val address = RolodexProtoHelper.toGlobalAddress(
      com.squareup.address.Address(
          customerInformation.street_address,
          customerInformation.apartment,
          customerInformation.city,
          customerInformation.state,
          customerInformation.postal_code,
          null
      )
  )
  val birthday = customerInformation.birthday?.let {
    YearMonthDay(year = it.year, month_of_year = it.month, day_of_month = it.day)
  }
  // A fresh CustomerProfile replaces the old one, so profile fields that CustomerInformation
  // lacks, such as memo or merchant_provided_id, are not carried over.
  return copy(
      profile = CustomerProfile(
          given_name = firstName,
          surname = lastName,
          company_name = company,
          birthday = birthday,
          email_address = email,
          phone_number = phone,
          address = address
      )
  )
}

/**
 * Returns contact attributes for the profile fields in [attributeSchema] that are shown in the
 * profile, regardless of whether any data exists for them on this contact.
 */
fun Contact.getOrderedAttributes(
  attributeSchema: AttributeSchema,
  phoneNumberHelper: PhoneNumberHelper,
  hideCustomPiiFields: Boolean = false
): List<ContactAttribute> {
  // If several attributes share a key, associateBy keeps the last one.
  val contactAttributesByKey = attributes.associateBy { it.key }

  // Output order follows the schema's definition order, not the contact's attribute order. A
  // visible definition with no data on the contact still produces an attribute built from the
  // definition alone.
  return attributeSchema.attribute_definitions
      .filter { it.shouldIncludeInProfile(hideCustomPiiFields) }
      .map { definition ->
        val attribute = definition.toAttributeBuilder()
        // Only data_ and fallback_value come from the contact. Name, type, visibility and enum
        // options always come from the schema definition.
        contactAttributesByKey[definition.key]?.let {
          attribute.data_ = it.data_
          attribute.fallback_value = it.fallback_value
        }

        // Pairs are dropped when extractContactAttribute returns null.
        attribute.build() to definition
      }
      .mapNotNull { (attribute, definition) ->
        RolodexAttributeHelper.extractContactAttribute(this, attribute, definition, phoneNumberHelper)
      }
}

/**
 * A null is_visible_in_profile counts as hidden. With hideCustomPiiFields, visible custom address,
 * phone and email fields are also removed.
 */
private fun AttributeDefinition.shouldIncludeInProfile(hideCustomPiiFields: Boolean): Boolean =
  if (hideCustomPiiFields) {
    is_visible_in_profile == true && !isCustomPiiField()
  } else {
    is_visible_in_profile == true
  }

/**
 * A null is_default counts as custom, so such a definition of type PHONE is treated as custom PII.
 */
private fun AttributeDefinition.isCustomPiiField(): Boolean =
  is_default != true && type in piiAttributeTypes

fun getPiiAttributeTypes(): Set<AttributeSchema.Type> = piiAttributeTypes

private val piiAttributeTypes = setOf(
  AttributeSchema.Type.ADDRESS,
  AttributeSchema.Type.PHONE,
  AttributeSchema.Type.EMAIL
)

/**
 * Appends without checking for a group already on the contact, so duplicates are possible.
 */
fun Contact.withAddedGroup(group: Group): Contact {
  return copy(group = this.group + group)
}

/**
 * The new instrument goes first, ahead of any instruments already on file.
 */
fun Contact.withAddedInstrument(instrument: InstrumentSummary): Contact {
  return copy(
      instruments_on_file = InstrumentsOnFile(
          instrument = listOf(instrument) + (instruments_on_file?.instrument ?: emptyList())
      )
  )
}

/**
 * Passing null clears every group.
 */
fun Contact.withGroups(groups: List<Group>?): Contact {
  return copy(group = groups ?: emptyList())
}

fun newContactFromSearchTerm(
  phoneNumberHelper: PhoneNumberHelper,
  searchTerm: String
): Contact {
  // Checks run in order: phone first, then email, then name. A string that is a valid phone number
  // and also contains '@' becomes a phone contact.
  return when {
    phoneNumberHelper.isValid(searchTerm) -> Contact.Builder()
        .profile(CustomerProfile.Builder().phone_number(searchTerm).build())
        .build()

    // The pattern only requires an '@' somewhere, so "@" alone counts as an email.
    SEARCH_TERM_IS_EMAIL_REGEX.matches(searchTerm) -> Contact.Builder()
        .profile(CustomerProfile.Builder().email_address(searchTerm).build())
        .build()

    else -> builderForNameString(searchTerm).build()
  }
}

fun newContactFromSearchTermOrGroup(
  phoneNumberHelper: PhoneNumberHelper,
  searchTerm: String,
  group: Group?
): Contact {
  // A blank term gives an empty Contact with no profile rather than a name-parsed one.
  val contact = if (searchTerm.isBlank()) {
    Contact()
  } else {
    newContactFromSearchTerm(phoneNumberHelper, searchTerm)
  }

  return if (group != null) {
    contact.withAddedGroup(group)
  } else {
    contact
  }
}

fun builderForNameString(nameString: String): Contact.Builder {
  // Splits at the first space only. "John Smith Jr" gives given "John" and surname "Smith Jr", and
  // " John" gives an empty given name and surname "John".
  val names = nameString.split(" ".toRegex(), 2).toTypedArray()
  val contactBuilder = Contact.Builder()
  if (names.size == 2) {
    // Only the surname is trimmed of trailing or leading control and space characters. The given
    // name is kept exactly as split.
    contactBuilder.profile(CustomerProfile(given_name = names[0], surname = names[1].trim { it <= ' ' }))
  } else {
    contactBuilder.profile(CustomerProfile(given_name = nameString))
  }
  return contactBuilder
}

/**
 * Copies the definition's descriptive fields into an Attribute builder without data, which
 * getOrderedAttributes fills in from the contact.
 */
fun AttributeDefinition.toAttributeBuilder(): Attribute.Builder =
  Attribute.Builder()
      .key(key)
      .name(name)
      .is_visible_in_profile(is_visible_in_profile)
      .type(type)
      .also {
        it.enum_options = enum_options
        it.enum_allow_multiple = enum_allow_multiple
      }

/**
 * Returns the same instance when the version is unchanged, so callers can compare by identity to
 * spot a real change.
 */
fun Contact.withSchemaVersion(schemaVersion: String?): Contact =
  if (schema_version != schemaVersion) copy(schema_version = schemaVersion) else this

/**
 * Converts the current contact to a list of strings containing the following:
 * Full Name, Email Address, Phone Number, Company.
 */
fun Contact.contactToList(): List<String> {
  // The name parts are joined with a space, and an empty joined name is dropped by the later blank
  // filter. For example, a profile with only surname "Lee" and email "a@b" gives ["Lee", "a@b"].
  // No profile gives an empty list.
  return profile?.let { customerProfile ->
    listOf(
        listOf(
            customerProfile.given_name,
            customerProfile.surname,
        )
            .asSequence()
            .filter { !it.isNullOrBlank() }
            .joinToString(" "),
        customerProfile.email_address,
        customerProfile.phone_number,
        customerProfile.company_name
    ).asSequence()
        .filterNotNull()
        .filter { it.isNotBlank() }
        .toList()
  } ?: emptyList()
}

/**
 * The first non-blank of display_name, email and phone wins. With maskPiiFields the raw email and
 * phone are skipped and only the masked forms are used.
 */
@JvmOverloads
fun Contact.getDisplayNameOrNull(maskPiiFields: Boolean = false): String? {
  val displayName = display_name
  // The masked value is used only when the raw one is null. A blank raw email is filtered out
  // later and does not fall back to its masked form.
  val email = (if (maskPiiFields) null else profile?.email_address) ?: profile?.masked_email_address
  val phone = (if (maskPiiFields) null else profile?.phone_number) ?: profile?.masked_phone_number

  return sequenceOf(displayName, email, phone)
    .filterNotNull()
    .filter(String::isNotBlank)
    .firstOrNull()
}

@JvmOverloads
fun Contact.getNonEmptyDisplayName(default: String = " ", maskPiiFields: Boolean = false) =
  getDisplayNameOrNull(maskPiiFields).orEmpty().ifBlank { default }

fun Contact.getFirstName() = profile?.given_name

/**
 * Returns the same instance when the name is unchanged. A null profile is rebuilt from an empty
 * builder. The sibling setters below follow the same pattern.
 */
fun Contact.withFirstName(firstName: String?): Contact {
  if (profile?.given_name == firstName) {
    return this
  }
  return copy(profile = profile.rebuild().given_name(firstName).build())
}

fun Contact.getLastName() = profile?.surname

fun Contact.withLastName(lastName: String?): Contact {
  if (profile?.surname == lastName) {
    return this
  }
  return copy(profile = profile.rebuild().surname(lastName).build())
}

/**
 * "Smith, John" sets last Smith and first John. "Mary Ann Lee" sets first "Mary Ann" and last
 * "Lee", since the first group is greedy. A single word such as "Cher" becomes the last name and
 * leaves the first name as it was.
 */
fun Contact.withName(name: String): Contact {
  return LAST_NAME_FIRST.matchEntire(name)?.destructured?.let { (lastName, firstName) ->
    withFirstName(firstName).withLastName(lastName)
  } ?: FIRST_NAME_FIRST.matchEntire(name)?.destructured?.let { (firstName, rest) ->
    withFirstName(firstName).withLastName(rest)
  } ?: withLastName(name)
}

fun Contact.getEmail() = profile?.email_address

fun Contact.withEmail(email: String?): Contact {
  if (profile?.email_address == email) {
    return this
  }
  return copy(profile = profile.rebuild().email_address(email).build())
}

fun Contact.getPhone() = profile?.phone_number

fun Contact.withPhone(phone: String?): Contact {
  if (profile?.phone_number == phone) {
    return this
  }
  return copy(profile = profile.rebuild().phone_number(phone).build())
}

fun Contact.getCompany() = profile?.company_name

fun Contact.withCompany(company: String?): Contact {
  if (profile?.company_name == company) {
    return this
  }
  return copy(profile = profile.rebuild().company_name(company).build())
}

fun Contact.getReferenceId() = profile?.merchant_provided_id

fun Contact.withReferenceId(referenceId: String?): Contact {
  if (profile?.merchant_provided_id == referenceId) {
    return this
  }
  return copy(profile = profile.rebuild().merchant_provided_id(referenceId).build())
}

/**
 * Only MANUAL_GROUP groups are listed, in the order given by filterByTypeAndSort, and a null group
 * name shows as empty text.
 */
fun Contact.formatManualGroups(): String =
  RolodexGroupHelper.filterByTypeAndSort(group, GroupType.MANUAL_GROUP)
    .joinToString(", ") { it.display_name.orEmpty() }

fun Contact.getAddress(): com.squareup.address.Address? {
  val address = profile?.address
  return if (address != null) RolodexProtoHelper.toAddress(address) else null
}

/**
 * Always builds a new Contact, even when the address is unchanged. A null address clears the
 * profile address.
 */
fun Contact.withAddress(address: com.squareup.address.Address?) =
  newBuilder().profile(profile.rebuild()
      .address(address?.let { RolodexProtoHelper.toGlobalAddress(address) })
      .build())
      .build()

fun Contact.getBirthday() = profile?.birthday

/**
 * Always builds a new Contact. A null birthday clears it.
 */
fun Contact.withBirthday(birthday: YearMonthDay?) =
  newBuilder().profile(profile.rebuild().birthday(birthday).build()).build()

fun Contact.getNote() = profile?.memo

fun Contact.withNote(note: String?): Contact {
  if (profile?.memo == note) {
    return this
  }
  return newBuilder().profile(profile.rebuild().memo(note).build()).build()
}

/**
 * The new note goes at the front of the list.
 */
fun Contact.withAddedNote(note: Note) =
  newBuilder().note(listOf(note) + this.note).build()

fun Contact.withUpdatedNote(newNote: Note) =
  newBuilder()
      .note(
          if (note.any { it.note_token == newNote.note_token }) {
            // Every note with a matching token is replaced. If none matches, the note is appended
            // at the end, unlike withAddedNote, which prepends.
            note.map { if (it.note_token == newNote.note_token) newNote else it }
          } else {
            note + newNote
          }
      )
      .build()

/**
 * Removes every note carrying the token. An unknown token leaves the list as it was.
 */
fun Contact.withRemovedNote(noteToken: String) =
  newBuilder().note(note.filter { it.note_token != noteToken }).build()

fun Contact.withAttributes(attributes: List<Attribute>): Contact =
  newBuilder().attributes(attributes).build()

/**
 * Upserts an [Attribute] at a given [index] for key [attributeKey].
 *
 * A `null` [attribute] removes the [Attribute] at that [index] when its key matches
 * [attributeKey]. If [index] is outside of [Contact.attributes], a non-null [attribute]
 * is appended to the list.
 */
fun Contact.withUpdatedAttribute(
  attributeKey: String,
  attribute: Attribute?,
  index: Int
): Contact = when {
  // With an empty list the range 0..-1 is empty, so control falls through to appending or
  // returning the contact unchanged.
  index in 0..attributes.size - 1 -> when {
    attributes[index].key == attributeKey -> {
      attribute?.let { withUpsertedAttribute(it, index) }
          ?: withRemovedAttribute(index)
    }

    // The key at index differs from attributeKey. withUpsertedAttribute then replaces the slot
    // only if the new attribute's own key matches the key there; otherwise it appends.
    attribute != null -> withUpsertedAttribute(attribute, index)
    else -> this
  }

  attribute != null -> withAppendedAttribute(attribute)

  else -> this
}

private fun Contact.withAppendedAttribute(attribute: Attribute) =
  withAttributes(attributes + listOf(attribute))

/**
 * Replaces the [Attribute] at a given [index] in this [Contact] when its key matches
 * [newAttribute]'s key; otherwise [newAttribute] is appended.
 */
private fun Contact.withUpsertedAttribute(
  newAttribute: Attribute,
  index: Int
): Contact = when {
  // Example: attributes [a, b], index 1, and a new attribute keyed b replaces b. A new attribute
  // keyed c gives [a, b, c].
  attributes[index].key == newAttribute.key -> {
    attributes.mapIndexed { i, attribute ->
      if (i == index) newAttribute else attribute
    }
  }

  else -> attributes + listOf(newAttribute)
}.let(::withAttributes)

/**
 * Remove an [Attribute] at a given [index] from this [Contact].
 * If an [index] outside of the bounds of this [Contact] is specified, we simply
 * return the un-modified contact.
 */
private fun Contact.withRemovedAttribute(index: Int) = attributes
    .filterIndexed { i, _ -> i != index }
    .let(::withAttributes)

/**
 * Creates a [Map] containing the keys specified for each Custom Attribute
 * to an [Attribute] object.
 */
fun Contact.getAttributeMapping() = attributes.associateBy { it.key!! }

/**
 * The when is exhaustive over Type with no else branch, so adding an enum constant makes this stop
 * compiling until a name is added.
 */
fun Type.getAnalyticsName(): String {
  return when (this) {
    Type.UNKNOWN -> "Unknown"
    Type.NUMBER -> "Number"
    Type.BOOLEAN -> "Boolean"
    Type.TEXT -> "Text"
    Type.ENUM -> "Enum"
    Type.PHONE -> "Phone"
    Type.EMAIL -> "Email"
    Type.ADDRESS -> "Address"
    Type.DATE -> "Date"
  }
}

/**
 * The tokens are exceptions to the default. When checked by default they are exclusions from all
 * contacts, or from the group; otherwise they are the only contacts included.
 */
fun buildContactSet(
  checkedByDefault: Boolean,
  groupToken: String?,
  contactCount: Int,
  xoredContactTokens: Collection<String>
): ContactSet {
  return ContactSet.Builder().apply {
    if (checkedByDefault) {
      // A null groupToken selects ALL_CONTACTS, and group_token is then set to null.
      type(if (groupToken == null) ALL_CONTACTS else GROUP)
      group_token(groupToken)
      contact_tokens_excluded(xoredContactTokens.toList())
    } else {
      // In the unchecked case groupToken is ignored.
      type(INCLUDED_CONTACTS)
      contact_tokens_included(xoredContactTokens.toList())
    }
    contact_count(contactCount)
  }.build()
}

/**
 * Looks up the [AppField] by name.
 */
fun Contact.getAppSpecificData(type: AppSpecificDataType) =
  app_fields.firstOrNull { type.asdName == it.name }

/**
 * A missing loyalty app field gives an empty string rather than null.
 */
fun Contact.getLoyaltyTokenForContact() =
  getAppSpecificData(AppSpecificDataType.LOYALTY_ACCOUNT_TOKEN)?.text_value.orEmpty()

fun Contact.withUpdatedLoyaltyToken(loyaltyToken: String): Contact {
  // Reuses the existing loyalty field through its builder when present. Otherwise it starts a new
  // field named by LOYALTY_ACCOUNT_TOKEN.
  val appSpecificData = getAppSpecificData(AppSpecificDataType.LOYALTY_ACCOUNT_TOKEN)
      ?.newBuilder() ?: AppField.Builder().name(AppSpecificDataType.LOYALTY_ACCOUNT_TOKEN.asdName)

  // app_fields is set to a single-element list holding only the loyalty field.
  return newBuilder()
      .app_fields(listOf(appSpecificData.text_value(loyaltyToken).build()))
      .build()
}

fun Contact?.getFullNameOrNull(res: Res): String? {
  val contactProfile = this?.profile
  return when {
    // A null contact or profile makes both names read as blank, which gives null.
    contactProfile?.given_name.isNullOrBlank() && contactProfile?.surname.isNullOrBlank() -> null
    contactProfile?.given_name.isNullOrBlank() -> contactProfile?.surname
    contactProfile?.surname.isNullOrBlank() -> contactProfile?.given_name
    else -> res.phrase(R.string.customer_unit_contact_full_name_format)
        .put("first", contactProfile?.given_name)
        .put("last", contactProfile?.surname)
        .format()
        .toString()
  }
}

/**
 * Falls back to the localized default display name when no usable name exists.
 */
fun Contact.getFullName(res: Res): String = getFullNameOrNull(res)
  .orEmpty()
  .ifBlank { res.getString(R.string.crm_contact_default_display_name) }

private val SEARCH_TERM_IS_EMAIL_REGEX = "^.*@.*$".toRegex()
private val LAST_NAME_FIRST = "^(.+), (.+)$".toRegex()
private val FIRST_NAME_FIRST = "^(.+) (.+)$".toRegex()

/**
 * Parses the date string to a java.util.Date in milliseconds and multiplies by 1000 to get
 * instant_usec in microseconds.
 */
private fun ISO8601Date.toDateTime() = DateTime.Builder()
    .instant_usec(Times.parseIso8601Date(this.date_string).time * 1000L)
    .build()

private fun DateTime.toISO8601Date(): ISO8601Date {
  // Integer division back to milliseconds drops any sub-millisecond part, and instant_usec must be
  // set.
  val date = Date(instant_usec!! / 1000L)
  return ISO8601Date.Builder()
      .date_string(Times.asIso8601(date))
      .build()
}

/**
 * Lets the with* setters work on contacts that have no profile yet.
 */
fun CustomerProfile?.rebuild(): CustomerProfile.Builder = this?.newBuilder() ?: CustomerProfile.Builder()

/**
 * The helpers above as static calls, the form Java callers and the static-style Kotlin callers use.
 */
object RolodexContactHelper {
  @JvmStatic fun getFullName(contact: Contact, res: Res): String = contact.getFullName(res)

  @JvmStatic fun getFullNameOrNull(contact: Contact?, res: Res): String? =
    contact.getFullNameOrNull(res)

  @JvmStatic fun getFirstName(contact: Contact): String? = contact.getFirstName()

  @JvmStatic fun getLastName(contact: Contact): String? = contact.getLastName()

  @JvmStatic fun getEmail(contact: Contact): String? = contact.getEmail()

  @JvmStatic fun getPhone(contact: Contact): String? = contact.getPhone()

  @JvmStatic fun withName(contact: Contact, name: String): Contact = contact.withName(name)

  @JvmStatic fun withPhone(contact: Contact, phone: String?): Contact = contact.withPhone(phone)

  @JvmStatic fun withEmail(contact: Contact, email: String?): Contact = contact.withEmail(email)

  @JvmStatic fun getAnalyticsName(type: Type): String = type.getAnalyticsName()

  // @JvmStatic without @JvmOverloads means Java callers must pass hideCustomPiiFields explicitly.
  @JvmStatic fun getOrderedAttributes(
    contact: Contact,
    attributeSchema: AttributeSchema,
    phoneNumberHelper: PhoneNumberHelper,
    hideCustomPiiFields: Boolean = false
  ): List<ContactAttribute> =
    contact.getOrderedAttributes(attributeSchema, phoneNumberHelper, hideCustomPiiFields)

  @JvmStatic fun getPiiAttributeTypes(): Set<AttributeSchema.Type> =
    com.squareup.crm.models.util.getPiiAttributeTypes()

  @JvmStatic fun newContactFromSearchTermOrGroup(
    phoneNumberHelper: PhoneNumberHelper,
    searchTerm: String,
    group: Group?
  ): Contact =
    com.squareup.crm.models.util.newContactFromSearchTermOrGroup(phoneNumberHelper, searchTerm, group)

  @JvmStatic fun buildContactSet(
    checkedByDefault: Boolean,
    groupToken: String?,
    contactCount: Int,
    xoredContactTokens: Collection<String>
  ): ContactSet = com.squareup.crm.models.util.buildContactSet(
      checkedByDefault, groupToken, contactCount, xoredContactTokens
  )

  @JvmStatic fun getLoyaltyTokenForContact(contact: Contact) = contact.getLoyaltyTokenForContact()

  @JvmStatic fun toBuyerInfo(
    contact: Contact?,
    customerInstruments: List<InstrumentDetails>?
  ): BuyerInfo? = contact.toBuyerInfo(customerInstruments)

  @JvmStatic fun toUpdatedOrderDetails(
    contact: Contact,
    oldOrderDetails: Cart.FeatureDetails.OrderDetails
  ): Cart.FeatureDetails.OrderDetails = contact.toUpdatedOrderDetails(oldOrderDetails)
}
