/*
 * Top-level constants for the two article type codes BuildingBean carries.
 */
@file:JvmName("BuildingBeanKt")

package com.talbetia.city.forbiddencity365.bean

val ZIXUN = "ZIXUN"

val PHOTO = "PHOTO_SOLAR_TERM"
