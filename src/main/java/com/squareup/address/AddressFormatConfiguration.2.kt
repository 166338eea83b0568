package com.squareup.address

import android.text.InputFilter
import com.squareup.CountryCode
import com.squareup.address.AddressFormatConfiguration.AddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.ApartmentField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.CityField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.PostalField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StateField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StreetAddressField
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption
import com.squareup.address.AddressFormatConfiguration.PostalCodeType
import com.squareup.address.AddressFormatConfiguration.PostalInputConfiguration
import com.squareup.address.AddressFormatConfiguration.StateInputConfiguration
import com.squareup.address.AddressFormatConfiguration.StateInputContentType
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints
import com.squareup.sdk.reader.api.R

/**
 * Contains the public interface for accessing the configuration of an address form.
 */
internal fun CountryCode.getAddressFormat(): AddressFormatConfiguration {
  // This is looked up once, and every branch takes its label and hint ids from it, so the text
  // comes from the per-country configuration while the layout comes from the branch.
  val addressConfiguration = AddressConfigurations.getAddressConfiguration(this)
  return when (this) {
    // Same layout as the generic format, but the state is capped at two characters and the postal
    // code is numeric and allows a hyphen.
    CountryCode.US -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelStringId = addressConfiguration.streetHintId, hintStringId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelStringId = addressConfiguration.apartmentHintId,
                    hintStringId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, isRequired = true,
                left = CityField(
                    labelStringId = addressConfiguration.cityHintId, hintStringId = addressConfiguration.cityHintId,
                    isRequired = true
                ),
                right = StateField(
                    labelStringId = addressConfiguration.stateHintId, hintStringId = addressConfiguration.stateHintId,
                    inputConfiguration = StateInputConfiguration(StateInputDataConstraints.MaxLengthOf2)
                )
            ),
            PostalField(
                labelStringId = addressConfiguration.postalHintId, hintStringId = addressConfiguration.postalHintId,
                postalInputConfiguration = PostalInputConfiguration(
                    postalCodeType = PostalCodeType.NumericPostalCode,
                    postalCodeAcceptedDigitsOption = PostalCodeAcceptedDigitsOption.AcceptNumbersAndHyphen
                )
            )
        ),
        postal = AddressFieldType.PostalFieldType
    )
    // Same as US for the state, but the postal field keeps its default input configuration. With
    // postal left null, getPostalField still looks for a PostalField.
    CountryCode.CA -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelStringId = addressConfiguration.streetHintId, hintStringId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelStringId = addressConfiguration.apartmentHintId,
                    hintStringId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, isRequired = true,
                left = CityField(
                    labelStringId = addressConfiguration.cityHintId, hintStringId = addressConfiguration.cityHintId,
                    isRequired = true
                ),
                right = StateField(
                    labelStringId = addressConfiguration.stateHintId, hintStringId = addressConfiguration.stateHintId,
                    inputConfiguration = StateInputConfiguration(StateInputDataConstraints.MaxLengthOf2)
                )
            ),
            PostalField(
                labelStringId = addressConfiguration.postalHintId, hintStringId = addressConfiguration.postalHintId
            )
        )
    )
    // The postal code is the left half of the grouping and the city is the right, so the postal
    // code comes before the city in this layout. Only digits are accepted.
    CountryCode.FR -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelStringId = addressConfiguration.streetHintId, hintStringId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelStringId = addressConfiguration.apartmentHintId,
                    hintStringId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, isRequired = true,
                left = PostalField(
                    labelStringId = addressConfiguration.postalHintId, hintStringId = addressConfiguration.postalHintId,
                    postalInputConfiguration = PostalInputConfiguration(
                        postalCodeType = PostalCodeType.NumericPostalCode,
                        postalCodeAcceptedDigitsOption = PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
                    )
                ),
                right = CityField(
                    labelStringId = addressConfiguration.cityHintId, hintStringId = addressConfiguration.cityHintId,
                    isRequired = true
                )
            )
        ),
        postal = AddressFieldType.PostalFieldType
    )
    // The state field keeps the default StateInputConfiguration, so its length is not constrained.
    CountryCode.IE -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelStringId = addressConfiguration.streetHintId, hintStringId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelStringId = addressConfiguration.apartmentHintId,
                    hintStringId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, isRequired = true,
                left = CityField(
                    labelStringId = addressConfiguration.cityHintId, hintStringId = addressConfiguration.cityHintId,
                    isRequired = true
                ),
                right = StateField(
                    labelStringId = addressConfiguration.stateHintId, hintStringId = addressConfiguration.stateHintId
                )
            ),
            PostalField(
                labelStringId = addressConfiguration.postalHintId, hintStringId = addressConfiguration.postalHintId
            )
        )
    )
    // Generic address format is loaded as default
    else -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelStringId = addressConfiguration.streetHintId, hintStringId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelStringId = addressConfiguration.apartmentHintId,
                    hintStringId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, isRequired = true,
                left = CityField(
                    labelStringId = addressConfiguration.cityHintId, hintStringId = addressConfiguration.cityHintId,
                    isRequired = true
                ),
                right = StateField(
                    labelStringId = addressConfiguration.stateHintId, hintStringId = addressConfiguration.stateHintId,
                    inputConfiguration = StateInputConfiguration(
                        useInferredContentType = true,
                        addressLineForceUpperCaseCharacters = false,
                        stateInputContentType = StateInputContentType.DefaultContentType
                    )
                )
            ),
            PostalField(
                labelStringId = addressConfiguration.postalHintId, hintStringId = addressConfiguration.postalHintId
            )
        )
    )
  }
}

