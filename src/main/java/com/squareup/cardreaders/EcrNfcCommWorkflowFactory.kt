package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger

/**
 * Makes the [EcrNfcCommWorkflow] of one embedded reader connection.
 */
interface EcrNfcCommWorkflowFactory {
  fun create(messenger: SingleCardreaderMessenger, stateLogger: StateLogger): EcrNfcCommWorkflow
}
