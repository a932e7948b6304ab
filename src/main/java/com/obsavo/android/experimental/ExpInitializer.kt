/*
 * Empty class with no members; LogicProvider.setupInit takes it as a parameter.
 */
package com.obsavo.android.experimental

class ExpInitializer {

}
