package call

/**
 * The call an API method returns when its body is taken whole (no ApiCall unwrapping): Retrofit's
 * own Call, run with enqueue or execute.
 */
typealias ResponseCall<T> = retrofit2.Call<T>
