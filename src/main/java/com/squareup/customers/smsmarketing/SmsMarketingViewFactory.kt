/*
 * Distinct PosViewBuilder type with no added members, letting bindings target it.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow.pos.PosViewBuilder

interface SmsMarketingViewFactory : PosViewBuilder
