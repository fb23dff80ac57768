/*
 * Copies values from an Injector onto a UiKitMediaPreviewFragment one key at a time, each with its
 * Gson type token, expected class and InjectMode. Keys map to fields as "imgurl" to oldImageUrl,
 * "images" to imageUrl and "video_path" to videoPath; every other key matches its field's name. A
 * value is assigned only when it is non-null and passes the cast; otherwise the field keeps its
 * current value.
 */
package com.core.uikit.component

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import android.net.Uri
import androidx.annotation.Keep
import injecttype.InjectType

@Keep
class UiKitMediaPreviewFragmentInjection :
    AbstractInjection<UiKitMediaPreviewFragment>() {
    /**
     * Declares that this injection targets a fragment.
     */
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(
        target: Any,
        injector: Injector
    ) {
        // If target is not this fragment type, t is null. The values are still requested, but
        // nothing is assigned.
        val t = target as? UiKitMediaPreviewFragment
        injector.get(
            this,
            t, "imgurl",
            ImgUrlTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            // return@let skips the assignment when the value is not a String, leaving oldImageUrl
            // unchanged.
            t?.oldImageUrl = it as? String ?: return@let
        }
        injector.get(
            this,
            t, "images",
            ImagesTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            t?.imageUrl = it as? String ?: return@let
        }
        injector.get(
            this,
            t, "imgList",
            ImgListTypeToken().type,
            List::class,
            InjectMode.AUTO
        )?.let {
            // The cast checks only that the value is a List. Because of type erasure, the element
            // types are not verified at runtime.
            t?.imgList = it as? List<String> ?: return@let
        }
        // Uses PARCELABLE_LIST mode, while every other key here uses AUTO.
        injector.get(
            this,
            t, "imgUriList",
            ImgUriListTypeToken().type,
            List::class,
            InjectMode.PARCELABLE_LIST
        )?.let {
            t?.imageUriList = it as? List<Uri> ?: return@let
        }
        injector.get(
            this,
            t, "position",
            PositionTypeToken().type,
            Int::class,
            InjectMode.AUTO
        )?.let {
            // A non-Int value leaves position at its current value, 0 by default.
            t?.position = it as? Int ?: return@let
        }
        injector.get(
            this,
            t, "video_path",
            VideoPathTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            t?.videoPath = it as? String ?: return@let
        }
        injector.get(
            this,
            t, "from",
            FromTypeToken().type,
            Int::class,
            InjectMode.AUTO
        )?.let {
            t?.from = it as? Int ?: return@let
        }
        injector.get(
            this,
            t, "videoImageBgUrl",
            VideoImageBgUrlTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            t?.videoImageBgUrl = it as? String ?: return@let
        }
    }
}
