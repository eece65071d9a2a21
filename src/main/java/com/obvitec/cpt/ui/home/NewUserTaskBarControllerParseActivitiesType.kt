package com.obvitec.cpt.ui.home

import com.google.gson.reflect.TypeToken
import com.obvitec.cpt.entity.NewUserActivityEntity

/**
 * Gson 反序列化的类型标记类。
 *
 * 这是 Java 中的标准做法，因为 Java 泛型会被「类型擦除」。
 * 定义一个继承自 `TypeToken<List<NewUserActivityEntity>>()` 的子类，
 * 让编译器帮我们保留泛型信息，供 Gson 正确反序列化。
 */
class NewUserActivityListType : TypeToken<List<NewUserActivityEntity>>()
