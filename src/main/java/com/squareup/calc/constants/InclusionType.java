package com.squareup.calc.constants;

/**
 * Whether an adjustment is already part of the item price (inclusive) or charged on top of it
 * (additive).
 */
public enum InclusionType {
  INCLUSIVE,
  ADDITIVE
}
