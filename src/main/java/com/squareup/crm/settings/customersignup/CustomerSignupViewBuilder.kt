package com.squareup.crm.settings.customersignup

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the customer signup settings screens. */
interface CustomerSignupViewBuilder : PosViewBuilder
