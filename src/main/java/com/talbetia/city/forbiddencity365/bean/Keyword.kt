/*
 * Holds a typed word with optional nested Keyword children, forming a tree.
 */
package com.talbetia.city.forbiddencity365.bean

/**
 * 标签
 **/
class Keyword {
    var KeyType=0
    var word=""
    var data:List<Keyword>?=null
}
