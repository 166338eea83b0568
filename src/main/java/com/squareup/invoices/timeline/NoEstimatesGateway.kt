/*
 * Implements EstimatesGateway only by Kotlin delegation to the object returned from
 * Objects.allMethodsThrowUnsupportedOperation, and adds no logic of its own.
 */
package com.squareup.invoices.timeline

import com.squareup.util.Objects
import javax.inject.Inject

class NoEstimatesGateway @Inject constructor() : EstimatesGateway by
Objects.allMethodsThrowUnsupportedOperation(EstimatesGateway::class.java, null)
