/*
 * Extends the request callback with a method that receives a list of cookie strings.
 */
package com.talbetia.city.forbiddencity365.okhttp.listener;

import java.util.ArrayList;

public interface DisposeHandleCookieListener extends DisposeDataListener {
    public void onCookie(ArrayList<String> cookies);
}
