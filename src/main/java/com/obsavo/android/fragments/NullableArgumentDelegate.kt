/*
 * Abstract subclass of ArgumentDelegate that adds no members of its own.
 */
package com.obsavo.android.fragments

abstract class NullableArgumentDelegate<T> : ArgumentDelegate<T>()
