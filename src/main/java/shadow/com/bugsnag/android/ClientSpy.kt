package shadow.com.bugsnag.android

/**
 * Reaches the parts of the Bugsnag [Client] that are only visible inside its package.
 */

/** Bugsnag's own uncaught-exception handler for [client]; the caller invokes it, it is not installed. */
fun createBugsnagExceptionHandler(client: Client): Thread.UncaughtExceptionHandler =
  ExceptionHandler(client, client.getLogger())

/** The breadcrumbs [client] holds, oldest first. */
fun getBreadcrumbs(client: Client): List<Breadcrumb> = client.breadcrumbs
