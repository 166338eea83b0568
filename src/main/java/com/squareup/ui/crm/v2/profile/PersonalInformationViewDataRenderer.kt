/*
 * Builds the personal-information section of a customer profile as a list of label/value rows.
 * toViewData takes the merchant's attribute schema from the loader and passes it to viewData.
 * viewData orders rows by that schema when one is present and uses a fixed order otherwise. Every
 * row helper appends to one shared mutable list, and only when its value is non-blank, so an
 * absent field adds no row. Email, phone and address show raw values only when
 * CUSTOMER_CONTACT_INFO_READ is granted and fall back to masked values otherwise;
 * getRowTypeForMaskableField picks their row type. Groups need CUSTOMER_GROUP_READ.
 */
package com.squareup.ui.crm.v2.profile

import androidx.annotation.StringRes
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.models.util.RolodexGroupHelper
import com.squareup.crm.models.util.RolodexProtoHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.permissions.Permission.CUSTOMER_GROUP_READ
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.AttributeSchema.Type.ADDRESS
import com.squareup.protos.client.rolodex.AttributeSchema.Type.BOOLEAN
import com.squareup.protos.client.rolodex.AttributeSchema.Type.DATE
import com.squareup.protos.client.rolodex.AttributeSchema.Type.EMAIL
import com.squareup.protos.client.rolodex.AttributeSchema.Type.ENUM
import com.squareup.protos.client.rolodex.AttributeSchema.Type.NUMBER
import com.squareup.protos.client.rolodex.AttributeSchema.Type.PHONE
import com.squareup.protos.client.rolodex.AttributeSchema.Type.TEXT
import com.squareup.protos.client.rolodex.AttributeSchema.Type.UNKNOWN
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType.AUDIENCE_GROUP
import com.squareup.protos.client.rolodex.GroupType.MANUAL_GROUP
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.api.R.string.crm_address_header
import com.squareup.sdk.reader.api.R.string.crm_birthday_header
import com.squareup.sdk.reader.api.R.string.crm_company_hint
import com.squareup.sdk.reader.api.R.string.crm_display_name_label
import com.squareup.sdk.reader.api.R.string.crm_email_hint
import com.squareup.sdk.reader.api.R.string.crm_groups_hint
import com.squareup.sdk.reader.api.R.string.crm_note_header
import com.squareup.sdk.reader.api.R.string.crm_personal_information_header_uppercase
import com.squareup.sdk.reader.api.R.string.crm_phone_hint
import com.squareup.sdk.reader.api.R.string.crm_reference_id_hint
import com.squareup.text.LongForm
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.annotations.EmailAppAvailable
import com.squareup.ui.crm.annotations.MapAppAvailable
import com.squareup.ui.crm.annotations.PhoneAppAvailable
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileLineRow.ViewData as VD
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.nullIfEmpty
import com.squareup.util.threeten.toLocalDateAtUtc
import com.squareup.utilities.threeten.compat.toDate
import io.reactivex.Observable
import java.text.DateFormat
import javax.inject.Inject
import org.threeten.bp.LocalDate
import shadow.com.squareup.protos.common.time.DateTime

