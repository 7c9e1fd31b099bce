/*
 * Mutable holder whose data list nests further DataAcquisitionBean items and starts null.
 */
package com.talbetia.city.forbiddencity365.bean

class DataAcquisitionBean {
    var eventId: String = ""
    var paramId: List<String>? = null
    var data: List<DataAcquisitionBean>? = null
    var id: Int = 0
}
