package com.squareup.shared.catalogFacade.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * A set of products a pricing rule or tax matches: catalog objects or nested product sets, any of
 * which (or all of which) must be in the cart in the quantities the set asks for.
 */
public interface ProductSetFacade {
    String getId();

    /** Whether the set stands for every product. */
    boolean getFlagAllProducts();

    /** The products, whichever of the all and any lists the set uses. */
    List<ObjectIdFacade> getProducts();

    List<ObjectIdFacade> getProductsAll();

    List<ObjectIdFacade> getProductsAny();

    boolean hasProductsAll();

    boolean hasProductsAny();

    BigDecimal getQuantity();

    boolean isExact();

    BigDecimal getQuantityExact();

    boolean isMin();

    BigDecimal getQuantityMin();

    boolean isGreedy();

    /** The least quantity the set needs, or null for no least. */
    BigDecimal getEffectiveMin();

    /** The most quantity the set takes, or null for no most. */
    BigDecimal getEffectiveMax();

    /** Whether products of the all list were deleted from the catalog along with their objects. */
    boolean isProductAllTokensBeenCascadeDelete();

    boolean applyToCustomAmount();
}
