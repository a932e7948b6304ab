/*
 * Tags an action caller class with the resolver type that runs it; runtime retention lets
 * ActionProvider read the tag by reflection.
 */
package com.obsavo.android.actions

import com.finanteq.test.testactions.actions.SimpleActionResolver
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DefaultResolver(val defaultResolver: KClass<out SimpleActionResolver<*, *>>)
