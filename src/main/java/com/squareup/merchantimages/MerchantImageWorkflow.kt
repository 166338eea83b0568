/*
 * Workflow contract: no props, no output, renders a merchant image.
 */
package com.squareup.merchantimages

import com.squareup.workflow.Workflow

interface MerchantImageWorkflow : Workflow<Unit, Nothing, WorkflowMerchantImage>
