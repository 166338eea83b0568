package com.squareup.applet

import javax.inject.Inject

/** For apps without an applets drawer: the action bar opens none. */
class NoAppletsDrawerActionBarNavigationHelper @Inject constructor() : ActionBarNavigationHelper
