/*
 * Fixes Workflow's type parameters to SMS marketing props, output and screen.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow.Workflow

interface SmsMarketingWorkflow : Workflow<SmsMarketingProps, SmsMarketingOutput, SmsMarketingScreen>
