package com.squareup.container.spot

import com.squareup.container.layer.HidesMaster

/**
 * A full screen body that hides the master container, see [HidesMaster].
 */
interface ModalBodyScreen : HidesMaster
