package com.squareup.prices

/** The discounts the pricing engine found for an order; its members come with their callers. */
class DiscountSearchResult