class PersonalInformationViewDataRenderer @Inject constructor(
  private val birthdayFormatter: BirthdayFormatter,
  @LongForm private val dateFormatCustomAttr: DateFormat,
  private val phoneHelper: PhoneNumberHelper,
  private val res: Res,
  @EmailAppAvailable private val emailAppAvailable: Boolean,
  @PhoneAppAvailable private val phoneAppAvailable: Boolean,
  @MapAppAvailable private val geoAppAvailable: Boolean,
  private val rolodexMerchantLoader: RolodexMerchantLoader,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val permissionChecker: DirectoryPermissionChecker
) {
  /**
   * Built from the two-item, non-final and final separators; groupsRow uses it to join group
   * display names into one phrase.
   */
  private val listPhraseWithAnd = ListPhrase.from(
      res.getString(R.string.list_pattern_long_two_separator),
      res.getString(R.string.list_pattern_long_nonfinal_separator),
      res.getString(R.string.list_pattern_long_final_separator),
  )

  /**
   * Uses only the non-final separator; formatEnumValues uses it to join the selected enum values
   * of a custom attribute.
   */
  private val simpleListPhrase = ListPhrase.from(
      res.getString(R.string.list_pattern_long_nonfinal_separator)
  )

  /**
   * A getter, so the provider is read again on each access instead of once when this renderer is
   * constructed.
   */
  private val merchantCountryCode get() = merchantCountryCodeProvider.countryCode

  /**
   * Maps each merchant emission to a fresh section. When the response is not okay or carries no
   * schema, viewData receives null and falls back to defaultOrdering.
   */
  fun toViewData(
    contact: Contact,
    editEnabled: Boolean
  ): Observable<SimpleSectionView.ViewData> =
    rolodexMerchantLoader.merchant()
        .map { viewData(contact, editEnabled, it.okayResponse?.attribute_schema) }

  fun viewData(
    contact: Contact,
    editEnabled: Boolean,
    attributeSchema: AttributeSchema? = null
  ): SimpleSectionView.ViewData {
    // customOrdering always returns a list, so the elvis branch runs only when attributeSchema is
    // null.
    val ordering = attributeSchema?.let {
      customOrdering(contact, it)
    } ?: defaultOrdering(contact)
    // Arguments in order: the header title, the edit-button label, the button state (visible only
    // when editEnabled, otherwise GONE), the rows, and null for the last field.
    return SimpleSectionView.ViewData(
        res.getString(crm_personal_information_header_uppercase),
        res.getString(R.string.edit),
        if (editEnabled) {
          ProfileSectionHeader.ActionButtonState.ENABLED
        } else {
          ProfileSectionHeader.ActionButtonState.GONE
        },
        ordering,
        null,
    )
  }

  private fun customOrdering(
    contact: Contact,
    attributeSchema: AttributeSchema
  ): MutableList<ProfileLineRow.ViewData> {
    // Only triggers a reload; the rows below are still built from the schema passed in.
    if (contact.schema_version != attributeSchema.version) {
      // The contact was written against another schema version; reload the merchant schema.
      rolodexMerchantLoader.refresh()
    }

    // The last argument is true when contact-info read permission is missing, which asks the
    // helper to leave out PII attributes.
    val orderedAttributes = RolodexContactHelper.getOrderedAttributes(
        contact,
        attributeSchema,
        phoneHelper,
        !permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)
    )
    val rows = mutableListOf<ProfileLineRow.ViewData>()
    val profile = contact.profile
    // Without a profile this returns an empty list, so no custom attributes appear either, unlike
    // defaultOrdering.
    if (profile != null) {
      orderedAttributes.forEach {
        when (it) {
          is ContactAttribute.NameAttribute -> fullNameRow(contact, rows)
          is ContactAttribute.PhoneAttribute -> phoneRow(profile, rows)
          is ContactAttribute.EmailAttribute -> emailRow(profile, rows)
          is ContactAttribute.AddressAttribute -> addressRow(profile, rows)
          is ContactAttribute.GroupsAttribute -> groupsRow(contact, rows)
          is ContactAttribute.BirthdayAttribute -> birthdayRow(profile, rows)
          is ContactAttribute.CompanyAttribute -> companyRow(profile, rows)
          is ContactAttribute.ReferenceAttribute -> referenceIdRow(profile, rows)
          is ContactAttribute.CustomAttribute<*> -> customTypedAttributeRow(it, rows)
        }
      }
      // The note is not part of the schema ordering and is always placed after every ordered
      // attribute.
      memoRow(profile, rows)
    }

    return rows
  }

  private fun defaultOrdering(contact: Contact): MutableList<ProfileLineRow.ViewData> {
    val rows = mutableListOf<ProfileLineRow.ViewData>()
    val profile = contact.profile
    if (profile != null) {
      fullNameRow(contact, rows)
      emailRow(profile, rows)
      phoneRow(profile, rows)
      companyRow(profile, rows)
      groupsRow(contact, rows)
      referenceIdRow(profile, rows)
      birthdayRow(profile, rows)
      addressRow(profile, rows)
      memoRow(profile, rows)
    }
    // Runs even when the profile is null, so a contact without a profile can still show custom
    // attribute rows.
    customAttributesRows(
        contact,
        rows,
        hidePiiTypeAttributes =
        !permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)
    )
    return rows
  }

  private fun fullNameRow(
    contact: Contact,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    rows.maybeAddNewRow(
        crm_display_name_label,
        maybeValue = RolodexContactHelper.getFullNameOrNull(contact, res)
    )
  }

  private fun emailRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    val userHasPiiReadPermission =
      permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)
    val maybeMaskedEmail = Strings
        .nullIfBlank(
            if (profile.email_address != null && userHasPiiReadPermission) profile.email_address
            else null
        )
        ?: Strings.nullIfBlank(profile.masked_email_address)
    // These flags look at the stored fields regardless of permission, because the row type depends
    // on what exists, not on what is shown.
    val hasEmail = !profile.email_address.isNullOrBlank()
    val hasMaskedEmail = !profile.masked_email_address.isNullOrBlank()
    val emailRowType = getRowTypeForMaskableField(
        emailAppAvailable,
        userHasPiiReadPermission,
        hasEmail,
        hasMaskedEmail,
        VD.Type.EMAIL
    )
    rows.maybeAddNewRow(
        crm_email_hint, maybeValue = maybeMaskedEmail,
        type = emailRowType
    )
  }

  private fun phoneRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    val userHasPiiReadPermission =
        permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)

    // Without permission, or with no stored number, the masked number is used instead. The second
    // formatNumber argument is true only when the parsed number's country code differs from the
    // merchant's.
    val formatted = profile.phone_number
        .takeIf { userHasPiiReadPermission }
        ?.let { phoneNumber ->
          phoneHelper.parseNumber(phoneNumber)
              .let { phoneHelper.formatNumber(it, it.countryCode != merchantCountryCode) }
        }
        ?: Strings.nullIfBlank(profile.masked_phone_number)

    val hasPhoneNumber = !profile.phone_number.isNullOrBlank()
    val hasMaskedPhoneNumber = !profile.masked_phone_number.isNullOrBlank()
    val phoneRowType = getRowTypeForMaskableField(
        phoneAppAvailable,
        userHasPiiReadPermission,
        hasPhoneNumber,
        hasMaskedPhoneNumber,
        VD.Type.PHONE
    )
    rows.maybeAddNewRow(
        crm_phone_hint, maybeValue = formatted,
        type = phoneRowType
    )
  }

  private fun companyRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    rows.maybeAddNewRow(crm_company_hint, maybeValue = profile.company_name)
  }

  private fun groupsRow(
    contact: Contact,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // Null when group read permission is missing, which leads to no groups row.
    val maybeGroups: List<Group>? = contact
        .group
        .takeIf { permissionChecker.isExperimentalPermissionGranted(CUSTOMER_GROUP_READ) }
    val displayedGroups = maybeGroups
        ?.let {
          // Keeps only audience and manual groups, in the order the helper gives. nullIfEmpty
          // turns an empty result into null, so no row is added.
          RolodexGroupHelper.filterByTypeAndSort(it, AUDIENCE_GROUP, MANUAL_GROUP)
        }
        ?.nullIfEmpty()
    // Example: groups named A, B and C are joined with the long list separators and then inserted
    // into the "grouped in" phrase.
    val groupDisplay = displayedGroups?.let { groups ->
      res.phrase(R.string.crm_grouped_in_format)
          .put("groups", listPhraseWithAnd.format(groups.map { it.display_name }).toString())
          .format()
          .toString()
    }
    rows.maybeAddNewRow(crm_groups_hint, maybeValue = groupDisplay)
  }

  private fun referenceIdRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    rows.maybeAddNewRow(crm_reference_id_hint, maybeValue = profile.merchant_provided_id)
  }

  private fun birthdayRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // A null result from the formatter means no birthday row.
    val maybeBirthday = birthdayFormatter.format(profile.birthday)?.let {
      res.phrase(R.string.crm_born_on_format).put("birthday", it).format().toString()
    }

    rows.maybeAddNewRow(crm_birthday_header, maybeValue = maybeBirthday)
  }

  private fun addressRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    val userHasPiiReadPermission =
        permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)

    // The raw address is converted and formatted as multiple lines for the merchant's country only
    // with permission; otherwise the masked address is used.
    val address = profile.address
        .takeIf { userHasPiiReadPermission }
        ?.let(RolodexProtoHelper::toAddress)
        ?.let { RolodexProtoHelper.formatMultiLine(it, merchantCountryCode, res) }
        ?: Strings.nullIfBlank(profile.masked_address)

    // True for any non-null address proto, even one whose fields are all empty.
    val hasAddressNumber = profile.address != null
    val hasMaskedAddress = !profile.masked_address.isNullOrBlank()
    // fieldMayBePrivate=false means that, without permission, a populated masked address alone
    // yields MASKED_NO_READ_PERMISSION even when the raw address is null.
    val addressRowType = getRowTypeForMaskableField(
        geoAppAvailable,
        userHasPiiReadPermission,
        hasAddressNumber,
        hasMaskedAddress,
        VD.Type.MAP,
        fieldMayBePrivate = false
    )
    rows.maybeAddNewRow(crm_address_header, address, addressRowType)
  }

  private fun memoRow(
    profile: CustomerProfile,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    rows.maybeAddNewRow(crm_note_header, maybeValue = profile.memo)
  }

  private fun customAttributesRows(
    contact: Contact,
    rows: MutableList<ProfileLineRow.ViewData>,
    hidePiiTypeAttributes: Boolean
  ) {
    // Attributes keep the order they have on the contact; each one that passes the filter becomes
    // at most one row.
    contact.attributes
        .filter { it.shouldIncludeInProfile(hidePiiTypeAttributes) }
        .forEach { attribute ->
          customAttributeRow(attribute, rows)
        }
  }

  /**
   * Keeps attributes marked visible in the profile and, when PII is hidden, also drops any whose
   * type is among the helper's PII types.
   */
  private fun AttributeSchema.Attribute.shouldIncludeInProfile(hidePiiTypeAttributes: Boolean): Boolean {
    val isVisibleInProfile = is_visible_in_profile!!
    return if (hidePiiTypeAttributes) {
      isVisibleInProfile && this.type !in RolodexContactHelper.getPiiAttributeTypes()
    } else isVisibleInProfile
  }

  private fun customAttributeRow(
    attribute: AttributeSchema.Attribute,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // Uses the label-string overload because custom attribute names are plain text, not string
    // resources.
    rows.maybeAddNewRow(
        maybeLabel = attribute.name!!,
        maybeValue = getCustomerAttributeValue(attribute)
    )
  }

  private fun customTypedAttributeRow(
    attribute: ContactAttribute.CustomAttribute<*>,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // The value may come from fallbackValue; when it is blank, no row is added.
    rows.maybeAddNewRow(attribute.name, getCustomerAttributeValue(attribute))
  }

  /**
   * Chooses how a maskable contact field renders. The raw field counts as populated even when
   * permission hides it.
   */
  private fun getRowTypeForMaskableField(
    isAppAvailable: Boolean,
    userHasPiiReadPermission: Boolean,
    isRawFieldPopulated: Boolean,
    isMaskedFieldPopulated: Boolean,
    defaultType: VD.Type,
    // When false, a field without a raw value is still treated as hidden by missing permission.
    fieldMayBePrivate: Boolean = true
  ): VD.Type {
    // Branches are checked in order, so the first match wins. With permission, a raw value and an
    // app, the result is defaultType. With permission and a raw value but no app, it is TEXT.
    // Without permission and with a raw value, it is MASKED_NO_READ_PERMISSION. With a masked
    // value only and fieldMayBePrivate true, it is MASKED_GENERIC.
    return when {
      // With neither a raw nor a masked value the row is plain text; in practice its value is
      // blank, so maybeAddNewRow drops it.
      isRawFieldPopulated.not() && isMaskedFieldPopulated.not() -> VD.Type.TEXT

      userHasPiiReadPermission && isRawFieldPopulated && isAppAvailable -> defaultType

      userHasPiiReadPermission
          .not() && (fieldMayBePrivate.not() || isRawFieldPopulated) -> VD.Type.MASKED_NO_READ_PERMISSION

      // Readable value but no app to open it with.
      userHasPiiReadPermission && isRawFieldPopulated -> VD.Type.TEXT

      else -> VD.Type.MASKED_GENERIC
    }
  }

  /**
   * Label-resource overload: resolves the label through res, and adds no row when the value is
   * null or blank.
   */
  private fun MutableList<VD>.maybeAddNewRow(
    @StringRes maybeLabel: Int,
    maybeValue: String?,
    type: VD.Type = VD.Type.TEXT
  ) {
    if (!maybeValue.isNullOrBlank()) {
      add(VD(res.getString(maybeLabel), maybeValue, type))
    }
  }

  /**
   * Same as the resource overload, but for labels that are already strings, such as custom
   * attribute names.
   */
  private fun MutableList<VD>.maybeAddNewRow(
    maybeLabel: String,
    maybeValue: String?,
    type: VD.Type = VD.Type.TEXT
  ) {
    if (!maybeValue.isNullOrBlank()) {
      add(VD(maybeLabel, maybeValue, type))
    }
  }

  private fun getCustomerAttributeValue(attribute: AttributeSchema.Attribute): String? {
    // An attribute without data shows its fallback value, which may be null; a null value adds no
    // row.
    val data = attribute.data_ ?: return attribute.fallback_value
    // A null type is treated as UNKNOWN, which yields the fallback value.
    return when (attribute.type ?: AttributeSchema.Type.UNKNOWN) {
      NUMBER -> data.number_text
      // A null boolean is shown as "no", the same as false.
      BOOLEAN -> res.getString(if (data.boolean_ == true) R.string.yes else R.string.no)
      TEXT -> data.text
      ENUM -> formatEnumValues(data.enum_values)
      PHONE -> data.phone
      EMAIL -> data.email
      ADDRESS -> data.address?.let(RolodexProtoHelper::toAddress)
          ?.let { RolodexProtoHelper.formatMultiLine(it, merchantCountryCode, res) }
      // The trailing elvis below also covers any branch that yields null, so every missing typed
      // value falls back to fallback_value.
      DATE -> formatDate(data.date) ?: attribute.fallback_value
      UNKNOWN -> attribute.fallback_value
      else -> attribute.fallback_value
    } ?: attribute.fallback_value
  }

  private fun getCustomerAttributeValue(
    attribute: ContactAttribute.CustomAttribute<*>
  ): String? {
    // A null value short-circuits to the fallback before the type switch.
    if (attribute.value == null) return attribute.fallbackValue

    return when (attribute) {
      is ContactAttribute.CustomAttribute.CustomUnknownAttribute -> attribute.value
      is ContactAttribute.CustomAttribute.CustomNumberAttribute -> attribute.value
      is ContactAttribute.CustomAttribute.CustomBooleanAttribute -> res.getString(if (attribute.value == true) R.string.yes else R.string.no)
      is ContactAttribute.CustomAttribute.CustomTextAttribute -> attribute.value
      is ContactAttribute.CustomAttribute.CustomEnumAttribute -> formatEnumValues(attribute.value)
      is ContactAttribute.CustomAttribute.CustomPhoneAttribute -> attribute.value?.let {
        // The country-code comparison works the same way as in phoneRow, so the two paths format
        // numbers alike.
        phoneHelper.formatNumber(it, it.countryCode != merchantCountryCode)
      } ?: attribute.fallbackValue

      is ContactAttribute.CustomAttribute.CustomEmailAttribute -> attribute.value
      is ContactAttribute.CustomAttribute.CustomAddressAttribute -> attribute.value?.let {
        RolodexProtoHelper.formatMultiLine(RolodexProtoHelper.toAddress(it), merchantCountryCode, res)
      }
          ?: attribute.fallbackValue

      is ContactAttribute.CustomAttribute.CustomDateAttribute -> formatDate(attribute.value)
          ?: attribute.fallbackValue
    }
  }

  /**
   * A null list is treated as empty, so it joins to an empty string and no row is added.
   */
  private fun formatEnumValues(enumValues: List<String>?): String =
      simpleListPhrase.format(enumValues ?: emptyList<String>()).toString()

  /**
   * Requires instant_usec; a DateTime without it yields null, which makes callers use the fallback
   * value.
   */
  private fun formatDate(date: DateTime?): String? =
      date?.instant_usec?.let {
        // The conversion to a LocalDate is done at UTC.
        formatDate(date.toLocalDateAtUtc())
      }

  /**
   * Formats with the long-form DateFormat that is injected for custom date attributes.
   */
  private fun formatDate(date: LocalDate?): String? =
      date?.toDate()?.let(dateFormatCustomAttr::format)
}
