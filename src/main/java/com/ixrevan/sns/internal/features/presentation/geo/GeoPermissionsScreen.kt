package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.presentation.base.FragmentResultHelper

/** A step screen that needs the location permissions before it can go on. */
abstract class GeoPermissionsScreen : FragmentResultHelper()
