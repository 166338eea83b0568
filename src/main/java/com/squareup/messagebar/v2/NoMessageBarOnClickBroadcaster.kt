package com.squareup.messagebar.v2

import javax.inject.Inject

/** For apps without a message bar: no tap to tell of. */
class NoMessageBarOnClickBroadcaster @Inject constructor() : MessageBarOnClickBroadcaster
