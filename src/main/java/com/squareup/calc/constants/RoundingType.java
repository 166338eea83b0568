package com.squareup.calc.constants;

/** How collected amounts are rounded to whole subunits. */
public enum RoundingType {
  /** Half to even. */
  BANKERS,
  /** Toward zero. */
  TRUNCATE
}
