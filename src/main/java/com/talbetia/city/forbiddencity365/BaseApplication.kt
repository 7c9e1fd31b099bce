package com.talbetia.city.forbiddencity365

/**
 * The Application moved to base.App, which joins it with the members the newer code reads; this
 * name stays for the callers that still use it.
 */
typealias BaseApplication = com.talbetia.city.forbiddencity365.base.App
