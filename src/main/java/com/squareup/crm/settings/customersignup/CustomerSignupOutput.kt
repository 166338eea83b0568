package com.squareup.crm.settings.customersignup

/** What the customer sign-up settings workflow reports to its parent. */
sealed class CustomerSignupOutput {
  /** The seller left the settings. */
  object WorkflowComplete : CustomerSignupOutput()
}
