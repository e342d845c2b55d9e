/*
 * Declares a single call that uploads an attance configuration, given as a JSON string, and emits
 * the AttanceResult.
 */
package com.lorbedor.data.repository.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;

import rx.Observable;

public interface IAttanceServiceRepository {

    Observable<AttanceResult> uploadAttanceConfig(String  attanceConfigStrJson);
}
