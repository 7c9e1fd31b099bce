/*
 * Holds article HTML and CSS; html_templates nests more CssBean entries.
 */
package com.talbetia.city.forbiddencity365.bean

class CssBean {

    var code: String = ""
    var name: String = ""

    var article_html: String = ""
    var article_css: String = ""


    var html_templates: MutableList<CssBean>? = null
}
