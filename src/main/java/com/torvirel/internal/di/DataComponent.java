/*
 * Singleton-scoped Dagger component over DataModule that declares no provision or injection
 * methods.
 */
package com.torvirel.internal.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DataModule.class})
public interface DataComponent {

}
