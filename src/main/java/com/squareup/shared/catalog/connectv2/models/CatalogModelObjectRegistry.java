/*
 * Turns encoded catalog objects into model wrappers and maps model classes and raw type numbers to
 * CatalogConnectV2ObjectType values. parse decodes the bytes as a CatalogObject and passes it to
 * objectFromProtoObject, which picks the wrapper class from the object's type; the generic result
 * is cast unchecked, so a wrong expected type surfaces at the caller.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

import java.io.IOException;

public class CatalogModelObjectRegistry implements
    ModelObjectRegistry<CatalogConnectV2Object, CatalogConnectV2ObjectType> {

  public static CatalogModelObjectRegistry INSTANCE = new CatalogModelObjectRegistry();

  @SuppressWarnings("unchecked")
  @Override public <T extends CatalogConnectV2Object> T parse(byte[] buffer) throws IOException {
    // Because of erasure this cast does nothing at runtime; the ClassCastException for a
    // mismatched T is raised where the caller uses the result as that type.
    return (T) objectFromProtoObject(CatalogObject.ADAPTER.decode(buffer));
  }

  @Override
  public <T extends CatalogConnectV2Object> ModelObjectType typeFromModelClass(Class<T> modelClass) {
    // Types are tried in enum declaration order and the first whose object class is modelClass or
    // a subtype of it wins, so passing a shared supertype returns whichever matching type is
    // declared first.
    for (CatalogConnectV2ObjectType type : CatalogConnectV2ObjectType.values()) {
      final Class<?> objectClass = type.getObjectClass();
      if (modelClass.isAssignableFrom(objectClass)) {
        return type;
      }
    }
    throw new IllegalArgumentException("Do not support class " + modelClass.getName());
  }

  @Override public CatalogConnectV2ObjectType typeFromRaw(long type) {
    return CatalogConnectV2ObjectType.fromStableIdentifier(type);
  }

  public CatalogConnectV2Object objectFromProtoObject(CatalogObject catalogEntity) {
    // The proto enum's int value is widened to long and looked up as a stable identifier.
    final CatalogConnectV2ObjectType catalogType = typeFromRaw(catalogEntity.type.getValue());
    switch (catalogType) {
      case CATEGORY:
        return new CatalogConnectV2Category(catalogEntity);
      case COMPONENT:
        return new CatalogComponent(catalogEntity);
      case COMPOSITION:
        return new CatalogComposition(catalogEntity);
      case DISCOUNT:
        return new CatalogConnectV2Discount(catalogEntity);
      case ITEM:
        return new CatalogConnectV2Item(catalogEntity);
      case ITEM_VARIATION:
        return new CatalogConnectV2ItemVariation(catalogEntity);
      case MODIFIER_LIST:
        return new CatalogConnectV2ModifierList(catalogEntity);
      case TAX:
        return new CatalogConnectV2Tax(catalogEntity);
      case ITEM_OPTION:
        return new CatalogItemOption(catalogEntity);
      case ITEM_OPTION_VALUE:
        return new CatalogItemOptionValue(catalogEntity);
      case QUICK_AMOUNTS_SETTINGS:
        return new CatalogQuickAmounts(catalogEntity);
      case SUBSCRIPTION_PLAN:
        return new CatalogSubscriptionPlan(catalogEntity);
      case MEASUREMENT_UNIT:
        return new CatalogMeasurementUnit(catalogEntity);
      case RESOURCE:
        return new CatalogResource(catalogEntity);
      // Types without a wrapper listed above are rejected rather than returned as a generic
      // object.
      default:
        throw new IllegalArgumentException("Do not support type " + catalogType);
    }
  }

  @Override
  public ModelObjectKey keyFromRaw(long objectType, String uid) {
    return ModelObjectRegistry.super.keyFromRaw(objectType, uid);
  }
}
