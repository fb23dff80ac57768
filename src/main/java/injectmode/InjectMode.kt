package injectmode

/**
 * How an injected value is read from its Bundle: AUTO picks primitive, Bundle or JSON by the
 * field's class.
 */
enum class InjectMode {
    AUTO,
    PRIMITIVE,
    JSON,
    SERIALIZABLE,
    PARCELABLE,
    PARCELABLE_LIST
}
