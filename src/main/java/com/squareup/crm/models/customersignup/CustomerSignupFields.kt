package com.squareup.crm.models.customersignup

import android.os.Parcelable
import com.squareup.protos.client.rolodex.AttributeSchema
import kotlinx.parcelize.Parcelize

/**
 * Class containing the corresponding client fields to be used to collect data via customer signup
 *
 * @property allFields key/value pairs of all possible attribute keys for a merchant pin client field
 * @property customerSignupFieldsInOrder field order declared by the merchant
 */
@Parcelize
data class CustomerSignupFields private constructor(
  val allFields: LinkedHashMap<String, CustomerSignupField>,
  val customerSignupFieldsInOrder: List<String>
) : Parcelable {
  /**
   * Client field that is to be displayed if [isVisibleInCustomerSignUp] is `true`
   */
  @Parcelize
  data class CustomerSignupField(
    // String to display on the client based on the associated key
    val name: String,
    // Matching server key to name
    val key: String,
    val isVisibleInCustomerSignUp: Boolean = true,
    val isVisibleInCustomerProfile: Boolean = false
  ) : Parcelable

  /**
   * Follows the settings order; collected keys that are excluded or missing from the schema order
   * are dropped when the fields are built.
   */
  val fieldsToCollectForCustomerSignUp: List<CustomerSignupField>
    get() = customerSignupFieldsInOrder.map { fieldKey -> allFields.getValue(fieldKey) }

  internal companion object {
    private val EXCLUDED_FIELDS_KEYS = setOf(
      "default:appointment_notification_preference",
      "default:appointment_timezone",
      "default:groups",
      "default:reference_id"
    )

    fun fromSettingsAndMerchantSchema(
      settings: CustomerSignupSettings,
      schema: AttributeSchema
    ): CustomerSignupFields {
      val fieldKeysSet = settings.collected_fields.toHashSet()

      val attributeDefinitionsMap = schema.attribute_definitions.associateBy {
        it.key
      }

      // Excluded keys never reach allFields, even when the settings collect them.
      val keysInOrder = schema.attribute_keys_in_order.filter {
        it !in EXCLUDED_FIELDS_KEYS
      }

      // LinkedHashMap keeps schema order; getValue throws if an ordered key has no definition.
      val definedFields = keysInOrder.associateByTo(
          LinkedHashMap(),
          keySelector = { key -> key },
          valueTransform = {
            val definition = attributeDefinitionsMap.getValue(it)
            definition.toCustomerSignUpField(isVisibleInCustomerSignUp = it in fieldKeysSet)
          }
      )

      // The settings list keeps only keys present in allFields.
      return CustomerSignupFields(definedFields, settings.collected_fields.filter { it in definedFields })
    }

    /**
     * Name, key and is_visible_in_profile must be set, or the !! throws.
     */
    private fun AttributeSchema.AttributeDefinition.toCustomerSignUpField(
      isVisibleInCustomerSignUp: Boolean
    ) = CustomerSignupField(
        name = name!!,
        key = key!!,
        isVisibleInCustomerSignUp = isVisibleInCustomerSignUp,
        isVisibleInCustomerProfile = is_visible_in_profile!!
    )
  }
}
