package com.squareup.server.shipping

/** The retail stores near a place, as the retail locations lookup answers. */
class RetailLocationsResponse
