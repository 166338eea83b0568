/*
 * Declares a catalog object reference as an id plus one of a fixed set of object kinds;
 * ProductSetWrapper returns lists of these.
 */
package com.squareup.shared.catalogFacade.models;

public interface ObjectIdFacade {
    public static final String DEFAULT_ID = "";

    enum Type {
        DISCOUNT,
        ITEM,
        ITEM_VARIATION,
        MENU_CATEGORY,
        PRICING_RULE,
        PRODUCT_SET,
        TIME_PERIOD,
        TAX,
        ITEM_FEE_MEMBERSHIP,
        TAX_RULE,
        SURCHARGE,
    }
    String getId();
    ObjectIdFacade.Type getType();
}
