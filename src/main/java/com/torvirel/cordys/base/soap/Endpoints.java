/*
 * Declares one call, signup, that returns its result as an RxJava Observable of String.
 */
package com.torvirel.cordys.base.soap;

import rx.Observable;

public interface Endpoints {
    Observable<String> signup();
}
