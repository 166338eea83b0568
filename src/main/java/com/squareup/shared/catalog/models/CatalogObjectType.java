/*
 * Maps each kind of catalog object to its proto type, the ObjectWrapper field that holds its
 * message, the CatalogObject class that wraps it and its model type, and uses those links to build
 * and read wrappers. Each constant carries three functions: one reads its message out of a
 * wrapper, one puts a message into a wrapper builder, and one builds the CatalogObject from a
 * wrapper. Writing starts at createWrapper, which makes an ObjectId tagged with this constant's
 * proto type, and then the setter adds the message. Reading runs the other way: Adapter finds the
 * constant from the id's proto type and calls its factory. Every Adapter lookup scans the
 * constants in declaration order and throws IllegalArgumentException when none match.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Configuration;
import com.squareup.api.items.DiningOption;
import com.squareup.api.items.Discount;
import com.squareup.api.items.FavoritesListPosition;
import com.squareup.api.items.Fee;
import com.squareup.api.items.FloorPlan;
import com.squareup.api.items.FloorPlanTile;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemFeeMembership;
import com.squareup.api.items.ItemImage;
import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.Menu;
import com.squareup.api.items.MenuCategory;
import com.squareup.api.items.Page;
import com.squareup.api.items.Placeholder;
import com.squareup.api.items.PricingRule;
import com.squareup.api.items.ProductSet;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.SurchargeFeeMembership;
import com.squareup.api.items.Tag;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.api.items.TimePeriod;
import com.squareup.api.items.VoidReason;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * The kinds of COGS catalog objects. Each ties a proto {@link Type} to the ObjectWrapper field
 * that carries its message, to the CatalogObject class that wraps it and to its model type.
 */
