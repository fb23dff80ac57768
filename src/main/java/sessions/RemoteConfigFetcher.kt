package sessions

import org.json.JSONObject

/**
 * Interface for fetching remote configs.
 */
interface RemoteConfigFetcher {

    /**
     * Fetches the configs with the given [params], passing a JSON result to [onJson]
     * or a string to [onString].
     */
    suspend fun fetchConfigs(params: Map<String, String>, onJson: suspend (JSONObject) -> Unit,
                             onString: suspend (String) -> Unit)
}
