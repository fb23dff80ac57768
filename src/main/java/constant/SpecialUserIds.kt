package constant

/**
 * The app's special conversation partners (system notices, team, customer service, say-hi box,
 * interactions, visitors). Each is a member with a fixed encrypted user id that the server uses
 * as the conversation's target_uid.
 */
enum class SpecialUserIds(val encryptUserId: String) {
    USER_ID_SYSTEM("system"),
    USER_ID_TEAM("team"),
    USER_ID_CUSTOMER_SERVICE("customer_service"),
    USER_ID_SAY_HELLO("say_hello"),
    USER_ID_INTERACTION("interaction"),
    USER_ID_VISITORS("visitors")
}