public enum CatalogObjectType {
  /**
   * Each constant gives, in order, its proto type, the wrapper field name, its CatalogObject
   * class, its model type, a getter for that wrapper field, a setter that casts the message to the
   * field's message class, and the constructor that wraps a whole wrapper. A setter given a
   * message of another class throws ClassCastException.
   */
  ITEM(Type.ITEM, "item", CatalogItem.class, CatalogModelObjectType.ITEM,
      wrapper -> wrapper.item, (builder, message) -> builder.item((Item) message),
      CatalogItem::new),
  ITEM_IMAGE(Type.ITEM_IMAGE, "item_image", CatalogItemImage.class, CatalogModelObjectType.ITEM_IMAGE,
      wrapper -> wrapper.item_image, (builder, message) -> builder.item_image((ItemImage) message),
      CatalogItemImage::new),
  ITEM_VARIATION(Type.ITEM_VARIATION, "item_variation", CatalogItemVariation.class, CatalogModelObjectType.ITEM_VARIATION,
      wrapper -> wrapper.item_variation, (builder, message) -> builder.item_variation((ItemVariation) message),
      CatalogItemVariation::new),
  /**
   * The name differs from the proto type: this kind travels as MENU_CATEGORY in the menu_category
   * field, so typeFromProtoType(Type.MENU_CATEGORY) returns ITEM_CATEGORY, and its model type is
   * CATEGORY.
   */
  ITEM_CATEGORY(Type.MENU_CATEGORY, "menu_category", CatalogItemCategory.class, CatalogModelObjectType.CATEGORY,
      wrapper -> wrapper.menu_category, (builder, message) -> builder.menu_category((MenuCategory) message),
      CatalogItemCategory::new),
  /**
   * Taxes travel as FEE messages in the fee field, so typeFromProtoType(Type.FEE) returns TAX.
   */
  TAX(Type.FEE, "fee", CatalogTax.class, CatalogModelObjectType.TAX,
      wrapper -> wrapper.fee, (builder, message) -> builder.fee((Fee) message),
      CatalogTax::new),
  ITEM_FEE_MEMBERSHIP(Type.ITEM_FEE_MEMBERSHIP, "item_fee_membership", CatalogItemFeeMembership.class, CatalogModelObjectType.ITEM_FEE_MEMBERSHIP,
      wrapper -> wrapper.item_fee_membership, (builder, message) -> builder.item_fee_membership((ItemFeeMembership) message),
      CatalogItemFeeMembership::new),
  ITEM_MODIFIER_LIST(Type.ITEM_MODIFIER_LIST, "item_modifier_list", CatalogItemModifierList.class, CatalogModelObjectType.ITEM_MODIFIER_LIST,
      wrapper -> wrapper.item_modifier_list, (builder, message) -> builder.item_modifier_list((ItemModifierList) message),
      CatalogItemModifierList::new),
  ITEM_MODIFIER_OPTION(Type.ITEM_MODIFIER_OPTION, "item_modifier_option", CatalogItemModifierOption.class, CatalogModelObjectType.ITEM_MODIFIER_OPTION,
      wrapper -> wrapper.item_modifier_option, (builder, message) -> builder.item_modifier_option((ItemModifierOption) message),
      CatalogItemModifierOption::new),
  ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP(Type.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP, "item_item_modifier_list_membership", CatalogItemItemModifierListMembership.class, CatalogModelObjectType.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP,
      wrapper -> wrapper.item_item_modifier_list_membership, (builder, message) -> builder.item_item_modifier_list_membership((ItemItemModifierListMembership) message),
      CatalogItemItemModifierListMembership::new),
  DISCOUNT(Type.DISCOUNT, "discount", CatalogDiscount.class, CatalogModelObjectType.DISCOUNT,
      wrapper -> wrapper.discount, (builder, message) -> builder.discount((Discount) message),
      CatalogDiscount::new),
  PAGE(Type.PAGE, "page", CatalogPage.class, CatalogModelObjectType.PAGE,
      wrapper -> wrapper.page, (builder, message) -> builder.page((Page) message),
      CatalogPage::new),
  ITEM_PAGE_MEMBERSHIP(Type.ITEM_PAGE_MEMBERSHIP, "item_page_membership", CatalogItemPageMembership.class, CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP,
      wrapper -> wrapper.item_page_membership, (builder, message) -> builder.item_page_membership((ItemPageMembership) message),
      CatalogItemPageMembership::new),
  PLACEHOLDER(Type.PLACEHOLDER, "placeholder", CatalogPlaceholder.class, CatalogModelObjectType.PLACEHOLDER,
      wrapper -> wrapper.placeholder, (builder, message) -> builder.placeholder((Placeholder) message),
      CatalogPlaceholder::new),
  /**
   * Tile appearance travels as a CONFIGURATION message, so a CONFIGURATION lookup returns
   * TILE_APPEARANCE.
   */
  TILE_APPEARANCE(Type.CONFIGURATION, "configuration", CatalogConfiguration.class, CatalogModelObjectType.CONFIGURATION,
      wrapper -> wrapper.configuration, (builder, message) -> builder.configuration((Configuration) message),
      CatalogConfiguration::new),
  DINING_OPTION(Type.DINING_OPTION, "dining_option", CatalogDiningOption.class, CatalogModelObjectType.DINING_OPTION,
      wrapper -> wrapper.dining_option, (builder, message) -> builder.dining_option((DiningOption) message),
      CatalogDiningOption::new),
  TICKET_GROUP(Type.TICKET_GROUP, "ticket_group", CatalogTicketGroup.class, CatalogModelObjectType.TICKET_GROUP,
      wrapper -> wrapper.ticket_group, (builder, message) -> builder.ticket_group((TicketGroup) message),
      CatalogTicketGroup::new),
  TICKET_TEMPLATE(Type.TICKET_TEMPLATE, "ticket_template", CatalogTicketTemplate.class, CatalogModelObjectType.TICKET_TEMPLATE,
      wrapper -> wrapper.ticket_template, (builder, message) -> builder.ticket_template((TicketTemplate) message),
      CatalogTicketTemplate::new),
  VOID_REASON(Type.VOID_REASON, "void_reason", CatalogVoidReason.class, CatalogModelObjectType.VOID_REASON,
      wrapper -> wrapper.void_reason, (builder, message) -> builder.void_reason((VoidReason) message),
      CatalogVoidReason::new),
  MENU(Type.MENU, "menu", CatalogMenu.class, CatalogModelObjectType.MENU,
      wrapper -> wrapper.menu, (builder, message) -> builder.menu((Menu) message),
      CatalogMenu::new),
  /**
   * Menu groups travel as TAG messages in the tag field, so a TAG lookup returns MENU_GROUP.
   */
  MENU_GROUP(Type.TAG, "tag", CatalogMenuGroup.class, CatalogModelObjectType.MENU_GROUP,
      wrapper -> wrapper.tag, (builder, message) -> builder.tag((Tag) message),
      CatalogMenuGroup::new),
  FLOOR_PLAN(Type.FLOOR_PLAN, "floor_plan", CatalogFloorPlan.class, CatalogModelObjectType.FLOOR_PLAN,
      wrapper -> wrapper.floor_plan, (builder, message) -> builder.floor_plan((FloorPlan) message),
      CatalogFloorPlan::new),
  FLOOR_PLAN_TILE(Type.FLOOR_PLAN_TILE, "floor_plan_tile", CatalogFloorPlanTile.class, CatalogModelObjectType.FLOOR_PLAN_TILE,
      wrapper -> wrapper.floor_plan_tile, (builder, message) -> builder.floor_plan_tile((FloorPlanTile) message),
      CatalogFloorPlanTile::new),
  FAVORITES_LIST_POSITION(Type.FAVORITES_LIST_POSITION, "favorites_list_position", CatalogFavoritesListPosition.class, CatalogModelObjectType.FAVORITES_LIST_POSITION,
      wrapper -> wrapper.favorites_list_position, (builder, message) -> builder.favorites_list_position((FavoritesListPosition) message),
      CatalogFavoritesListPosition::new),
  TIME_PERIOD(Type.TIME_PERIOD, "time_period", CatalogTimePeriod.class, CatalogModelObjectType.TIME_PERIOD,
      wrapper -> wrapper.time_period, (builder, message) -> builder.time_period((TimePeriod) message),
      CatalogTimePeriod::new),
  PRICING_RULE(Type.PRICING_RULE, "pricing_rule", CatalogPricingRule.class, CatalogModelObjectType.PRICING_RULE,
      wrapper -> wrapper.pricing_rule, (builder, message) -> builder.pricing_rule((PricingRule) message),
      CatalogPricingRule::new),
  PRODUCT_SET(Type.PRODUCT_SET, "product_set", CatalogProductSet.class, CatalogModelObjectType.PRODUCT_SET,
      wrapper -> wrapper.product_set, (builder, message) -> builder.product_set((ProductSet) message),
      CatalogProductSet::new),
  TAX_RULE(Type.TAX_RULE, "tax_rule", CatalogTaxRule.class, CatalogModelObjectType.TAX_RULE,
      wrapper -> wrapper.tax_rule, (builder, message) -> builder.tax_rule((TaxRule) message),
      CatalogTaxRule::new),
  SURCHARGE(Type.SURCHARGE, "surcharge", CatalogSurcharge.class, CatalogModelObjectType.SURCHARGE,
      wrapper -> wrapper.surcharge, (builder, message) -> builder.surcharge((Surcharge) message),
      CatalogSurcharge::new),
  SURCHARGE_FEE_MEMBERSHIP(Type.SURCHARGE_FEE_MEMBERSHIP, "surcharge_fee_membership", CatalogSurchargeFeeMembership.class, CatalogModelObjectType.SURCHARGE_FEE_MEMBERSHIP,
      wrapper -> wrapper.surcharge_fee_membership, (builder, message) -> builder.surcharge_fee_membership((SurchargeFeeMembership) message),
      CatalogSurchargeFeeMembership::new);

