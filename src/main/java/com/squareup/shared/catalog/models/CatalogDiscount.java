/*
 * Wraps a sync ObjectWrapper carrying a Discount message, reading its fields with defaults for
 * unset values. It derives the percentage, variable and comp flags from the type, percentage and
 * application method. Money amounts are stored in the message in converted form and turned back
 * into Money on read through Dineros. Edits go through the Builder, either directly or through
 * updateOrSame, which builds a new object only when a field differs. The name also feeds the
 * search keywords and the sort text.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Discount.ApplicationMethod;
import com.squareup.api.items.Discount.DiscountType;
import com.squareup.api.items.Discount.ModifyTaxBasis;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelDiscount;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.shared.catalog.utils.ObjectUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.List;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/** Catalog model for a discount. */
public final class CatalogDiscount extends CatalogObject<Discount> implements SupportsSearch,
    CatalogModelDiscount<ObjectWrapper> {

  public static CatalogDiscount create(String name,
      DiscountType discountType, String percentage, Money amount) {
    // A null id leaves the id generated by the new wrapper in place, because setIdForTest ignores
    // null.
    return createForTesting(null, name, discountType, percentage, amount);
  }

  public static CatalogDiscount createForTesting(String id, String name,
      DiscountType discountType, String percentage, Money amount) {
    return createForTesting(id, name, discountType, percentage, amount, ApplicationMethod.MANUALLY_APPLIED);
  }

  public static CatalogDiscount createCompForTesting(String id) {
    return createCompForTesting(id, id);
  }

  public static CatalogDiscount createCompForTesting(String id, String name) {
    // A comp is modelled as a FIXED discount with percentage "100", no amount and the COMP
    // application method, so isComp and isPercentageDiscount both return true for it.
    return createForTesting(id, name, DiscountType.FIXED, "100", null, ApplicationMethod.COMP);
  }

  public static CatalogDiscount fromDiscountForTesting(Discount discount) {
    // The wrapper keeps its own generated object id; the id inside the given Discount is not
    // copied onto it.
    final ObjectWrapper.Builder builder = CatalogObjectType.DISCOUNT.createWrapper();
    builder.discount(discount);
    return new CatalogDiscount(builder.build());
  }

  private static CatalogDiscount createForTesting(String id, String name,
                                          DiscountType discountType, String percentage, Money amount,
                                          ApplicationMethod applicationMethod) {
    return new Builder()
        .setIdForTest(id)
        .setName(name)
        .setDiscountType(discountType)
        .setPercentage(percentage)
        .setAmount(amount)
        .setApplicationMethod(applicationMethod)
        .build();
  }

  public CatalogDiscount(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public CatalogDiscount updateOrSame(String name, DiscountType discountType,
      String percentage, Money amount, @Nullable ModifyTaxBasis modifyTaxBasis) {
    // Percentage and tax basis are compared against the raw stored fields, so null matches an
    // unset field, while amount is compared after conversion back to Money. The name must not be
    // null, since equals is called on it.
    boolean changed = !name.equals(getName())
        || !discountType.equals(getDiscountType())
        || !ObjectUtils.equal(percentage, object().percentage)
        || !ObjectUtils.equal(amount, getAmount())
        || !ObjectUtils.equal(modifyTaxBasis, object().modify_tax_basis);

    // Only a difference triggers a rebuild, and the rebuild writes all five values, so a null
    // modifyTaxBasis clears the stored one. When nothing differs the same instance is returned,
    // which lets callers detect "no change" by identity.
    if (changed) {
      return this.newBuilder()
          .setName(name)
          .setDiscountType(discountType)
          .setPercentage(percentage)
          .setAmount(amount)
          .setModifyTaxBasis(modifyTaxBasis)
          .build();
    } else {
      return this;
    }
  }

  @Override
  public String getMerchantCatalogObjectToken() {
    return object().catalog_object_reference == null
        ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  @Nullable
  public String getPercentage() {
    return object().percentage;
  }

  public boolean isPercentageDiscount() {
    DiscountType discountType = getDiscountType();
    // VARIABLE_PERCENTAGE always counts, but FIXED counts only when a percentage is stored. A
    // FIXED discount with percentage "10" is a percentage discount; one with only an amount is
    // not.
    return discountType == DiscountType.VARIABLE_PERCENTAGE
        || (discountType == DiscountType.FIXED && object().percentage != null);
  }

  public boolean isComp() {
    return getApplicationMethod() == ApplicationMethod.COMP;
  }

  @Nullable
  public Money getAmount() {
    return Dineros.toMoneyOrNull(object().amount);
  }

  @Nullable
  public Money getMaximumAmount() {
    return Dineros.toMoneyOrNull(object().maximum_amount);
  }

  public ModifyTaxBasis getModifyTaxBasis() {
    return Wire.get(object().modify_tax_basis, Discount.DEFAULT_MODIFY_TAX_BASIS);
  }

  public DiscountType getDiscountType() {
    return Wire.get(object().discount_type, Discount.DEFAULT_DISCOUNT_TYPE);
  }

  public ApplicationMethod getApplicationMethod() {
    // An unset application method reads as MANUALLY_APPLIED, so isComp is false for it.
    return Wire.get(object().application_method,
        ApplicationMethod.MANUALLY_APPLIED);
  }

  public int getCompOrdinal() {
    return Wire.get(object().comp_ordinal, Discount.DEFAULT_COMP_ORDINAL);
  }

  public String getColor() {
    return Wire.get(object().color, "");
  }

  public boolean getPasscodeRequired() {
    return Wire.get(object().pin_required, Discount.DEFAULT_PIN_REQUIRED);
  }

  /**
   * A discount is variable when its type is anything other than FIXED.
   */
  public boolean isVariable() {
    DiscountType discountType = getDiscountType();
    return discountType != null && discountType != DiscountType.FIXED;
  }

  @Override
  public List<String> searchKeywords() {
    // Only the name is searched; percentage, amount and type are not turned into keywords.
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  @Override
  public String getSortText() {
    return getName();
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelDiscount.Builder<CatalogDiscount> {
    private final ObjectWrapper.Builder wrapper;
    private final Discount.Builder discount;

    public Builder() {
      wrapper = CatalogObjectType.DISCOUNT.createWrapper();
      // Seeds the message id from the generated wrapper id so both start equal.
      discount = new Discount.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogDiscount existingDiscount) {
      wrapper = existingDiscount.getBackingObject().newBuilder();
      discount = wrapper.discount.newBuilder();
    }

    public Builder setIdForTest(String id) {
      if (id != null) {
        // Falls back to an empty ObjectId when the wrapper has none, so the id can be set even on
        // a wrapper without an object id. The wrapper id and the message id are then set together.
        final ObjectId oid = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
        wrapper.object_id = oid.newBuilder().id(id).build();
        discount.id(id);
      }
      return this;
    }

    public Builder setName(String name) {
      discount.name(name);
      return this;
    }

    public Builder setPercentage(@Nullable String percentage) {
      discount.percentage(percentage);
      return this;
    }

    public Builder setAmount(@Nullable Money amount) {
      // Money is converted before storage, and a null amount passes through as null, clearing the
      // field.
      discount.amount(Dineros.toDineroOrNull(amount));
      return this;
    }

    public Builder setMaximumAmount(@Nullable Money maximumAmount) {
      discount.maximum_amount(Dineros.toDineroOrNull(maximumAmount));
      return this;
    }

    public Builder setCompOrdinal(int compOrdinal) {
      discount.comp_ordinal(compOrdinal);
      return this;
    }

    public Builder setApplicationMethod(ApplicationMethod applicationMethod) {
      discount.application_method(applicationMethod);
      return this;
    }

    public Builder setModifyTaxBasis(ModifyTaxBasis modifyTaxBasis) {
      discount.modify_tax_basis(modifyTaxBasis);
      return this;
    }

    public Builder setDiscountType(DiscountType discountType) {
      discount.discount_type(discountType);
      return this;
    }

    public Builder setPinRequired(boolean pinRequired) {
      discount.pin_required(pinRequired);
      return this;
    }

    @Override public CatalogDiscount build() {
      wrapper.discount(discount.build());
      return new CatalogDiscount(wrapper.build());
    }
  }

}
