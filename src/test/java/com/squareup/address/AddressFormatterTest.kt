/*
 * Checks that addresses come out in each country's own layout, both as display lines and as the
 * entry form's field order. formatForShippingDisplay is given a US address, a Japanese address and
 * null. The French form's single horizontal grouping and the field that takes focus after the
 * apartment line are then compared with the US form's.
 */
package com.squareup.address

import com.squareup.CountryCode
import com.squareup.address.AddressFormatConfiguration.AddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.CityField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.PostalField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.HorizontalGrouping
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressFormatterTest {
  @Test fun addressIsLaidOutAsItsCountryWritesIt() {
    val us = Address("1 Main St", "Apt 2", "Springfield", "IL", "62701", CountryCode.US)
    // The US layout joins city, state and postal code on one line, with a comma only after the
    // city.
    assertEquals(
        listOf("1 Main St", "Apt 2", "Springfield, IL 62701"),
        AddressFormatter.formatForShippingDisplay(us)
    )

    // Japan writes the postal code first and the street last; the blank building line is dropped.
    val jp = Address("1-1 Chiyoda", "", "Chiyoda-ku", "Tokyo", "100-0001", CountryCode.JP)
    assertEquals(
        listOf("100-0001", "Tokyo", "Chiyoda-ku", "1-1 Chiyoda"),
        AddressFormatter.formatForShippingDisplay(jp)
    )

    // A null address yields an empty list rather than an error.
    assertTrue(AddressFormatter.formatForShippingDisplay(null).isEmpty())
  }

  @Test fun frenchFormPutsThePostalCodeBeforeTheCity() {
    val format = CountryCode.FR.getAddressFormat()
    // single() fails the test unless the French format has exactly one horizontal grouping.
    val grouping = format.addressComponents.filterIsInstance<HorizontalGrouping>().single()

    assertTrue(grouping.addressFields[0] is PostalField)
    assertTrue(grouping.addressFields[1] is CityField)
    assertEquals(
        AcceptNumbersOnly,
        (grouping.addressFields[0] as PostalField).postalInputConfiguration.acceptedDigitsOption
    )
    // The apartment line hands focus to the postal code, which comes next.
    assertEquals(AddressFieldType.PostalFieldType, format.nextFocusFromApartment)
    // The US form moves from the apartment line to the city instead, so the focus order follows
    // each country's field order.
    assertEquals(AddressFieldType.CityFieldType, CountryCode.US.getAddressFormat().nextFocusFromApartment)
  }
}
