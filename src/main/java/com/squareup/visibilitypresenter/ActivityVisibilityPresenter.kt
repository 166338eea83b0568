package com.squareup.visibilitypresenter

/** One per activity scope; the activity's scope registrar holds it. */
class ActivityVisibilityPresenter
