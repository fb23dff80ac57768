/*
 * Holds a nullable list of key/value string pairs used as hint extra parameters.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import java.util.ArrayList

data class HintExtraBean(
    var params:ArrayList<ExtraBean>?=null
):BaseBean(){

    data class ExtraBean(
        val key:String?=null,
        val value:String?=null
    ):BaseBean()

}
