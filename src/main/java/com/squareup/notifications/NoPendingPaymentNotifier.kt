package com.squareup.notifications

import javax.inject.Inject

/** Shows no notification of pending payments. */
class NoPendingPaymentNotifier @Inject constructor() : PendingPaymentNotifier
