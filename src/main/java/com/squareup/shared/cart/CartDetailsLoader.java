/*
 * Converts a CartFacade into a CartDetails snapshot. load asks the facade for its itemizations,
 * surcharges and buyer info, copies each into a details builder, and passes them with the
 * cart-level blocklists and attached pricing rules to the CartDetails constructor. The only value
 * it derives is each itemization's unit tax basis, which is the taxable amount divided by the
 * quantity. All other fields are copied as the facade reports them. getDateFormatWithDefaultLocale
 * supplies a timestamp format that wrappers such as CartWrapper can use to parse itemization
 * creation times.
 */
package com.squareup.shared.cart;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.cart.models.BuyerInfoDetails;
import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.CartFacade;
import com.squareup.shared.cart.models.ItemVariationFacade;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.models.SurchargeFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Creates {@link CartDetails} objects from {@link CartFacade} objects.
 */
public class CartDetailsLoader {

  /**
   * A new instance is built on each call, so separate callers never share one SimpleDateFormat.
   * The XXX pattern accepts offsets such as +05:00 or Z.
   */
  public SimpleDateFormat getDateFormatWithDefaultLocale() {
    // ISO 8601 date-time with a UTC offset.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
  }

  @SuppressWarnings("WeakerAccess") // Public API.
  public CartDetails load(CartFacade cart) {
    // load has no try/catch, so any exception the facade throws while building its line items
    // propagates out of load unchanged.
    List<ItemizationDetails> itemizationDetailsList = loadItemizationDetails(cart);
    List<SurchargeDetails> surchargeDetailsList = loadSurchargeDetails(cart);
    BuyerInfoDetails buyerInfoDetails = loadBuyerInfoDetails(cart);
    Set<String> blocklistedDiscountIds = cart.getBlocklistedDiscountIds();
    Set<String> blocklistedTaxIds = cart.getBlocklistedTaxIds();
    Set<AttachedPricingRuleFacade> attachedPricingRules = cart.getAttachedPricingRules();
    return new CartDetails(itemizationDetailsList, surchargeDetailsList, buyerInfoDetails,
        blocklistedDiscountIds, blocklistedTaxIds, attachedPricingRules);
  }

  /**
   * Returns null rather than an empty BuyerInfoDetails when the cart has no buyer info, so
   * CartDetails receives null in that case.
   */
  private BuyerInfoDetails loadBuyerInfoDetails(CartFacade cart) {
    if (cart.getBuyerInfo() == null) {
      return null;
    }
    return new BuyerInfoDetails.Builder()
        .setCustomerGroups(cart.getBuyerInfo().getCustomerGroups()).build();
  }

  /**
   * Produces one SurchargeDetails per facade surcharge, in the same order. No surcharges yields an
   * empty list, not null.
   */
  private List<SurchargeDetails> loadSurchargeDetails(CartFacade cart) {
    List<SurchargeDetails> surchargeDetailsList = new ArrayList<>();
    for (SurchargeFacade surcharge : cart.getSurcharges()) {
      SurchargeDetails.Builder detailsBuilder = new SurchargeDetails.Builder();
      detailsBuilder.setAppliedMoney(surcharge.getAppliedMoney());
      detailsBuilder.setType(surcharge.getType());
      detailsBuilder.setClientServerIds(surcharge.getClientServerIds());
      detailsBuilder.setSurchargeId(surcharge.getSurchargeId());
      detailsBuilder.setBlocklistedTaxes(surcharge.getBlocklistedTaxIds());
      surchargeDetailsList.add(detailsBuilder.build());
    }
    return surchargeDetailsList;
  }

  private List<ItemizationDetails> loadItemizationDetails(CartFacade cart) {
    List<ItemizationDetails> itemizations = new ArrayList<>();
    for (ItemizationFacade itemization : cart.getItemizations()) {
      ItemizationDetails.Builder builder = new ItemizationDetails.Builder();

      builder.backingType(itemization.getBackingType());
      builder.quantity(itemization.getQuantity());
      builder.unitPrice(itemization.getUnitPriceMoney());
      builder.unitTaxBasis(getUnitTaxBasis(itemization));
      builder.clientServerIds(itemization.getClientServerIds());
      builder.addedAt(itemization.getAddedAt());
      builder.existingAutoDiscounts(itemization.getExistingAutomaticDiscountIds());
      builder.blocklistedDiscounts(itemization.getBlocklistedDiscountIds());
      builder.diningOptionId(itemization.getDiningOptionId());
      builder.blocklistedTaxes(itemization.getBlocklistedTaxIds());
      builder.itemType(itemization.getItemType());

      // ItemizationWrapper returns a variation only for items-service item-variation backing, so
      // other backing types leave these four builder fields unset.
      ItemVariationFacade itemVariation = itemization.getItemVariation();
      if (itemVariation != null) {
        builder.itemID(itemVariation.getItemId());
        builder.variationID(itemVariation.getItemVariationId());
        builder.categoryID(itemVariation.getCategoryId());
        builder.fractional(itemVariation.isFractional());
      }

      itemizations.add(builder.build());
    }
    return itemizations;
  }

  /**
   * Derives the per-unit taxable base. With a taxable amount, it divides that amount by the
   * quantity to six places with half-even rounding: 1000 over quantity 3 gives 333.333333. Without
   * a taxable amount, the unit price is returned as is, not divided by quantity. Returns null only
   * when both amounts are missing.
   */
  private MonetaryAmount getUnitTaxBasis(ItemizationFacade itemizationFacade) {
    MonetaryAmount unitPriceMoney = itemizationFacade.getUnitPriceMoney();
    MonetaryAmount taxableAmountMoney = itemizationFacade.getTaxableAmountMoney();
    boolean hasTaxableAmount = taxableAmountMoney != null;
    if (!hasTaxableAmount && unitPriceMoney == null) {
      return null;
    }
    BigDecimal quantity = itemizationFacade.getQuantity();
    // A zero quantity returns a zero amount before the division, which would otherwise throw
    // ArithmeticException. The currency comes from the unit price, or from the taxable amount
    // when there is no unit price.
    if (quantity.compareTo(BigDecimal.ZERO) == 0) {
      return new MonetaryAmount(0L,
          (unitPriceMoney != null ? unitPriceMoney : taxableAmountMoney).getCurrency());
    }
    if (!hasTaxableAmount) {
      return unitPriceMoney;
    }
    BigDecimal divisor = new BigDecimal(taxableAmountMoney.getAmount().longValue());
    BigDecimal unitTaxBasis = divisor.divide(quantity, 6, RoundingMode.HALF_EVEN);
    // longValue truncates toward zero, so 333.333333 becomes 333 and -2.5 becomes -2.
    return new MonetaryAmount(unitTaxBasis.longValue(), taxableAmountMoney.getCurrency());
  }
}
