package com.squareup.ui.buyer;

import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.EmvScopeComponent;

/**
 * Static bridge for {@link RealBuyerScopeComponent#emvPath} under its {@link EmvScopeComponent}
 * return type.
 */
public final class RealBuyerScopeComponents {
  /**
   * Forwards to the instance method, so it behaves exactly like calling emvPath directly.
   */
  public static EmvScopeComponent emvPath(final RealBuyerScopeComponent component, final EmvScope.Module module) {
    return component.emvPath(module);
  }
}
