package com.talbetia.city.forbiddencity365.okhttp.request

/**
 * The text parameters of one request, by name: CommonRequest sends them as the query of a GET or
 * the form of a POST.
 */
class RequestParams : HashMap<String, String>()
