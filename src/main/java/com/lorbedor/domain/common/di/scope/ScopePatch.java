/*
 * Runtime-retained javax.inject scope annotation that components and bindings can share.
 */
package com.lorbedor.domain.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopePatch {
}
