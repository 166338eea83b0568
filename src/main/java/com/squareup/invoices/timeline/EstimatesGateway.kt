/*
 * Declares the single navigation call that opens an estimate's detail from its token.
 */
package com.squareup.invoices.timeline

interface EstimatesGateway {

    fun goToEstimateDetail(token: String)
}
