/*
 * Pairs NoopInvoicesCdpLogger with ActivityScope through two top-level KClass constants.
 */
package anvil.hint.binding.com.squareup.invoices.analytics

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.analytics.NoopInvoicesCdpLogger
import kotlin.reflect.KClass

val com_squareup_invoices_analytics_NoopInvoicesCdpLogger_reference: KClass<NoopInvoicesCdpLogger> = NoopInvoicesCdpLogger::class

/**
 * Only the _scope suffix separates this name from the logger's reference constant.
 */
val com_squareup_invoices_analytics_NoopInvoicesCdpLogger_scope: KClass<ActivityScope> = ActivityScope::class
