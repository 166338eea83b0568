/*
 * Converts catalog surcharges into service charge library items. It builds the shared id, title
 * and amount data and passes the charge-specific fields through.
 */
@file:JvmName("ServiceChargesKt")

package com.squareup.checkout.v2.data.libraryitems.model.servicecharge

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemCommonData
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogSurcharge
import com.squareup.shared.catalog.utils.Dineros

fun CatalogSurcharge.getNonNullAmount(): Money {
    // Falls back to zero USD when the amount is missing or cannot be converted.
    return (amount?.let { Dineros.toMoneyOrNull(it) } ?: MoneyBuilder.of(0L, CurrencyCode.USD))
}

/**
 * feeLineItems defaults to empty. percentage, taxable and calculationPhase are passed by position,
 * so their order must follow the ServiceCharge constructor.
 */
fun CatalogSurcharge.toServiceCharge(
    feeLineItems: List<FeeLineItem> = emptyList()
): LibraryItem.ServiceCharge = LibraryItem.ServiceCharge(
        toLibraryItemCommonData(),
        percentage,
        taxable,
        calculationPhase,
        feeLineItems
)

private fun CatalogSurcharge.toLibraryItemCommonData() = LibraryItemCommonData(
        id = BackingId.Id(id),
        title = name,
        abbreviation = color ?: "",
        amount = getNonNullAmount()
)
