// Stand-in for com.finanteq.test.testactions (ActionCaller), not served by any registry.
package com.finanteq.test.testactions.actions

import android.os.Parcelable

interface ActionCaller<T> : Parcelable
