/*
 * Describes, as plain data, how an address entry form is laid out, and picks one layout per
 * country code. An AddressFormatConfiguration holds an ordered list of components. Each component
 * is a vertical or horizontal grouping of fields, or a single field placed on its own, because
 * every AddressField is itself a component. Fields carry string resource IDs for label and hint,
 * and the state and postal fields also carry input settings built from the small sealed option
 * types. getAddressFormat fetches the country's string IDs once and builds a fixed layout for each
 * known code, with a generic layout for all others.
 */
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
 * Components appear in the form in list order. nextFocusFromApartment names the field that follows
 * the apartment field; it defaults to the city, and in getAddressFormat only the FR branch sets
 * another value.
 */
data class AddressFormatConfiguration(
  val addressComponents: List<AddressFormatComponent>,
  val nextFocusFromApartment: AddressFieldType = AddressFieldType.CityFieldType
) {

  /**
   * Being sealed lets a when over components be exhaustive across the two groupings and the five
   * field classes.
   */
  sealed class AddressFormatComponent {
    /**
     * Groupings built in getAddressFormat use R.string.address_address or R.string.empty here,
     * while each field reuses its hint ID as its label.
     */
    abstract val labelTextId: Int

    /**
     * Data class equality compares the label and the field list element by element, so field order
     * matters.
     */
    data class VerticalGrouping(
      override val labelTextId: Int,
      val addressFields: List<AddressField>
    ) : AddressFormatComponent() {
      /**
       * Lets callers pass fields directly, as getAddressFormat does for the street and apartment
       * pair; toList copies the vararg array into a List, so equality and hashing work on contents
       * rather than on array identity.
       */
      constructor(
        labelTextId: Int,
        vararg addressFields: AddressField
      ) : this(labelTextId, addressFields.toList())
    }

    /**
     * displayVerticallyIfLabelsShown defaults to true and no branch of getAddressFormat changes
     * it; each HorizontalGrouping built there passes its fields as a named List, which resolves to
     * this primary constructor.
     */
    data class HorizontalGrouping(
      override val labelTextId: Int,
      val displayVerticallyIfLabelsShown: Boolean = true,
      val addressFields: List<AddressField>
    ) : AddressFormatComponent() {
      /**
       * The defaulted Boolean sits between the label and the vararg, so fields given positionally
       * after the label would bind to the Boolean and fail to compile; callers must pass the
       * Boolean or spread the fields by name.
       */
      constructor(
        labelTextId: Int,
        displayVerticallyIfLabels: Boolean = true,
        vararg addressFields: AddressField
      ) : this(labelTextId, displayVerticallyIfLabels, addressFields.toList())
    }

    /**
     * Each subclass overrides hintTextId and shouldExtend with its own constructor properties and
     * passes the same values up, so reads through AddressField and through the subclass agree.
     * shouldExtend defaults to false, and getAddressFormat never sets it.
     */
    sealed class AddressField(
      open val hintTextId: Int,
      open val shouldExtend: Boolean = false
    ) : AddressFormatComponent() {
      /**
       * In every branch of getAddressFormat, the street field comes first, inside the leading
       * vertical grouping.
       */
      data class StreetAddressField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      /**
       * Follows the street field in the same grouping; where focus goes after it is set by
       * nextFocusFromApartment.
       */
      data class ApartmentField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      /**
       * First in the horizontal grouping, except for FR, where it follows the postal field.
       */
      data class CityField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      /**
       * With the default StateInputConfiguration, a state has no length constraint and no defined
       * content type. The FR branch builds no StateField at all.
       */
      data class StateField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false,
        val stateInputConfiguration: StateInputConfiguration = StateInputConfiguration()
      ) : AddressField(hintTextId, shouldExtend)

      /**
       * Added as a top-level component after the city and state grouping, except for FR, where it
       * sits inside that grouping.
       */
      data class PostalField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false,
        val postalInputConfiguration: PostalInputConfiguration = PostalInputConfiguration()
      ) : AddressField(hintTextId, shouldExtend)
    }
  }

  /**
   * These objects carry no data, so each kind is a single instance and can be matched by identity
   * in a when.
   */
  sealed class AddressFieldType {
    object StreetAddressFieldType : AddressFieldType()
    object AparmentFieldType : AddressFieldType()
    object CityFieldType : AddressFieldType()
    object PostalFieldType : AddressFieldType()
    object StateFieldType : AddressFieldType()
  }

  /**
   * The defaults, alphanumeric with a null accepted-digits option, are used by CA, IE and the
   * generic branch. US and FR both pick numeric and differ only in whether a hyphen is accepted.
   */
  data class PostalInputConfiguration(
    val postalCodeType: PostalCodeType = PostalCodeType.AlphaNumericPostalCode,
    val acceptedDigitsOption: PostalCodeAcceptedDigitsOption? = null
  )

  /**
   * Branches override only filterType (US and CA pass MaxLengthOf2 positionally as the first
   * argument) or contentType (the generic branch). The three Boolean flags therefore keep their
   * defaults in every layout built here: setFocusableReally false, setKeyListenerNull and
   * setOnClickListenerFromRendering true.
   */
  data class StateInputConfiguration(
    val filterType: StateInputDataConstraints = StateInputDataConstraints.NoConstraints,
    val setFocusableReally: Boolean = false,
    val setKeyListenerNull: Boolean = true,
    val setOnClickListenerFromRendering: Boolean = true,
    val contentType: StateInputContentType = StateInputContentType.NoDefinedContentType
  )

  /**
   * Only the generic branch picks DefaultContentType, and that is the only difference between its
   * layout and IE's.
   */
  sealed class StateInputContentType {
    object DefaultContentType : StateInputContentType()
    object NoDefinedContentType : StateInputContentType()
  }

  /**
   * In this file, NumericPostalCode is always set together with a non-null accepted-digits option.
   */
  sealed class PostalCodeType {
    object NumericPostalCode : PostalCodeType()
    object AlphaNumericPostalCode : PostalCodeType()
  }

  /**
   * Nullable in PostalInputConfiguration, so null is a third case meaning no option was chosen.
   */
  sealed class PostalCodeAcceptedDigitsOption {
    object AcceptNumbersOnly : PostalCodeAcceptedDigitsOption()
    object AcceptNumbersAndHyphen : PostalCodeAcceptedDigitsOption()
  }

  /**
   * MaxLengthOf2 is chosen for US and CA; every other state field built here keeps NoConstraints.
   */
  sealed class StateInputDataConstraints {
    object MaxLengthOf2 : StateInputDataConstraints()
    object NoConstraints : StateInputDataConstraints()
  }
}

