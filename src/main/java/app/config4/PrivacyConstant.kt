/*
 * Holds four agreement strings, empty by default; licenseAgreement is read-only.
 */
package app.config4

data class PrivacyConstant (
    var serviceAgreement: String = "",
    var privacyAgreement: String = "",
    val licenseAgreement: String = "",
    var subscriptionAgreement: String = ""
    )
