/*
 * Lists the kinds of app link, each paired with the lowercase string key stored in type.
 */
package app.navigation

enum class AppLinkType(val type: String) {
    APP_URL("appurl"),
    APP_SCHEME("scheme"),
    APP_BROWSER_URL("browserurl"),
    APP_CUSTOM_WEB("customwebview"),
    APP_CHROME("chrome"),
    APP_ROUTER("approuter"),
    APP_ROUTER_WITH_PARAMS("approuterwithparams"),
    APP_PLAY_STORE("play_store")
}