  /**
   * Every Adapter lookup compares this by identity, and each ObjectId this constant builds carries
   * it.
   */
  private final Type protoObjectType;
  private final String extension;
  /**
   * typeFromObject matches this by exact class, so a subclass of it is not found.
   */
  private final Class<? extends CatalogObject<?>> catalogItemClass;
  final CatalogModelObjectType modelObjectType;
  private final Function<ObjectWrapper, Message> messageGetter;
  private final BiConsumer<ObjectWrapper.Builder, Message> messageSetter;
  /**
   * Each value is a constructor reference that takes the wrapper, and newObjectFromWrapper applies
   * it.
   */
  private final Function<ObjectWrapper, ? extends CatalogObject<?>> objectFactory;

  CatalogObjectType(Type protoObjectType, String extension,
      Class<? extends CatalogObject<?>> catalogItemClass, CatalogModelObjectType modelObjectType,
      Function<ObjectWrapper, Message> messageGetter,
      BiConsumer<ObjectWrapper.Builder, Message> messageSetter,
      Function<ObjectWrapper, ? extends CatalogObject<?>> objectFactory) {
    this.protoObjectType = protoObjectType;
    this.extension = extension;
    this.catalogItemClass = catalogItemClass;
    this.modelObjectType = modelObjectType;
    this.messageGetter = messageGetter;
    this.messageSetter = messageSetter;
    this.objectFactory = objectFactory;
  }

