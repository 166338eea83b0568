/*
 * Renders one customer row by inflating a layout and filling its views from a Parcelable ViewData
 * through setViewData. The companion builds that ViewData from a Contact: it picks the full name,
 * a contact line chosen by PII read permission, and initials that fall back to a default resource.
 * ViewData writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that
 * same order.
 */
package com.squareup.ui.crm.rows

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.CountryCode
import com.squareup.accessibility.AccessibilityScrubber
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.marin.widgets.MarinCheckBox
import com.squareup.phrase.Phrase
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.Views
import java.util.Locale

/**
 * The application should use [setViewData] to populate the row with the desired copy immediately after construction.
 */
class CustomerUnitRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val piiDisplayNameScrubber: AccessibilityScrubber
  private val piiContactLineScrubber: AccessibilityScrubber
  private val name: TextView
  private val contactInfo: TextView
  private val initialCircleView: InitialCircleView
  private val checkCircle: MarinCheckBox

  init {
    View.inflate(context, R.layout.crm_v2_customer_unit_row, this)

    piiDisplayNameScrubber = Views.findById(this, R.id.crm_customer_display_name_pii_wrapper)
    piiContactLineScrubber = Views.findById(this, R.id.crm_customer_contact_line_pii_wrapper)
    name = Views.findById(this, R.id.crm_customer_display_name)
    contactInfo = Views.findById(this, R.id.crm_customer_contact_info)
    initialCircleView = Views.findById(this, R.id.crm_customer_initial_circle)
    checkCircle = Views.findById(this, R.id.crm_customer_check_circle)
  }

  fun setViewData(data: ViewData) {
    // The index is shown one-based, so a ViewData with index 0 produces a description built with
    // "index" = 1.
    val contentDescription = Phrase.from(
      this, R.string.crm_customer_name_row_content_description
    )
      .put("index", data.index + 1)
      .format()

    // Both PII wrappers get the same index-based description, so the name and contact line read
    // the same way to accessibility services.
    piiDisplayNameScrubber.setContentDescription(contentDescription)
    piiContactLineScrubber.setContentDescription(contentDescription)
    name.text = data.name
    contactInfo.text = data.contactInfo
    // The contact text and its PII wrapper are shown or hidden together from the same
    // Strings.isEmpty check, so the wrapper never appears without text.
    Views.setVisibleOrGone(contactInfo, !Strings.isEmpty(data.contactInfo))
    Views.setVisibleOrGone(piiContactLineScrubber, !Strings.isEmpty(data.contactInfo))
    // The initial circle and the check circle are exclusive, switched by inMultiSelectMode; the
    // checked state is set even while the check circle is hidden, so it is already correct when
    // multi-select turns on.
    Views.setVisibleOrGone(initialCircleView, !data.inMultiSelectMode)
    Views.setVisibleOrGone(checkCircle, data.inMultiSelectMode)
    checkCircle.setChecked(data.multiSelected)
    initialCircleView.setText(data.initialCircleString)
    initialCircleView.setTextColorRes(R.color.crm_initials_foreground)
    initialCircleView.setBackgroundColor(resources.getColor(R.color.crm_initials_background))
  }

  /**
   * @property index index of the row; shown one-based in the row's content description.
   */
  data class ViewData(
    val name: String,
    val contactInfo: String?,
    val index: Int,
    val initialCircleString: String,
    val highlighted: Boolean,
    val inMultiSelectMode: Boolean,
    val multiSelected: Boolean
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The write order here is the contract for createFromParcel; booleans go out as 1 or 0 and are
     * read back as != 0.
     */
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.apply {
        writeString(name)
        writeString(contactInfo)
        writeInt(index)
        writeString(initialCircleString)
        writeInt(if (highlighted) 1 else 0)
        writeInt(if (inMultiSelectMode) 1 else 0)
        writeInt(if (multiSelected) 1 else 0)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ViewData> {
        // The name and initialCircleString values are read with !!, so they must have been written
        // non-null, and the reads must follow writeToParcel's order exactly.
        override fun createFromParcel(`in`: Parcel): ViewData {
          return ViewData(
            `in`.readString()!!,
            `in`.readString(),
            `in`.readInt(),
            `in`.readString()!!,
            `in`.readInt() != 0,
            `in`.readInt() != 0,
            `in`.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<ViewData?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun getViewDataFromContact(
      contact: Contact,
      index: Int,
      res: Res,
      phoneHelper: PhoneNumberHelper,
      locale: Locale,
      merchantCountryCode: CountryCode,
      inMultiSelectMode: Boolean,
      multiSelected: Boolean,
      userHasPiiReadPermission: Boolean
    ) = ViewData(
      name = RolodexContactHelper.getFullName(contact, res),
      contactInfo = getContactInfo(
        contact,
        res,
        phoneHelper,
        merchantCountryCode,
        userHasPiiReadPermission
      ),
      index = index,
      initialCircleString = getInitialCircleValue(contact, res, locale),
      highlighted = false,
      inMultiSelectMode = inMultiSelectMode,
      multiSelected = multiSelected
    )

    /*
     * This method picks the contact's phone number and email address:
     * - If the user has the Pii read permission, uses contact.profile.phone_number and contact.profile.email_address
     * - If one of them is not found, falls back to the matching masked value
     * - Without the Pii read permission, uses only the masked values
     */
    @JvmOverloads
    fun getContactInfo(
      contact: Contact,
      res: Res,
      phoneHelper: PhoneNumberHelper,
      merchantCountryCode: CountryCode,
      userHasPiiReadPermission: Boolean = true
    ): String? {
      var phoneNumber: CharSequence? = null
      contact.profile?.phone_number?.let {
        val parsedPhone = phoneHelper.parseNumber(it)
        // The second argument is true only when the parsed number's country differs from the
        // merchant's country code.
        phoneNumber = phoneHelper.formatNumber(
          parsedPhone,
          parsedPhone.countryCode != merchantCountryCode
        )
      }
      // With permission, the masked number is used only when no formatted number was produced.
      if (userHasPiiReadPermission && phoneNumber == null) {
        phoneNumber = contact.profile?.masked_phone_number
      }
      // Without permission, this overwrites any number formatted above, so only the masked value
      // can appear.
      if (userHasPiiReadPermission.not()) {
        phoneNumber = contact.profile?.masked_phone_number
      }

      var emailAddress: CharSequence? = null
      // Email follows the same rule as the phone: the real address first, then the masked one with
      // permission, and only the masked one without it.
      if (userHasPiiReadPermission) {
        emailAddress = contact.profile?.email_address
        if (emailAddress == null) {
          emailAddress = contact.profile?.masked_email_address
        }
      } else {
        emailAddress = contact.profile?.masked_email_address
      }

      // A contact with no profile yields no contact line, whatever the branches above computed.
      if (contact.profile == null) {
        return null
      }

      // Example: a phone with an empty email returns just the phone string, and when both are
      // present they are combined through the customer_unit_contact_info_format phrase using its
      // "phone" and "email" keys.
      return when {
        Strings.isEmpty(phoneNumber) && Strings.isEmpty(emailAddress) -> null
        Strings.isEmpty(phoneNumber) -> emailAddress.toString()
        Strings.isEmpty(emailAddress) -> phoneNumber.toString()
        else -> {
          Phrase.from(res.getString(R.string.customer_unit_contact_info_format))
            .put("phone", phoneNumber)
            .put("email", emailAddress)
            .format()
            .toString()
        }
      }
    }

    @JvmStatic
    fun getInitials(
      contact: Contact,
      locale: Locale
    ): String {
      val firstName = RolodexContactHelper.getFirstName(contact)
      val lastName = RolodexContactHelper.getLastName(contact)
      // Each name gives its first character uppercased in the given locale, and a blank name gives
      // "". For example, "ada" and "lovelace" give "AL", and a blank first name with "smith" gives
      // "S".
      return firstName.firstLetter(locale) + lastName.firstLetter(locale)
    }

    private fun String?.firstLetter(locale: Locale): String {
      // nullIfBlank runs before substring, so substring(0, 1) runs only on a value that
      // nullIfBlank did not null out.
      return Strings.nullIfBlank(this)?.substring(0, 1)?.uppercase(locale) ?: ""
    }

    private fun getInitialCircleValue(
      contact: Contact,
      res: Res,
      locale: Locale
    ): String {
      val initials = getInitials(contact, locale)
      // If both names are blank, the initials are blank, and the row shows the default initials
      // string instead of an empty circle.
      return Strings.nullIfBlank(initials) ?: res.getString(R.string.crm_contact_default_display_initials)
    }
  }
}
