/*
 * Exposure-tracking hooks mixed into the dialog bases. By default automatic exposure tracking is
 * off, exposure duration reporting is on, and every identifier getter returns null.
 */
package com.core.uikit.containers

interface ExposeTrackable {

    fun autoTrackExpose(): Boolean {
        return false
    }

    /**
     * 是否上报曝光时长
     */
    fun autoTrackExposeDuration(): Boolean {
        return true
    }


    fun getCnTitle(): String? {
        return null
    }

    fun getName(): String? {
        return null
    }

    fun getPointMomentId(): Int? {
        return null
    }

    fun getPointRelationshipId(): String? {
        return null
    }

    fun getPointMemberId(): String? {
        return null
    }

}
