/*
 * Wraps a synced ObjectWrapper that holds an ItemVariation message and reads its fields with Wire
 * defaults, so absent text reads as "" and absent numbers and flags read as the message defaults.
 * Search support comes from an ordinal-based sort text, keywords from the name, and a single
 * relation to the parent item. The nested Builder edits an ItemVariation.Builder next to the
 * wrapper builder and joins them only in build(). A dirty flag, set by many of the setters,
 * travels with the serialized bytes through toByteArray and fromByteArray. Price and pricing type
 * are written together: setting a price marks fixed pricing, and clearing it marks variable
 * pricing.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.items.PricingType;
import com.squareup.api.items.Type;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;
import com.squareup.shared.catalog.data.models.CatalogModelItemVariation;
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemVariationWithOptions;
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.shared.catalog.utils.NumberUtils;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * A particular definition of pricing that can be applied to an Item. The same Item can
 * have multiple ItemVariations applied to it.
 */
public final class CatalogItemVariation extends CatalogObject<ItemVariation> implements SupportsSearch,
        CatalogModelItemVariation<ObjectWrapper> {

    public CatalogItemVariation(ObjectWrapper object) {
        super(object);
    }

    public String getName() {
        return Wire.get(object().name, "");
    }

    public String getSku() {
        return Wire.get(object().sku, "");
    }

    public String getGtin() {
        return Wire.get(object().gtin, "");
    }

    public String getCatalogMeasurementUnitToken() {
        return Wire.get(object().measurement_unit_token, "");
    }

    @Override public String getMerchantCatalogObjectToken() {
        // Returns null rather than "" when no catalog object reference is set, unlike the other
        // string getters.
        return object().catalog_object_reference == null ? null : object().catalog_object_reference.catalog_object_token;
    }

    @Override public Builder newBuilder() {
        return new Builder(this);
    }

    public int getOrdinal() {
        return Wire.get(object().ordinal, ItemVariation.DEFAULT_ORDINAL);
    }

    public long getDuration() {
        return Wire.get(object().service_duration, ItemVariation.DEFAULT_SERVICE_DURATION);
    }

    public String getPriceDescription() {
        return Wire.get(object().price_description, "");
    }

    public long getTransitionTime() {
        return Wire.get(object().transition_time, ItemVariation.DEFAULT_TRANSITION_TIME);
    }

    public Money getNoShowFee() {
        // A null default keeps an absent fee as null, and Dineros turns a present one into Money
        // or null.
        return Dineros.toMoneyOrNull(Wire.get(object().no_show_fee_money, null));
    }

    public boolean getAvailableOnOnlineBookingSite() {
        return Wire.get(
                object().available_on_online_booking_site, ItemVariation.DEFAULT_AVAILABLE_ON_ONLINE_BOOKING_SITE);
    }

    public List<String> getEmployeeTokens() {
        return Wire.get(object().employee_tokens, Collections.<String>emptyList());
    }

    public List<Intermission> getIntermissions() {
        return Wire.get(object().intermissions, Collections.<Intermission>emptyList());
    }

    public List<String> getResources() {
        return Wire.get(object().resource_tokens, Collections.<String>emptyList());
    }

    public boolean isVariablePricing() {
        boolean isVariablePricing = PricingType.VARIABLE_PRICING.equals(
                Wire.get(object().pricing_type, ItemVariation.DEFAULT_PRICING_TYPE));

        // A fixed-price variation without a price is reported and treated as variable pricing.
        if (!isVariablePricing && getPrice() == null) {
            // The log is sent on every call that finds the mismatch, and the stored object is left
            // unchanged; only the returned answer is flipped to variable.
            CatalogLogger.Logger.remoteLog(
                    new IllegalStateException("The FIXED_PRICING ItemVariation doesn't have price."));
            isVariablePricing = true;
        }
        return isVariablePricing;
    }

    /**
     * Returns the stored price whatever the pricing type, whereas Builder.getPrice returns null
     * under variable pricing.
     */
    public Money getPrice() {
        return (Dineros.toMoneyOrNull(Wire.get(object().price, null)));
    }

    public String getItemId() {
        ItemVariation variation = object();
        // Yields "" when either the item reference or its id is missing; getRelations relies on
        // that empty value.
        return (variation.item != null && variation.item.id != null ? variation.item.id : "");
    }

    public boolean isInventoryTracked() {
        return Wire.get(object().track_inventory, ItemVariation.DEFAULT_TRACK_INVENTORY);
    }

    public boolean isSoldOut() {
        return Wire.get(object().sold_out, ItemVariation.DEFAULT_SOLD_OUT);
    }

    public boolean isInventoryAlertEnabled() {
        ItemVariation.InventoryAlertType type =
                Wire.get(object().inventory_alert_type, ItemVariation.DEFAULT_INVENTORY_ALERT_TYPE);

        // Only LOW_QUANTITY counts as enabled, and any other alert type reads as disabled.
        return (type == ItemVariation.InventoryAlertType.LOW_QUANTITY);
    }

    public long getInventoryAlertThreshold() {
        return Wire.get(
                object().inventory_alert_threshold,
                ItemVariation.DEFAULT_INVENTORY_ALERT_THRESHOLD);
    }

    public List<ItemOptionValueForItemVariation> getAllItemOptionValues() {
        // Returns the message's list as stored, with no Wire default applied.
        return object().item_option_values;
    }

    public boolean isSellable() {
        return Wire.get(object().sellable, ItemVariation.DEFAULT_SELLABLE);
    }

    public boolean isStockable() {
        return Wire.get(object().stockable, ItemVariation.DEFAULT_STOCKABLE);
    }

    public String getStockByVariationId() {
        ItemVariation backingObject = object();
        // Yields "" when there is no stock-by reference, and otherwise the referenced id, which
        // itself is not defaulted.
        return backingObject.stockable_item_variation == null
                ? ""
                : backingObject.stockable_item_variation.id;
    }

    public BigDecimal getStockByQuantity() {
        // An absent quantity is passed to NumberUtils.parseDecimal as "", so what it returns
        // depends on that helper.
        return NumberUtils.parseDecimal(Wire.get(object().stockable_quantity, ""));
    }

    public BigDecimal getSellByQuantity() {
        return NumberUtils.parseDecimal(Wire.get(object().nonstockable_quantity, ""));
    }

    @Override public String getSortText() {
        // Variations sort by ordinal, formatted by Queries.fixedLengthOrdinal, rather than by
        // name.
        return Queries.fixedLengthOrdinal(getOrdinal());
    }

    /**
     * Gives one REF_VARIATION_ITEM relation to the parent item id, or an empty map when getItemId
     * returns "".
     */
    @Override public Map<CatalogRelation, List<String>> getRelations() {
        String itemRef = getItemId();
        if (itemRef.equals("")) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap(CatalogRelation.REF_VARIATION_ITEM, Collections.singletonList(itemRef));
    }

    @Override public List<Type> getReferentTypes() {
        return Collections.singletonList(Type.ITEM);
    }

    @Override public List<String> searchKeywords() {
        // Only the name feeds the keywords, so SKU and GTIN are not matched through this method.
        return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
    }

    /**
     * Accumulates edits in the variation builder and applies them to the wrapper only in build(),
     * so every read that goes through build() sees pending edits.
     */
    public static final class Builder implements ItemVariationWithOptions,
            CatalogModelItemVariation.Builder<CatalogItemVariation> {
        private final ObjectWrapper.Builder wrapper;
        /**
         * Kept separate from wrapper.item_variation, which stays out of date until build() copies
         * this builder into it.
         */
        private final ItemVariation.Builder variation;
        /**
         * Not set by option-value edits, setId, the catalog reference, measurement unit, sellable,
         * stockable or the testing setters.
         */
        private boolean dirty;

        /**
         * A fresh wrapper supplies a new object id, which is mirrored into the variation id. The
         * new variation starts with no price under variable pricing, ordinal 0, and dirty set to
         * true.
         */
        public Builder(String itemId) {
            this.wrapper = CatalogObjectType.ITEM_VARIATION.createWrapper();
            this.variation = new ItemVariation.Builder().id(wrapper.object_id.id);
            setItemId(itemId);
            clearPrice();
            setOrdinal(0);
            dirty = true;
        }

        /**
         * Starts with dirty false and expects the wrapper to already hold an item variation.
         */
        public Builder(CatalogItemVariation original) {
            this.wrapper = original.getBackingObject().newBuilder();
            this.variation = wrapper.item_variation.newBuilder();
        }

        public byte[] toByteArray() {
            // Calls build(), which also writes the pending variation into the wrapper, then
            // prefixes the bytes with the dirty flag so that fromByteArray can restore it.
            return CatalogObject.toByteArrayWithDirtyPrefix(build().getBackingObject(), dirty);
        }

        public static Builder fromByteArray(byte[] bytes) {
            boolean dirty = CatalogObject.dirtyFlag(bytes);
            ObjectWrapper.Builder wrapper = CatalogObject.fromByteArrayWithDirtyFlag(bytes);

            // Falls back to an empty variation builder when the stored wrapper holds no item
            // variation.
            ItemVariation.Builder variationBuilder = wrapper.item_variation == null
                    ? new ItemVariation.Builder()
                    : wrapper.item_variation.newBuilder();

            return new Builder(wrapper, variationBuilder, dirty);
        }

        private Builder(ObjectWrapper.Builder wrapper, ItemVariation.Builder variation,
                boolean dirty) {
            this.wrapper = wrapper;
            this.variation = variation;
            this.dirty = dirty;
        }

        public String getName() {
            return Wire.get(variation.name, "");
        }

        @Override
        public String getId() {
            // Reads the id from the wrapper, which setId keeps in step with the variation id.
            return wrapper.object_id != null && wrapper.object_id.id != null
                    ? wrapper.object_id.id
                    : "";
        }

        @Override
        public String getItemId() {
            // Builds a full variation just to read the item id, so the answer reflects any pending
            // setItemId.
            return build().getItemId();
        }

        public Builder setName(String name) {
            dirty = true;
            variation.name(name);
            return this;
        }

        public String getGtin() {
            return Wire.get(variation.gtin, "");
        }

        public Builder setGtin(String gtin) {
            dirty = true;
            variation.gtin(gtin);
            return this;
        }

        public String getSku() {
            return Wire.get(variation.sku, "");
        }

        public Builder setSku(String sku) {
            dirty = true;
            variation.sku(sku);
            return this;
        }

        @Override
        public Builder addOptionValue(CatalogItemOptionValue optionValue) {
            // Appends without checking for duplicates and without marking the builder dirty.
            ItemOptionValueForItemVariation itemOptionValueForItemVariation =
                    new ItemOptionValueForItemVariation(optionValue.getItemOptionID(), optionValue.getUid());
            this.variation.item_option_values.add(itemOptionValueForItemVariation);
            return this;
        }

        @Override
        public Builder reorderOption(String optionId, int fromIndex, int toIndex) {
            // The entry at fromIndex must belong to optionId, or checkState fails. toIndex applies
            // to the list after removal. For [A,B,C], reorderOption(A's option, 0, 2) removes A,
            // giving [B,C], and then inserts it at index 2, giving [B,C,A].
            ItemOptionValueForItemVariation ioValue = this.variation.item_option_values.get(fromIndex);
            PreconditionUtils.checkState(ioValue.item_option_id.equals(optionId), "itemOption with id: "
                    + optionId + " is unavailable in the variation.");
            this.variation.item_option_values.remove(fromIndex);
            this.variation.item_option_values.add(toIndex, ioValue);
            return this;
        }

        @Override
        public Builder removeOptionValue(CatalogItemOptionValue optionValue) {
            ItemOptionValueForItemVariation itemOptionValueForItemVariation =
                    new ItemOptionValueForItemVariation(optionValue.getItemOptionID(), optionValue.getUid());
            // Matches by value equality against a freshly built pair, and List.remove(Object)
            // drops only the first equal entry.
            this.variation.item_option_values.remove(itemOptionValueForItemVariation);
            return this;
        }

        public Builder removeAllOptionValues() {
            this.variation.item_option_values.clear();
            return this;
        }

        public Builder setItemId(String itemId) {
            dirty = true;
            // Stores the item id wrapped as an ITEM-typed ObjectId, which the model's getItemId
            // later unwraps.
            variation.item(CatalogObjectType.ITEM.wrapId(itemId));
            return this;
        }

        public int getOrdinal() {
            return Wire.get(variation.ordinal, ItemVariation.DEFAULT_ORDINAL);
        }

        public Builder setOrdinal(int ordinal) {
            dirty = true;
            variation.ordinal(ordinal);
            return this;
        }

        public long getDuration() {
            return Wire.get(variation.service_duration, ItemVariation.DEFAULT_SERVICE_DURATION);
        }

        public Builder setDuration(long durationMillis) {
            dirty = true;
            variation.service_duration(durationMillis);
            return this;
        }

        public String getPriceDescription() {
            return Wire.get(variation.price_description, "");
        }

        public Builder setPriceDescription(String priceDescription) {
            dirty = true;
            variation.price_description(priceDescription);
            return this;
        }

        public long getTransitionTime() {
            return Wire.get(variation.transition_time, ItemVariation.DEFAULT_TRANSITION_TIME);
        }

        public Builder setTransitionTime(long transitionTime) {
            dirty = true;
            variation.transition_time(transitionTime);
            return this;
        }

        public Money getNoShowFee() {
            return Dineros.toMoneyOrNull(Wire.get(variation.no_show_fee_money, null));
        }

        public Builder setNoShowFee(Money noShowFee) {
            dirty = true;
            variation.no_show_fee_money(Dineros.toDineroOrNull(noShowFee));
            return this;
        }

        public boolean getAvailableOnOnlineBookingSite() {
            return Wire.get(
                    variation.available_on_online_booking_site, ItemVariation.DEFAULT_AVAILABLE_ON_ONLINE_BOOKING_SITE);
        }

        public Builder setAvailableOnOnlineBookingSite(boolean available) {
            dirty = true;
            variation.available_on_online_booking_site(available);
            return this;
        }

        public List<String> getEmployeeTokens() {
            return Wire.get(variation.employee_tokens, Collections.emptyList());
        }

        public Builder setEmployeeTokens(List<String> employeeTokens) {
            dirty = true;
            variation.employee_tokens(employeeTokens);
            return this;
        }

        public List<Intermission> getIntermissions() {
            return Wire.get(variation.intermissions, Collections.emptyList());
        }

        public Builder setIntermissions(List<Intermission> intermissions) {
            dirty = true;
            variation.intermissions(intermissions);
            return this;
        }

        public List<String> getResourceTokens() {
            return Wire.get(variation.resource_tokens, Collections.emptyList());
        }

        public Builder setResourceTokens(List<String> resourceTokens) {
            dirty = true;
            variation.resource_tokens(resourceTokens);
            return this;
        }

        /**
         * Clears the price and sets variable pricing in one step, so the two never disagree after
         * this call.
         */
        public Builder clearPrice() {
            dirty = true;
            variation.price(null);
            variation.pricing_type(PricingType.VARIABLE_PRICING);
            return this;
        }

        public boolean isVariablePricing() {
            return PricingType.VARIABLE_PRICING.equals(
                    Wire.get(variation.pricing_type, ItemVariation.DEFAULT_PRICING_TYPE));
        }

        public Money getPrice() {
            // Hides any stored price while the type is variable pricing.
            if (isVariablePricing()) {
                return null;
            }
            return Dineros.toMoneyOrNull(Wire.get(variation.price, null));
        }

        public Builder setPrice(Money price) {
            dirty = true;
            // Marks fixed pricing even when price is null, and the model's isVariablePricing then
            // logs that state and treats it as variable; setOrClearPrice avoids this.
            variation.price(Dineros.toDineroOrNull(price));
            variation.pricing_type(PricingType.FIXED_PRICING);
            return this;
        }

        public Builder setOrClearPrice(Money price) {
            // A null price takes the clearPrice path instead of storing fixed pricing without a
            // price.
            return price == null ? clearPrice() : setPrice(price);
        }

        public boolean isDirty() {
            return dirty;
        }

        public Builder setTrackInventory(Boolean trackInventory) {
            dirty = true;
            variation.track_inventory(trackInventory);
            return this;
        }

        public Builder setSoldOut(Boolean soldOut) {
            dirty = true;
            variation.sold_out(soldOut);
            return this;
        }

        public Builder setInventoryAlertType(ItemVariation.InventoryAlertType alertType) {
            dirty = true;
            variation.inventory_alert_type(alertType);
            return this;
        }

        public Builder setInventoryAlertThreshold(Long threshold) {
            dirty = true;
            variation.inventory_alert_threshold(threshold);
            return this;
        }

        public Builder setId(String idString) {
            // Keeps any other ObjectId fields and replaces only the id, then copies the same id
            // into the variation so that both agree. It does not mark the builder dirty.
            ObjectId objectId =
                    Wire.get(wrapper.object_id, new ObjectId.Builder().build());
            wrapper.object_id(objectId.newBuilder().id(idString).build());
            variation.id(idString);
            return this;
        }

        public Builder setMerchantCatalogObjectReference(MerchantCatalogObjectReference merchantCatalogObjectReference) {
            variation.catalog_object_reference(merchantCatalogObjectReference);
            return this;
        }

        public Builder setMerchantCatalogObjectTokenForTesting(String merchantCatalogObjectTokenForTesting) {
            setMerchantCatalogObjectReference(new MerchantCatalogObjectReference.Builder()
                    .catalog_object_token(merchantCatalogObjectTokenForTesting)
                    .build());
            return this;
        }

        public Builder setCatalogMeasurementUnitToken(String catalogMeasurementUnitToken) {
            variation.measurement_unit_token(catalogMeasurementUnitToken);
            return this;
        }

        public String getCatalogMeasurementUnitToken() {
            return Wire.get(variation.measurement_unit_token, "");
        }

        public Builder setSellable(boolean sellable) {
            variation.sellable(sellable);
            return this;
        }

        public boolean isSellable() {
            return Wire.get(variation.sellable, ItemVariation.DEFAULT_SELLABLE);
        }

        public Builder setStockable(boolean stockable) {
            variation.stockable(stockable);
            return this;
        }

        public boolean isStockable() {
            return Wire.get(variation.stockable, ItemVariation.DEFAULT_STOCKABLE);
        }

        public Builder setStockByVariationIdForTesting(String stockByVariationIdForTesting) {
            variation.stockable_item_variation(
                    CatalogObjectType.ITEM_VARIATION.wrapId(stockByVariationIdForTesting));
            return this;
        }

        public Builder setStockByQuantityForTesting(String stockByQuantityForTesting) {
            variation.stockable_quantity(stockByQuantityForTesting);
            return this;
        }

        public Builder setSellByQuantityForTesting(String sellByQuantityForTesting) {
            variation.nonstockable_quantity(sellByQuantityForTesting);
            return this;
        }

        @Override
        public List<OptionValueIdPair> copyOptionValueIdPairs() {
            List<OptionValueIdPair> pairs = new ArrayList<>();
            // Builds the variation to read the current option values, and returns a new list of
            // new pairs, so edits to the result do not reach the builder.
            for (ItemOptionValueForItemVariation pair : build().getAllItemOptionValues()) {
                pairs.add(new OptionValueIdPair(pair.item_option_id, pair.item_option_value_id));
            }
            return pairs;
        }

        @Override
        public CatalogItemVariation build() {
            // Each call writes the current variation into the wrapper and returns a new model, and
            // the builder stays usable afterwards.
            wrapper.item_variation(variation.build());
            return new CatalogItemVariation(wrapper.build());
        }
    }
}
