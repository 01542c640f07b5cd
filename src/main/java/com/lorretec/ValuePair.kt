/*
 * As a data class, equality uses both values; toString prints "(first, second)".
 */
package com.lorretec

import java.io.Serializable

data class ValuePair<A, B>(
    val first: A,
    val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"

}
