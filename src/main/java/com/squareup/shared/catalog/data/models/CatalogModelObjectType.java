/*
 * Pairs each model object class with a fixed integer, and gives a reverse lookup from class to
 * constant through the nested mapper. The listed values run from 0 to 37 in declaration order.
 * Each value is stored separately from the constant's position, so reordering the constants leaves
 * getValue unchanged.
 */
package com.squareup.shared.catalog.data.models;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enum of all CatalogModelObject classes paired with an integer value.
 */
public enum CatalogModelObjectType {
  CATEGORY(CatalogModelCategory.class, 0),
  CONFIGURATION(CatalogModelConfiguration.class, 1),
  DINING_OPTION(CatalogModelDiningOption.class, 2),
  DISCOUNT(CatalogModelDiscount.class, 3),
  FAVORITES_LIST_POSITION(CatalogModelFavoritesListPosition.class, 4),
  FLOOR_PLAN(CatalogModelFloorPlan.class, 5),
  FLOOR_PLAN_TILE(CatalogModelFloorPlanTile.class, 6),
  ITEM(CatalogModelItem.class, 7),
  ITEM_FEE_MEMBERSHIP(CatalogModelItemFeeMembership.class, 8),
  ITEM_IMAGE(CatalogModelItemImage.class, 9),
  ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP(CatalogModelItemModifierListMembership.class, 10),
  ITEM_MODIFIER_LIST(CatalogModelItemModifierList.class, 11),
  ITEM_MODIFIER_OPTION(CatalogModelItemModifierOption.class, 12),
  ITEM_PAGE_MEMBERSHIP(CatalogModelItemPageMembership.class, 13),
  ITEM_VARIATION(CatalogModelItemVariation.class, 14),
  MENU(CatalogModelMenu.class, 15),
  MENU_GROUP(CatalogModelMenuGroup.class, 16),
  MENU_GROUP_MEMBERSHIP(CatalogModelMenuGroupMembership.class, 17),
  PAGE(CatalogModelPage.class, 18),
  PLACEHOLDER(CatalogModelPlaceholder.class, 19),
  PRICING_RULE(CatalogModelPricingRule.class, 20),
  PRODUCT_SET(CatalogModelProductSet.class, 21),
  SURCHARGE(CatalogModelSurcharge.class, 22),
  SURCHARGE_FEE_MEMBERSHIP(CatalogModelSurchargeFeeMembership.class, 23),
  TAX(CatalogModelTax.class, 24),
  TAX_RULE(CatalogModelTaxRule.class, 25),
  TICKET_GROUP(CatalogModelTicketGroup.class, 26),
  TICKET_TEMPLATE(CatalogModelTicketTemplate.class, 27),
  TIME_PERIOD(CatalogModelTimePeriod.class, 28),
  VOID_REASON(CatalogModelVoidReason.class, 29),
  COMPONENT(CatalogModelComponent.class, 30),
  COMPOSITION(CatalogModelComposition.class, 31),
  ITEM_OPTION(CatalogModelItemOption.class, 32),
  ITEM_OPTION_VALUE(CatalogModelItemOptionValue.class, 33),
  MEASUREMENT_UNIT(CatalogModelMeasurementUnit.class, 34),
  QUICK_AMOUNTS_SETTINGS(CatalogModelQuickAmountsSettings.class, 35),
  RESOURCE(CatalogModelResource.class, 36),
  SUBSCRIPTION_PLAN(CatalogModelSubscriptionPlan.class, 37);

  final Class<? extends CatalogModelObject> modelObjectClass;
  final int value;

  CatalogModelObjectType(Class<? extends CatalogModelObject> modelObjectClass, int value) {
    this.modelObjectClass = modelObjectClass;
    this.value = value;
  }

  public Class<? extends CatalogModelObject> getModelObjectClass() {
    return modelObjectClass;
  }

  public int getValue() {
    return value;
  }

  /**
   * Builds the class-to-type map lazily on the first typeFromObject call and reuses it afterwards.
   * The map is unmodifiable once built.
   */
  public static class ModelObjectClassToTypeMapper {
    private static ModelObjectClassToTypeMapper INSTANCE;
    private final Map<Class<? extends CatalogModelObject>, CatalogModelObjectType> typeByObjectClass;

    private ModelObjectClassToTypeMapper() {
      Map<Class<? extends CatalogModelObject>, CatalogModelObjectType> typeByObjectClass =
          new LinkedHashMap<>();
      // The map takes its entries in declaration order. If two constants shared a class, put would
      // keep the later one. Every class listed here is distinct, so each class maps back to
      // exactly one constant.
      for (CatalogModelObjectType type : values()) {
        // Skip types without a model class.
        if (type.modelObjectClass != null) {
          typeByObjectClass.put(type.modelObjectClass, type);
        }
      }
      // Immutable map.
      this.typeByObjectClass = Collections.unmodifiableMap(typeByObjectClass);
    }

    private static ModelObjectClassToTypeMapper instance() {
      if (INSTANCE == null) {
        INSTANCE = new ModelObjectClassToTypeMapper();
      }
      return INSTANCE;
    }

    /**
     * The lookup uses the exact Class as its key. A subclass of a listed model class, or any
     * unlisted class, returns null. For example, a subclass of CatalogModelItem would not map to
     * ITEM.
     */
    public static CatalogModelObjectType typeFromObject(
        Class<? extends CatalogModelObject> modelObjectClass) {
      return instance().typeByObjectClass.get(modelObjectClass);
    }
  }
}
