package u3

/**
 * Backing store of the key-value caches: MMKV files, or the platform SharedPreferences.
 */
enum class StorageMode {
    MMKV,
    NATIVE
}
