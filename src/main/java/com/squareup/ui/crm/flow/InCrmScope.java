package com.squareup.ui.crm.flow;

import com.squareup.ui.main.RegisterTreeKey;

/** A customer screen that sits directly under the customer scope {@link #crmPath}. */
public abstract class InCrmScope extends RegisterTreeKey {
  public final RegisterTreeKey crmPath;

  protected InCrmScope(RegisterTreeKey crmPath) {
    this.crmPath = crmPath;
  }

  @Override public Object getParentKey() {
    return crmPath;
  }
}
