package com.obrovan.rs.bean

/**
 * What ApkInfoReader reads from an APK: its signer organization, package name and label.
 */
class AppMetaBean {
    var organization: String? = null
    var packageName: String? = null
    var appName: String? = null
}
