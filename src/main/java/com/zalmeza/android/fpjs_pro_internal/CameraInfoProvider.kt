/*
 * Builds a list of the device's cameras through the legacy Camera API. Each camera is described by
 * its index, facing and orientation, all as strings. Errors during the query give an empty result
 * instead of propagating.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera

import java.util.LinkedList

internal class CameraInfoProvider : ListSource<CameraDescriptor> {

    override fun getList(): List<CameraDescriptor> {
        // Any failure while querying the cameras yields an empty list
        return runSafely { queryCameras() }.getOrDefault(emptyList())
    }

    companion object {
        private fun queryCameras() : List<CameraDescriptor> {
            @Suppress("DEPRECATION")
            val cameraCount = Camera.getNumberOfCameras()
            // Cameras are appended in index order, so a descriptor's position in the list equals
            // its index.
            val cameras = LinkedList<CameraDescriptor>()
            @Suppress("DEPRECATION")
            repeat(cameraCount) { cameraIndex ->
                val cameraInfo = Camera.CameraInfo()
                // getCameraInfo fills the passed object in place, which is why a fresh CameraInfo
                // is made for each index.
                Camera.getCameraInfo(cameraIndex, cameraInfo)

                // For example, camera 0 facing back with orientation 90 gives ("0", "back", "90").
                cameras += CameraDescriptor(
                    cameraIndex.toString(),
                    cameraInfo.facingLabel(),
                    cameraInfo.orientation.toString()
                )
            }

            return cameras
        }

        /**
         * Any facing other than back or front maps to an empty string.
         */
        @Suppress("DEPRECATION")
        private fun Camera.CameraInfo.facingLabel() = when (facing) {
            Camera.CameraInfo.CAMERA_FACING_BACK -> "back"
            Camera.CameraInfo.CAMERA_FACING_FRONT -> "front"
            else -> ""
        }
    }
}
