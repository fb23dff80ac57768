/*
 * Writes through StorageInitializer.cache and reads the values back both through the cache and
 * straight from the SharedPreferences file it is expected to use. It checks that notClearCache
 * does not see the key. A second case checks that after remove, reads fall back to the default the
 * caller passes.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageInitializerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun cacheKeepsValuesInItsOwnPreferencesFile() {
        // App's start ran StorageInitializer.initialize (native mode: SharedPreferences).
        StorageInitializer.cache.putString("pre_local_user_id", "m1")
        StorageInitializer.cache.put("zy_im_open", true)

        // Reading the raw preferences file ties the cache to that file name: with any other name
        // this fails, even though the cache's own reads would still pass.
        assertEquals("m1", context.getSharedPreferences("yidui", Context.MODE_PRIVATE).getString("pre_local_user_id", null))
        assertEquals("m1", StorageInitializer.cache.getString("pre_local_user_id"))
        assertEquals(true, StorageInitializer.cache.getBoolean("zy_im_open", false))
        // The long-lived store is a separate file.
        assertNull(StorageInitializer.notClearCache.getString("pre_local_user_id"))
    }

    @Test
    fun removedKeyReadsAsDefault() {
        StorageInitializer.cache.putBoolean("flag_secure", true)
        StorageInitializer.cache.remove("flag_secure")
        assertFalse(StorageInitializer.cache.getBoolean("flag_secure", false))
        // The removed boolean key read as a string gives the passed default as well.
        assertEquals("", StorageInitializer.cache.getString("flag_secure", ""))
    }
}