  public Type getProtoObjectType() {
    return protoObjectType;
  }

  /**
   * This is the numeric value the proto enum assigns to this type.
   */
  public int getProtoTypeValue() {
    return protoObjectType.getValue();
  }

  /** The name of the ObjectWrapper field that carries this type's message. */
  public String getExtension() {
    return extension;
  }

  /**
   * The cast is unchecked: the caller picks T, so a T other than the stored class fails only
   * later, where the result is assigned or used.
   */
  @SuppressWarnings("unchecked")
  public <T extends CatalogObject<?>> Class<T> getCatalogItemClass() {
    return (Class<T>) catalogItemClass;
  }

  public CatalogModelObjectType getModelObjectType() {
    return modelObjectType;
  }

  /**
   * Whether the wrapping class reads a merchant catalog object token from its proto, that is,
   * whether it overrides {@link CatalogObject#getMerchantCatalogObjectToken()}.
   */
  public boolean doesProtoHaveMerchantCatalogToken() {
    // getMethod finds the public method wherever it is declared along the class chain, so
    // getDeclaringClass is CatalogObject only when no class between it and catalogItemClass
    // overrides the method. The reflective lookup runs on every call.
    try {
      return catalogItemClass.getMethod("getMerchantCatalogObjectToken").getDeclaringClass()
          != CatalogObject.class;
    } catch (NoSuchMethodException e) {
      // CatalogObject is expected to declare this method publicly, so a missing method is treated
      // as an impossible state, not a checked error.
      throw new AssertionError(e);
    }
  }

  /** The message this type keeps in the wrapper, or null when the wrapper carries none. */
  Message messageOf(ObjectWrapper wrapper) {
    return messageGetter.apply(wrapper);
  }

  /**
   * The whole wrapper goes to the constructor of this type's class, and this method does not check
   * that the wrapper's id carries this type.
   */
  public CatalogObject<?> newObjectFromWrapper(ObjectWrapper wrapper) {
    return objectFactory.apply(wrapper);
  }

  public ObjectType objectType() {
    // A fresh ObjectType is built on each call and placed into every ObjectId from wrapId and
    // wrapV3Token.
    return new ObjectType.Builder().type(protoObjectType).build();
  }

  /** A wrapper builder for a new object of this type, under a freshly generated id. */
  public ObjectWrapper.Builder createWrapper() {
    // A random UUID string is never null, so the overload below takes its non-null branch and does
    // not call back here.
    return createWrapper(UUID.randomUUID().toString());
  }

  /** A wrapper builder for an object of this type with the given id, or a generated one for null. */
  public ObjectWrapper.Builder createWrapper(String id) {
    // A null id falls back to the no-argument overload, so createWrapper(null) and createWrapper()
    // both give a builder under a new random id.
    if (id == null) {
      return createWrapper();
    }
    // The builder has only its object id set; wrapObjectMessage or the caller adds the message.
    return new ObjectWrapper.Builder().object_id(wrapId(id));
  }

