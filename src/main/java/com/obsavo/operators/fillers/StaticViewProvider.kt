package com.obsavo.operators.fillers

class StaticViewProvider<V>(override val view: V) : ViewProvider<V>
