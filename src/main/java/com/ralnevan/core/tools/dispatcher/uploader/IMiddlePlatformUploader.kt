/*
 * Contract for sending a map of string fields tagged with an sku type and a path.
 */
package com.ralnevan.core.tools.dispatcher.uploader

interface IMiddlePlatformUploader {
    fun uploadData(skuType: String, path: String, map: Map<String, String>)
}
