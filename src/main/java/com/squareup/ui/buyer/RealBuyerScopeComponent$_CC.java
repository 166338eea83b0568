package com.squareup.ui.buyer;

import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.EmvScopeComponent;

/**
 * Static bridge for {@link RealBuyerScopeComponent#emvPath} under its {@link EmvScopeComponent}
 * return type.
 */
public final class RealBuyerScopeComponent$_CC {
  /**
   * Forwards to the instance method, so it behaves exactly like calling emvPath directly.
   */
  public static EmvScopeComponent $default$emvPath(final RealBuyerScopeComponent _this, final EmvScope.Module module) {
    return _this.emvPath(module);
  }
}
