package com.squareup.print

import com.squareup.analytics.event.v1.ActionEvent

/**
 * Event for auto printing the order hub stub for an online order
 */
class OrderHubAutoPrintStubs(val order_id: String) :
    ActionEvent({ "Order Hub: Automatically Printed Online Order Stub" })
