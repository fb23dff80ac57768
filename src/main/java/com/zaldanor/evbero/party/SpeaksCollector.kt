/*
 * Passes each non-null array of audio volume readings to fragment.updateSpeaks and ignores null
 * arrays.
 */
package com.zaldanor.evbero.party

import rtcmodel.AudioVolumeData
import kotlinx.coroutines.flow.FlowCollector

class SpeaksCollector(private val fragment: NorviTraFragment) : FlowCollector<Array<AudioVolumeData>?> {

    override suspend fun emit(value: Array<AudioVolumeData>?) {
        val members = value ?: return
        fragment.updateSpeaks(members)
    }

}
