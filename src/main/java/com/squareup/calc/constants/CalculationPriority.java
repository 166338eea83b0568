package com.squareup.calc.constants;

/** Within a phase, adjustments of a higher priority are collected first. */
public enum CalculationPriority {
  HIGH,
  NORMAL
}
