/*
 * Links each catalog proto object type to the wrapper class that holds it and to the shared model
 * object type, and converts in both directions. The proto enum's numeric value serves as the
 * stable identifier. fromStableIdentifier throws for an unknown number, while
 * connectV2TypeFromModelObjectType returns null when no constant matches. CatalogConnectV2Object
 * reads the package-visible modelObjectType field to report its model type.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

/**
 * For CONNECT V2: an enum for mapping to and from CatalogObjectType and for identifying the appropriate generated-object equivalent
 */
public enum CatalogConnectV2ObjectType implements ModelObjectType<CatalogConnectV2ObjectType> {
  CATEGORY ( CatalogObjectType.CATEGORY, CatalogConnectV2Category.class, CatalogModelObjectType.CATEGORY),
  COMPONENT ( CatalogObjectType.COMPONENT, CatalogComponent.class, CatalogModelObjectType.COMPONENT),
  COMPOSITION ( CatalogObjectType.COMPOSITION, CatalogComposition.class, CatalogModelObjectType.COMPOSITION),
  DISCOUNT ( CatalogObjectType.DISCOUNT, CatalogConnectV2Discount.class, CatalogModelObjectType.DISCOUNT),
  ITEM ( CatalogObjectType.ITEM, CatalogConnectV2Item.class, CatalogModelObjectType.ITEM),
  ITEM_OPTION ( CatalogObjectType.ITEM_OPTION, CatalogItemOption.class, CatalogModelObjectType.ITEM_OPTION),
  /**
   * The proto side of this constant is ITEM_OPTION_VAL while the model side is ITEM_OPTION_VALUE.
   */
  ITEM_OPTION_VALUE(CatalogObjectType.ITEM_OPTION_VAL, CatalogItemOptionValue.class, CatalogModelObjectType.ITEM_OPTION_VALUE),
  ITEM_VARIATION ( CatalogObjectType.ITEM_VARIATION, CatalogConnectV2ItemVariation.class, CatalogModelObjectType.ITEM_VARIATION),
  MEASUREMENT_UNIT ( CatalogObjectType.MEASUREMENT_UNIT, CatalogMeasurementUnit.class, CatalogModelObjectType.MEASUREMENT_UNIT),
  /**
   * The model side of this constant is ITEM_MODIFIER_LIST rather than a same-named constant.
   */
  MODIFIER_LIST (CatalogObjectType.MODIFIER_LIST, CatalogConnectV2ModifierList.class, CatalogModelObjectType.ITEM_MODIFIER_LIST),
  QUICK_AMOUNTS_SETTINGS (CatalogObjectType.QUICK_AMOUNTS_SETTINGS, CatalogQuickAmounts.class, CatalogModelObjectType.QUICK_AMOUNTS_SETTINGS),
  RESOURCE( CatalogObjectType.RESOURCE, CatalogResource.class, CatalogModelObjectType.RESOURCE),
  SUBSCRIPTION_PLAN( CatalogObjectType.SUBSCRIPTION_PLAN, CatalogSubscriptionPlan.class, CatalogModelObjectType.SUBSCRIPTION_PLAN),
  TAX ( CatalogObjectType.TAX, CatalogConnectV2Tax.class, CatalogModelObjectType.TAX);

  private final CatalogObjectType protoType;
  private final Class<? extends CatalogConnectV2Object> objectClass;
  /**
   * Package-visible so CatalogConnectV2Object.getModelObjectType can read it directly.
   */
  final CatalogModelObjectType modelObjectType;

  CatalogConnectV2ObjectType(CatalogObjectType protoType,
                             Class<? extends CatalogConnectV2Object> objectClass,
                             CatalogModelObjectType modelObjectType) {
    this.protoType = protoType;
    this.objectClass = objectClass;
    this.modelObjectType = modelObjectType;
  }

  @Override public long getStableIdentifier() {
    return protoType.getValue();
  }

  public Class<? extends CatalogConnectV2Object> getObjectClass() {
    return objectClass;
  }

  /**
   * Scans in declaration order and returns the first constant with the given model type, or null
   * when none has it, so callers must handle null.
   */
  public static CatalogConnectV2ObjectType connectV2TypeFromModelObjectType(
      CatalogModelObjectType catalogModelObjectType) {
    for (CatalogConnectV2ObjectType type : values()) {
      if (type.modelObjectType == catalogModelObjectType) {
        return type;
      }
    }

    return null;
  }

  /**
   * Matches on the proto enum value; unlike the model-type lookup, an unknown identifier throws
   * IllegalArgumentException instead of returning null.
   */
  public static CatalogConnectV2ObjectType fromStableIdentifier(long stableIdentifier) {
    for (CatalogConnectV2ObjectType type : values()) {
      if (type.getStableIdentifier() == stableIdentifier) {
        return type;
      }
    }
    throw new IllegalArgumentException("Do not support type with stableIdentifier " + stableIdentifier);
  }
}
