package com.squareup.cardreaders

/**
 * Constant order fixes ordinal values, so reordering changes them.
 */
enum class CardreaderType {
  R4,
  R6,
  R12,
  R12C,
  X2,
  T2,
  T2B,
  X2B,
  ECR
}
