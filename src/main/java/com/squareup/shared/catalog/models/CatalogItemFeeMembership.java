/*
 * Links one item to one fee, with the fee stored as a TAX-typed reference. Getters return the
 * linked ids, or an empty string when a reference or its id is missing, and getRelations always
 * reports both links from those getters. Instances come either from decoding bytes or from the
 * builder, which sets the two references and writes the membership into the wrapper on build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemFeeMembership;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelItemFeeMembership;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents the fee to item mapping.
 */
public final class CatalogItemFeeMembership extends CatalogObject<ItemFeeMembership>
    implements CatalogModelItemFeeMembership<ObjectWrapper> {

  public CatalogItemFeeMembership(ObjectWrapper backingObject) {
    super(backingObject);
  }

  public String getItemId() {
    final ItemFeeMembership feeItem = object();
    // Returns an empty string instead of null, so the relation lists never hold null.
    return feeItem.item != null && feeItem.item.id != null ? feeItem.item.id : "";
  }

  public String getFeeId() {
    final ItemFeeMembership feeItem = object();
    return feeItem.fee != null && feeItem.fee.id != null ? feeItem.fee.id : "";
  }

  @Override public Map<CatalogRelation, List<String>> getRelations() {
    // A HashMap, so entry order is not fixed, unlike the LinkedHashMap used by the other models.
    // Both entries are always present, with an empty string for a missing id.
    Map<CatalogRelation, List<String>> relations = new HashMap<>();
    relations.put(CatalogRelation.REF_ITEM_FEE_MEMBERSHIP_ITEM,
        Collections.singletonList(getItemId()));
    relations.put(CatalogRelation.REF_ITEM_FEE_MEMBERSHIP_TAX,
        Collections.singletonList(getFeeId()));
    return Collections.unmodifiableMap(relations);
  }

  @Override public List<Type> getReferentTypes() {
    return Arrays.asList(Type.ITEM, Type.FEE);
  }

  /**
   * Decodes plain wrapper bytes with no dirty prefix. An IOException is rethrown unchecked.
   */
  public static CatalogItemFeeMembership fromByteArray(byte[] feeMembership) {
    ObjectWrapper wrapper;
    try {
      wrapper = ObjectWrapper.ADAPTER.decode(feeMembership);
    } catch (IOException impossible) {
      throw new RuntimeException(impossible);
    }
    return new CatalogItemFeeMembership(wrapper);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder
      implements CatalogModelItemFeeMembership.Builder<CatalogItemFeeMembership> {

    private final ObjectWrapper.Builder wrapper;
    private final ItemFeeMembership.Builder membership;

    public Builder() {
      this((String) null);
    }

    /** The id may be null, in which case one is created for you. */
    public Builder(String idForTest) {
      wrapper = CatalogObjectType.ITEM_FEE_MEMBERSHIP.createWrapper(idForTest);
      // The membership id is copied from the wrapper id, whether it was supplied or generated.
      membership = new ItemFeeMembership.Builder().id(wrapper.object_id.id);
    }

    /** Builder initialized to a copy of provided object's contents. */
    public Builder(CatalogItemFeeMembership feeMembership) {
      this.wrapper = feeMembership.getBackingObject().newBuilder();
      this.membership = this.wrapper.item_fee_membership.newBuilder();
    }

    public Builder setItemId(String id) {
      membership.item(CatalogObjectType.ITEM.wrapId(id));
      return this;
    }

    public Builder setFeeId(String feeId) {
      // The fee id is wrapped with the TAX type, which is the reference kind getRelations reports
      // under REF_ITEM_FEE_MEMBERSHIP_TAX.
      membership.fee(CatalogObjectType.TAX.wrapId(feeId));
      return this;
    }

    @Override public CatalogItemFeeMembership build() {
      wrapper.item_fee_membership(membership.build());
      return new CatalogItemFeeMembership(wrapper.build());
    }
  }
}
