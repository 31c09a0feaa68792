/*
 * Exception that carries a string code and a description as read-only properties.
 */
package com.garbedor.zzhopen.utils

class MyException(code:String, desc:String) : Exception() {
    val code:String
    val desc:String

    init {
        this.code=code
        this.desc=desc
    }
}
