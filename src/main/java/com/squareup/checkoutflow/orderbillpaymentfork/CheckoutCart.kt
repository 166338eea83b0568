package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.protos.client.bills.Cart

/** The cart being checked out, as the bills cart proto. */
data class CheckoutCart(val billsCartProto: Cart)