  /** A reference to the object of this type with the given id. */
  public ObjectId wrapId(String id) {
    return new ObjectId.Builder().id(id).type(objectType()).build();
  }

  /** A reference to the object of this type known by its Connect V2 (v3) token. */
  public ObjectId wrapV3Token(String v3Token) {
    // Unlike wrapId, this sets v3_token and leaves id unset.
    return new ObjectId.Builder().v3_token(v3Token).type(objectType()).build();
  }

  /** A wrapper of this type with the given id, carrying the message. */
  public ObjectWrapper wrapObjectMessage(String id, Message message) {
    // Because this goes through createWrapper, a null id also gets a random UUID here before the
    // setter casts and stores the message.
    ObjectWrapper.Builder builder = createWrapper(id);
    messageSetter.accept(builder, message);
    return builder.build();
  }

  /** Lookups between catalog types, proto types, model types, classes and wrappers. */
  public static final class Adapter {
    private Adapter() {
    }

    public static CatalogObjectType typeFromProtoType(Type type) {
      // The constants are scanned in declaration order and the first whose proto type matches is
      // returned.
      for (CatalogObjectType objectType : values()) {
        if (objectType.protoObjectType == type) {
          return objectType;
        }
      }
      // A proto type that no constant holds ends here, and so does null, because every constant is
      // built with a non-null Type.
      throw new IllegalArgumentException("Unknown catalog object type " + type);
    }

    public static CatalogObjectType typeFromModelType(CatalogModelObjectType modelType) {
      // The model types are scanned the same way, first match in declaration order.
      for (CatalogObjectType objectType : values()) {
        if (objectType.modelObjectType == modelType) {
          return objectType;
        }
      }
      throw new IllegalArgumentException("No catalog object type for model type " + modelType);
    }

    /** The type of a CatalogObject class; the class must be one of the types' own classes. */
    public static CatalogObjectType typeFromObject(Class<?> catalogObjectClass) {
      for (CatalogObjectType objectType : values()) {
        // This is exact class identity: a subclass of a listed class, or CatalogObject itself,
        // falls through to the exception.
        if (objectType.catalogItemClass == catalogObjectClass) {
          return objectType;
        }
      }
      throw new IllegalArgumentException("Unknown catalog object class " + catalogObjectClass);
    }

    /** True when the wrapper has an object id whose type is one of these types. */
    public static boolean isKnown(ObjectWrapper wrapper) {
      ObjectId objectId = wrapper.object_id;
      // Any link of object_id.type.type may be absent in a decoded wrapper, so a missing one
      // counts as unknown instead of raising NullPointerException.
      if (objectId == null || objectId.type == null || objectId.type.type == null) {
        return false;
      }
      for (CatalogObjectType objectType : values()) {
        if (objectType.protoObjectType == objectId.type.type) {
          return true;
        }
      }
      return false;
    }

    public static CatalogObjectType typeFromWrapper(ObjectWrapper wrapper) {
      // Checking first means a wrapper with no id or type fails with a message that names its
      // object_id. Once the check passes, typeFromProtoType cannot fail for the same type.
      if (!isKnown(wrapper)) {
        throw new IllegalArgumentException("Wrapper has no known type: " + wrapper.object_id);
      }
      return typeFromProtoType(wrapper.object_id.type.type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CatalogObject<?>> T objectFromWrapper(ObjectWrapper wrapper) {
      // The cast is unchecked, so a wrapper of a type other than the caller's T fails with
      // ClassCastException where the result is used.
      return (T) typeFromWrapper(wrapper).newObjectFromWrapper(wrapper);
    }

    /** Decodes plain ObjectWrapper bytes, without a dirty prefix. */
    public static CatalogObject<?> objectFromByteArray(byte[] bytes) {
      try {
        // The input must be a bare encoded ObjectWrapper. Decode failures become unchecked
        // RuntimeExceptions, and a wrapper of no known type throws IllegalArgumentException from
        // typeFromWrapper.
        return objectFromWrapper(ObjectWrapper.ADAPTER.decode(bytes));
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
