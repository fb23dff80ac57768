package net.rallazo

import com.base.network.legacy.bean.ResponseWrapper
import com.google.gson.reflect.TypeToken

/**
 * Its type is the target type when RetrofitCall parses the text of d().
 */
class ResponseTypeToken : TypeToken<ResponseWrapper<Any>>()
