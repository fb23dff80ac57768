/*
 * Gives any SdkEntry the SdkManager instance returned by getInstance.
 */
package app.ext

fun SdkEntry.manager(): SdkManager = SdkManager.getInstance()
