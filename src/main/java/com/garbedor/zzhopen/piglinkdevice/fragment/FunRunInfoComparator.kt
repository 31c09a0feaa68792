/*
 * Orders Int map entries by value, largest first; keys are ignored.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

class FunRunInfoComparator :Comparator<Map.Entry<Int,Int>>{
  override fun compare(o1: Map.Entry<Int, Int>?, o2: Map.Entry<Int, Int>?): Int {
    return o2!!.value.compareTo(o1!!.value)
  }

}
