package com.squareup.ui.main

import com.squareup.ui.crm.flow.CrmScope

/** A main activity component that can run an API request's add-card-on-file flow. */
interface CrmScopeApiCardOnFileParentComponent {
  fun apiCrmScope(module: CrmScope.ApiCardOnFileBootstrapModule): CrmScope.ApiCardOnFileBootstrapComponent
}
