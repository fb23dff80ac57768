package net.rallazo

import com.base.network.legacy.bean.ResponseWrapper
import va.a_2

/**
 * Its e() result is the target type when RetrofitCall parses the text of d().
 */
class ResponseTypeToken : a_2<ResponseWrapper<Any>>()
