package com.squareup.log

import javax.inject.Inject

/**
 * The reader event logger's helper for the Bluetooth ACL (link level) connections of the
 * wireless readers; the reader logs of this SDK hold no ACL entries, so it keeps no state.
 */
class AclConnectionLoggingHelper @Inject constructor()