/**
 * fields is the display order of the form. postal selects which field getPostalField returns, and
 * null means the postal field.
 */
internal data class AddressFormatConfiguration(
  val fields: List<AddressFormatComponent>,
  private val postal: AddressFormatConfiguration.AddressFieldType? = null
) {

  fun getPostalField(): AddressFormatComponent? {
    // Only the top-level entries of fields are searched, and the first match wins. A field placed
    // inside a HorizontalGrouping or VerticalGrouping is not matched, so the result is null when
    // the wanted field sits only in a grouping.
    return fields.find {
      // The when needs no else branch because AddressFieldType is sealed. A new subtype must be
      // added here or this stops compiling.
      when (postal) {
        // A null postal picks the same field as PostalFieldType, so leaving postal unset and
        // setting PostalFieldType give the same lookup.
        null -> it is AddressFormatComponent.AddressField.PostalField
        AddressFieldType.PostalFieldType -> it is AddressFormatComponent.AddressField.PostalField
        // AddressFieldType.CityField and AddressField.CityField share a simple name, so both are
        // written fully qualified here to keep them apart.
        AddressFieldType.CityField -> it is AddressFormatComponent.AddressField.CityField
      }
    }
  }

  sealed class AddressFormatComponent {

    /**
     * Holds two fields side by side, with left shown first. The group carries its own label and
     * isRequired, which are separate from those of its two fields.
     */
    data class HorizontalGrouping(
      val labelStringId: Int,
      val isRequired: Boolean,
      val left: AddressField,
      val right: AddressField
    ) : AddressFormatComponent()

    /**
     * Holds two fields stacked, with top above bottom, under one shared label.
     */
    data class VerticalGrouping(
      val labelStringId: Int,
      val top: AddressField,
      val bottom: AddressField
    ) : AddressFormatComponent()

    sealed class AddressField : AddressFormatComponent() {

      /**
       * Only StreetAddressField returns true, so it is the only field that asks for the taller
       * layout.
       */
      abstract fun requiresTallField(): Boolean
      abstract val labelStringId: Int
      abstract val hintStringId: Int
      abstract val isRequired: Boolean

      data class StreetAddressField(
        override val labelStringId: Int,
        override val hintStringId: Int,
        override val isRequired: Boolean = false
      ) : AddressField() {
        override fun requiresTallField() = true
      }

      data class CityField(
        override val labelStringId: Int,
        override val hintStringId: Int,
        override val isRequired: Boolean = false
      ) : AddressField() {
        override fun requiresTallField() = false
      }

      data class StateField(
        override val labelStringId: Int,
        override val hintStringId: Int,
        override val isRequired: Boolean = false,
        val inputConfiguration: StateInputConfiguration = StateInputConfiguration()
      ) : AddressField() {
        override fun requiresTallField() = false
      }

      data class ApartmentField(
        override val labelStringId: Int,
        override val hintStringId: Int,
        override val isRequired: Boolean = false
      ) : AddressField() {
        override fun requiresTallField() = false
      }

      data class PostalField(
        override val labelStringId: Int,
        override val hintStringId: Int,
        override val isRequired: Boolean = false,
        val postalInputConfiguration: PostalInputConfiguration = PostalInputConfiguration()
      ) : AddressField() {
        override fun requiresTallField() = false
      }
    }
  }

  //region Input validation configuration

  sealed class InferredInputType {
    object Address : InferredInputType()
    object City : InferredInputType()
  }

  sealed class KeyboardType {
    object AllPurpose : KeyboardType()
    object NumbersAndPunctuation : KeyboardType()
    object InferredContentType : KeyboardType()
  }

  sealed class StateInputDataConstraints {
    object None : StateInputDataConstraints()
    object MaxLengthOf2 : StateInputDataConstraints()
    /**
     * Custom is a plain class, not a data class, so two instances are equal only when they are the
     * same object. The same holds for any StateInputConfiguration that holds one.
     */
    class Custom(val inputFilters: Array<InputFilter>) : StateInputDataConstraints() {
      val data: String
        get() = inputFilters.toString()
    }
  }

  sealed class PostalCodeType {
    object NumericPostalCode : PostalCodeType()
    object DefaultPostalCode : PostalCodeType()
    object InputTypePassword : PostalCodeType()
  }

  sealed class PostalCodeAcceptedDigitsOption {
    object AcceptNumbersAndHyphen : PostalCodeAcceptedDigitsOption()
    object DefaultTypePostalCode : PostalCodeAcceptedDigitsOption()
    object AcceptNumbersOnly : PostalCodeAcceptedDigitsOption()
  }

  /**
   * Names the kind of field that getPostalField should return. It is not a field component itself.
   */
  sealed class AddressFieldType {
    object PostalFieldType : AddressFieldType()
    object CityField : AddressFieldType()
  }

  sealed class StateInputContentType {
    object DefaultContentType : StateInputContentType()
    object AllowCapitalLetters : StateInputContentType()
  }

  /**
   * By default an address line uses the all-purpose keyboard with forced capitalization.
   */
  data class AddressInputConfiguration(
    val inferredInputType: InferredInputType = InferredInputType.Address,
    val keyboardType: KeyboardType = KeyboardType.AllPurpose,
    val forcedCapitalization: Boolean = true
  )

  /**
   * Same defaults as AddressInputConfiguration, except the inferred input type is City.
   */
  data class CityInputConfiguration(
    val inferredInputType: InferredInputType = InferredInputType.City,
    val keyboardType: KeyboardType = KeyboardType.AllPurpose,
    val forcedCapitalization: Boolean = true
  )

  /**
   * By default there is no length constraint, content type is not inferred, and input is forced to
   * capitals. The generic format turns off forced upper case and turns on the inferred content
   * type.
   */
  data class StateInputConfiguration(
    val stateInputDataConstraints: StateInputDataConstraints = StateInputDataConstraints.None,
    val useInferredContentType: Boolean = false,
    val forcedCapitalization: Boolean = true,
    val addressLineForceUpperCaseCharacters: Boolean = true,
    val stateInputContentType: StateInputContentType = StateInputContentType.DefaultContentType
  )

  /**
   * The defaults leave both the postal code type and the accepted characters at their default
   * options.
   */
  data class PostalInputConfiguration(
    val postalCodeType: PostalCodeType = PostalCodeType.DefaultPostalCode,
    val postalCodeAcceptedDigitsOption: PostalCodeAcceptedDigitsOption = PostalCodeAcceptedDigitsOption.DefaultTypePostalCode
  )

  //endregion
}
