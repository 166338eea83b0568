package com.squareup.ui.crm.v2

import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey

/** A screen of the customers applets' detail pane, under the customer scope [crmPath]. */
abstract class CustomersAppletDetailScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath)