/**
 * Contains the public interface for accessing the configuration of an address form.
 */
internal fun CountryCode.getAddressFormat(): AddressFormatConfiguration {
  // Fetched once for this code; every branch takes its street, apartment, city, state and postal
  // string IDs from it.
  val addressConfiguration = AddressConfigurations.getAddressConfiguration(this)
  // Each call builds a new configuration. Since all the types are data classes or objects, two
  // results for the same code compare equal whenever the looked-up IDs match.
  return when (this) {
    // US layout: street and apartment stacked, then city beside a state limited to two characters,
    // then a numeric postal field on its own that also accepts a hyphen.
    CountryCode.US -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelTextId = addressConfiguration.streetHintId, hintTextId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelTextId = addressConfiguration.apartmentHintId,
                    hintTextId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, addressFields = listOf(
                CityField(
                    labelTextId = addressConfiguration.cityHintId, hintTextId = addressConfiguration.cityHintId
                ),
                StateField(
                    labelTextId = addressConfiguration.stateHintId, hintTextId = addressConfiguration.stateHintId,
                    stateInputConfiguration = StateInputConfiguration(StateInputDataConstraints.MaxLengthOf2)
                )
            )),
            PostalField(
                labelTextId = addressConfiguration.postalHintId, hintTextId = addressConfiguration.postalHintId,
                postalInputConfiguration = PostalInputConfiguration(
                    postalCodeType = PostalCodeType.NumericPostalCode,
                    acceptedDigitsOption = PostalCodeAcceptedDigitsOption.AcceptNumbersAndHyphen
                )
            )
        )
    )
    // Same as US for the state, but the postal field keeps its default input configuration.
    CountryCode.CA -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelTextId = addressConfiguration.streetHintId, hintTextId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelTextId = addressConfiguration.apartmentHintId,
                    hintTextId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, addressFields = listOf(
                CityField(
                    labelTextId = addressConfiguration.cityHintId, hintTextId = addressConfiguration.cityHintId
                ),
                StateField(
                    labelTextId = addressConfiguration.stateHintId, hintTextId = addressConfiguration.stateHintId,
                    stateInputConfiguration = StateInputConfiguration(StateInputDataConstraints.MaxLengthOf2)
                )
            )),
            PostalField(
                labelTextId = addressConfiguration.postalHintId, hintTextId = addressConfiguration.postalHintId
            )
        )
    )
    // The postal code is the left half of the grouping and the city is the right, so the postal
    // code comes before the city in this layout, and focus moves from the apartment to it. Only
    // digits are accepted.
    CountryCode.FR -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelTextId = addressConfiguration.streetHintId, hintTextId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelTextId = addressConfiguration.apartmentHintId,
                    hintTextId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, addressFields = listOf(
                PostalField(
                    labelTextId = addressConfiguration.postalHintId, hintTextId = addressConfiguration.postalHintId,
                    postalInputConfiguration = PostalInputConfiguration(
                        postalCodeType = PostalCodeType.NumericPostalCode,
                        acceptedDigitsOption = PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
                    )
                ),
                CityField(
                    labelTextId = addressConfiguration.cityHintId, hintTextId = addressConfiguration.cityHintId
                )
            ))
        ),
        nextFocusFromApartment = AddressFieldType.PostalFieldType
    )
    // The same as the generic layout, except that the state keeps the default
    // StateInputConfiguration and so has no defined content type.
    CountryCode.IE -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelTextId = addressConfiguration.streetHintId, hintTextId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelTextId = addressConfiguration.apartmentHintId,
                    hintTextId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, addressFields = listOf(
                CityField(
                    labelTextId = addressConfiguration.cityHintId, hintTextId = addressConfiguration.cityHintId
                ),
                StateField(
                    labelTextId = addressConfiguration.stateHintId, hintTextId = addressConfiguration.stateHintId
                )
            )),
            PostalField(
                labelTextId = addressConfiguration.postalHintId, hintTextId = addressConfiguration.postalHintId
            )
        )
    )
    // Generic address format is loaded as default
    else -> AddressFormatConfiguration(
        listOf(
            AddressFormatComponent.VerticalGrouping(
                R.string.address_address,
                StreetAddressField(
                    labelTextId = addressConfiguration.streetHintId, hintTextId = addressConfiguration.streetHintId
                ),
                ApartmentField(
                    labelTextId = addressConfiguration.apartmentHintId,
                    hintTextId = addressConfiguration.apartmentHintId
                )
            ),
            AddressFormatComponent.HorizontalGrouping(R.string.empty, addressFields = listOf(
                CityField(
                    labelTextId = addressConfiguration.cityHintId, hintTextId = addressConfiguration.cityHintId
                ),
                StateField(
                    labelTextId = addressConfiguration.stateHintId, hintTextId = addressConfiguration.stateHintId,
                    stateInputConfiguration = StateInputConfiguration(
                        contentType = StateInputContentType.DefaultContentType
                    )
                )
            )),
            PostalField(
                labelTextId = addressConfiguration.postalHintId, hintTextId = addressConfiguration.postalHintId
            )
        )
    )
  }
}
