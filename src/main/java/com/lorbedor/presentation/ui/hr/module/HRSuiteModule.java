/*
 * Declares an empty Dagger module, which contributes no bindings to any component.
 */
package com.lorbedor.presentation.ui.hr.module;

import dagger.Module;

@Module
public class HRSuiteModule {
}
