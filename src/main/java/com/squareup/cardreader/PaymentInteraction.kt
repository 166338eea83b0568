package com.squareup.cardreader

/** A payment the reader is asked to run (chip, e-money or loyalty), for [amountAuthorized] cents. */
abstract class PaymentInteraction(open val amountAuthorized: Long)
