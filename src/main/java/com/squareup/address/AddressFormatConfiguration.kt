package com.squareup.address

data class AddressFormatConfiguration(
  val addressComponents: List<AddressFormatComponent>,
  val nextFocusFromApartment: AddressFieldType = AddressFieldType.CityFieldType
) {

  sealed class AddressFormatComponent {
    abstract val labelTextId: Int

    data class VerticalGrouping(
      override val labelTextId: Int,
      val addressFields: List<AddressField>
    ) : AddressFormatComponent() {
      /**
       * Copies the vararg array into a List, so data class equality and hashCode compare the
       * fields by content and order.
       */
      constructor(
        labelTextId: Int,
        vararg addressFields: AddressField
      ) : this(labelTextId, addressFields.toList())
    }

    data class HorizontalGrouping(
      override val labelTextId: Int,
      val displayVerticallyIfLabelsShown: Boolean = true,
      val addressFields: List<AddressField>
    ) : AddressFormatComponent() {
      /**
       * Because the vararg follows a defaulted Boolean, positional fields after labelTextId would
       * bind to that Boolean and fail to compile. To keep the default, pass the fields by name
       * with a spread, as addressFields = *fields.
       */
      constructor(
        labelTextId: Int,
        displayVerticallyIfLabels: Boolean = true,
        vararg addressFields: AddressField
      ) : this(labelTextId, displayVerticallyIfLabels, addressFields.toList())
    }

    /**
     * Subclasses redeclare hintTextId and shouldExtend and forward the same values here, so the
     * base and override values always agree. Since AddressField extends AddressFormatComponent, a
     * single field can also stand alone in addressComponents.
     */
    sealed class AddressField(
      open val hintTextId: Int,
      open val shouldExtend: Boolean = false
    ) : AddressFormatComponent() {
      data class StreetAddressField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      data class ApartmentField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      data class CityField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false
      ) : AddressField(hintTextId, shouldExtend)

      data class StateField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false,
        val stateInputConfiguration: StateInputConfiguration = StateInputConfiguration()
      ) : AddressField(hintTextId, shouldExtend)

      data class PostalField(
        override val labelTextId: Int,
        override val hintTextId: Int,
        override val shouldExtend: Boolean = false,
        val postalInputConfiguration: PostalInputConfiguration = PostalInputConfiguration()
      ) : AddressField(hintTextId, shouldExtend)
    }
  }

  /**
   * Every subtype is an object, so a when over this type is exhaustive without an else branch.
   */
  sealed class AddressFieldType {
    object StreetAddressFieldType : AddressFieldType()
    object AparmentFieldType : AddressFieldType()
    object CityFieldType : AddressFieldType()
    object PostalFieldType : AddressFieldType()
    object StateFieldType : AddressFieldType()
  }

  /**
   * acceptedDigitsOption defaults to null, while postalCodeType always has a value.
   */
  data class PostalInputConfiguration(
    val postalCodeType: PostalCodeType = PostalCodeType.AlphaNumericPostalCode,
    val acceptedDigitsOption: PostalCodeAcceptedDigitsOption? = null
  )

  data class StateInputConfiguration(
    val filterType: StateInputDataConstraints = StateInputDataConstraints.NoConstraints,
    val setFocusableReally: Boolean = false,
    val setKeyListenerNull: Boolean = true,
    val setOnClickListenerFromRendering: Boolean = true,
    val contentType: StateInputContentType = StateInputContentType.NoDefinedContentType
  )

  sealed class StateInputContentType {
    object DefaultContentType : StateInputContentType()
    object NoDefinedContentType : StateInputContentType()
  }

  sealed class PostalCodeType {
    object NumericPostalCode : PostalCodeType()
    object AlphaNumericPostalCode : PostalCodeType()
  }

  sealed class PostalCodeAcceptedDigitsOption {
    object AcceptNumbersOnly : PostalCodeAcceptedDigitsOption()
    object AcceptNumbersAndHyphen : PostalCodeAcceptedDigitsOption()
  }

  sealed class StateInputDataConstraints {
    object MaxLengthOf2 : StateInputDataConstraints()
    object NoConstraints : StateInputDataConstraints()
  }
}
