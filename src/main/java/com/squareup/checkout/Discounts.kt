package com.squareup.checkout

import com.squareup.api.items.Discount.DiscountType
import com.squareup.money.MoneyMath
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.shared.catalog.models.CatalogDiscount

/** Helpers over the discounts of an order and the catalog and coupon protos they come from. */
object Discounts {
  /** A discount of the catalog with a set percentage, not one entered at sale time. */
  @JvmStatic fun isFixedPercentage(discount: com.squareup.api.items.Discount): Boolean {
    val type = discount.discount_type ?: com.squareup.api.items.Discount.DEFAULT_DISCOUNT_TYPE
    return type == DiscountType.FIXED && discount.percentage != null
  }

  /** The catalog discount a coupon redeems; every coupon of one definition shares it. */
  @JvmStatic fun couponDefinitionToken(coupon: Coupon): String = coupon.discount.id

  /**
   * The discount of [discounts] that stands for the catalog discount [catalogId]. The map may be
   * keyed by coupon ids, so the search goes by catalog id.
   */
  @JvmStatic fun getCatalogId(
    discounts: Map<String, Discount>,
    catalogId: String
  ): Discount? = discounts[catalogId] ?: discounts.values.firstOrNull { it.catalogId == catalogId }

  /** Takes out of [discounts] those that may go on one item only. */
  @JvmStatic fun removeDiscountsThatCanBeAppliedToOnlyOneItem(
    discounts: MutableMap<String, Discount>
  ) {
    discounts.values.removeAll { it.canOnlyBeAppliedToOneItem() }
  }

  /**
   * The discount a pricing rule puts on an item, at [scope], keyed by its catalog id so that the
   * next run of the engine finds it again.
   */
  @JvmStatic fun toAppliedDiscount(
    catalogDiscount: CatalogDiscount,
    scope: Discount.Scope,
    discountApplicationIdEnabled: Boolean
  ): Discount = Discount.Builder(catalogDiscount)
      .scope(scope)
      .build()

  /**
   * With one discount id per coupon, several coupons of one catalog discount give several line
   * items; these are merged back into one line item per catalog discount, with the amounts added
   * up and every coupon listed.
   */
  @JvmStatic fun toMergedDiscountLineItems(
    lineItems: List<DiscountLineItem>
  ): List<DiscountLineItem> {
    return lineItems
        .groupBy { it.write_only_backing_details?.discount?.id ?: it.discount_line_item_id_pair }
        .values
        .map { group ->
          if (group.size == 1) return@map group.first()
          val first = group.first()
          val couponIds = group.flatMap { lineItem ->
            lineItem.write_only_backing_details?.coupon_ids?.takeIf { it.isNotEmpty() }
                ?: listOfNotNull(lineItem.write_only_backing_details?.coupon_id)
          }
          val applied = group.mapNotNull { it.amounts?.applied_money }
              .reduceOrNull { a, b -> MoneyMath.sum(a, b) }
          first.newBuilder()
              .write_only_backing_details(
                  first.write_only_backing_details?.newBuilder()
                      ?.coupon_ids(couponIds)
                      ?.coupon_id(couponIds.firstOrNull())
                      ?.build()
              )
              .amounts(
                  applied?.let { DiscountLineItem.Amounts.Builder().applied_money(it).build() }
                      ?: first.amounts
              )
              .build()
        }
  }
}

/** The scope of a discount applied at this scope of a line item. */
fun ApplicationScope.toScope(): Discount.Scope = Discount.applicationScopeToScope(this)
