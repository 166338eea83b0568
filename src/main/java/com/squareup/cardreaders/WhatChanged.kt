package com.squareup.cardreaders

/**
 * Names which part of reader state an update concerns.
 */
enum class WhatChanged {
  TAMPERED,
  READER_ERROR,
  BATTERY,

  /**
   * Connection state has been updated for the reader.
   */
  CONNECTION_STATE,

  SECURE_SESSION
}
