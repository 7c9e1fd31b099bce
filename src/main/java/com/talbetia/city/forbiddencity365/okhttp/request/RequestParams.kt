package com.talbetia.city.forbiddencity365.okhttp.request

/**
 * The text parameters of one request, by name: CommonRequest sends them as the query of a GET or
 * the form of a POST. A null value sends the name alone (GET) or with an empty value (POST).
 */
class RequestParams : HashMap<String, String?>()
