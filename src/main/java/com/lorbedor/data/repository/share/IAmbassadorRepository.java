/*
 * Declares a single operation that emits the spread URL as a String.
 */
package com.lorbedor.data.repository.share;

import rx.Observable;

public interface IAmbassadorRepository {

    Observable<String> getAmbassadorSpreadUrl();
}
