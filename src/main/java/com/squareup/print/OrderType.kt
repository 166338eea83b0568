package com.squareup.print

/** Where an order came from, which picks the order-ticket settings a station prints it with. */
enum class OrderType {
  IN_PERSON,
  ONLINE
}
