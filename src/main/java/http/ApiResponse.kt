package http

import retrofit2.Response
import okhttp3.ResponseBody
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Retrofit Status Wrapper
 *
 */
class ApiResponse<T>(
    ///The http status code.
    val httpCode: Int,
    ///Business layer custom code.
    val code: Int,
    ///Information of this response.
    val error: String?,
    ///The response data.
    val data: T?,
    ///The raw response body.
    val rawBody: String,
    val errorBody: Response<ResponseBody>?
) {

    val consumed = AtomicBoolean(false)

    fun markConsumed() {
        consumed.getAndSet(true)
    }


    fun isSuccess(): Boolean {
        // Needs both a 2xx status and business code 0; for example, 200 with code 5 is a failure.
        return httpCode in 200..299 && code == 0
    }

    /**
     * hasData prints the data's class name, or null when data is absent.
     */
    override fun toString(): String {
        return "{ httpCode: $httpCode, code: $code, error: $error, hasData: ${data?.let {
            it::class.java.simpleName
        }}, errorBody = $rawBody }"
    }
}
