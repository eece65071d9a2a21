package com.sp.shuftipro_sdk.views
