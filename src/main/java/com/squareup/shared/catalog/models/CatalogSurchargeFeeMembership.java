/*
 * Models a link between one surcharge and one fee, stored as a SurchargeFeeMembership in an
 * ObjectWrapper. The two id getters feed getRelations, which maps each relation kind to a
 * one-element id list. getReferentTypes names the two object types the link points to. The Builder
 * has no setters: it can only copy an existing membership and wrap it again.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.SurchargeFeeMembership;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelSurchargeFeeMembership;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectWrapper;

public class CatalogSurchargeFeeMembership
    extends CatalogObject<SurchargeFeeMembership>
        implements CatalogModelSurchargeFeeMembership<ObjectWrapper> {

  public CatalogSurchargeFeeMembership(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public String getSurchargeId() {
    SurchargeFeeMembership record = object();
    // A missing reference or id reads as "" rather than null, so each relation list below always
    // holds exactly one non-null string.
    return (record.surcharge != null && record.surcharge.id != null) ? record.surcharge.id : "";
  }

  public String getFeeId() {
    SurchargeFeeMembership record = object();
    return (record.fee != null && record.fee.id != null) ? record.fee.id : "";
  }

  @Override public Map<CatalogRelation, List<String>> getRelations() {
    Map<CatalogRelation, List<String>> relations = new HashMap<>();
    relations.put(CatalogRelation.REF_SURCHARGE_FEE_MEMBERSHIP_SURCHARGE, Collections.singletonList(getSurchargeId()));
    // The fee id is filed under the relation named for taxes.
    relations.put(CatalogRelation.REF_SURCHARGE_FEE_MEMBERSHIP_TAX,       Collections.singletonList(getFeeId()));
    // The map is returned read-only, so callers cannot add or replace relations.
    return Collections.unmodifiableMap(relations);
  }

  @Override public List<Type> getReferentTypes() {
    return Arrays.asList(Type.SURCHARGE, Type.FEE);
  }

  @Override public CatalogSurchargeFeeMembership.Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder
      implements CatalogModelSurchargeFeeMembership.Builder<CatalogSurchargeFeeMembership> {
    private final ObjectWrapper.Builder wrapper;
    private final SurchargeFeeMembership.Builder surchargeFeeMembership;

    /**
     * This is the only constructor, and it requires the source wrapper to carry a
     * surcharge_fee_membership message.
     */
    public Builder(CatalogSurchargeFeeMembership source) {
      wrapper = source.getBackingObject().newBuilder();
      surchargeFeeMembership = wrapper.surcharge_fee_membership.newBuilder();
    }

    @Override public CatalogSurchargeFeeMembership build() {
      wrapper.surcharge_fee_membership(surchargeFeeMembership.build());
      return new CatalogSurchargeFeeMembership(wrapper.build());
    }
  }
}
