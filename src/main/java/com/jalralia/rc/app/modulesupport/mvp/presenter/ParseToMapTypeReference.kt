/*
 * A fastjson TypeReference for BaseJson<Map<String, Any>>; the vararg types are handed straight to
 * TypeReference's constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import com.alibaba.fastjson.TypeReference
import com.jess.arms.http.BaseJson
import java.lang.reflect.Type

class ParseToMapTypeReference(vararg types: Type) : TypeReference<BaseJson<Map<String,Any>>>(*types)
