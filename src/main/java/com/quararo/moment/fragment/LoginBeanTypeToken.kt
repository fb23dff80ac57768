/*
 * Subclassing Gson's TypeToken keeps LoginBean as a runtime Type for the loginBean lookup.
 */
package com.quararo.moment.fragment

import com.core.common.bean.login.LoginBean
import com.google.gson.reflect.TypeToken

class LoginBeanTypeToken : TypeToken<LoginBean>()
