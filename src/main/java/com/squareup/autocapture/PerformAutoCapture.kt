package com.squareup.autocapture

/**
 * Posted on the bus when an authorized payment has waited too long for the buyer: it is to be
 * captured now, or voided when it can't be. Each posting is a new event.
 */
class PerformAutoCapture
