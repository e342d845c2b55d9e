/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.lorbedor.domain.common.di.module;

import dagger.Module;

@Module
public class PatchModule {

}
