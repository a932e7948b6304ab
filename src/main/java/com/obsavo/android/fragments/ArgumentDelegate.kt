/*
 * Declares an empty abstract generic class with a type parameter T.
 */
package com.obsavo.android.fragments

abstract class ArgumentDelegate<T>
