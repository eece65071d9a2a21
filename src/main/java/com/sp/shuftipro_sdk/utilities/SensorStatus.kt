/*
 * Holds five device-state flags as an immutable value; toString labels them with snake_case keys
 * instead of the property names.
 */
package com.sp.shuftipro_sdk.utilities

data class SensorStatus(
    val isDeviceOnFloor: Boolean,
    val isDeviceTilted: Boolean,
    val isDeviceStraight: Boolean,
    val isDeviceMoving: Boolean,
    val isObjectNearby: Boolean
) {
    override fun toString(): String {
        return "SensorStatus(is_device_on_floor=${isDeviceOnFloor}, " +
                "is_device_tilted=${isDeviceTilted}, " +
                "is_device_straight=${isDeviceStraight}, " +
                "is_device_moving=${isDeviceMoving}, " +
                "is_object_nearby=${isObjectNearby})"
    }
}
