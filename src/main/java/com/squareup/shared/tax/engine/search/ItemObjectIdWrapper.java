/*
 * Adapts a plain item id string to ObjectIdFacade and supplies only the id; getType throws
 * IllegalStateException, so callers must not ask for a type.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.catalogFacade.models.ObjectIdFacade;

/**
 * Object wrapper that pretend to be objectId.
 */
public class ItemObjectIdWrapper implements ObjectIdFacade {

  private final String id;

  /**
   * The constructor.
   */
  public ItemObjectIdWrapper(String id) {
    this.id = id;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public ObjectIdFacade.Type getType() {
    throw new IllegalStateException("Not allowed to use ObjectId::getType");
  }
}
