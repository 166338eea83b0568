package com.squareup.ui

/**
 * Hands the results of runtime permission requests on to the activity's screens; one per
 * activity, injected into it. It holds nothing until the activity registers its screens.
 */
class ActivityPermissionsHandler
