package com.member.common.photo

import va.a_2

/**
 * Its e() is passed to the injector when resolving "img_list".
 */
class ImgListTypeToken : a_2<ArrayList<String>>()
