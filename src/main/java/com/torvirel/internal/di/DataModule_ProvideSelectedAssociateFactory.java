package com.torvirel.internal.di;

import com.torvirel.cordys.timesheet.entities.SelectedAssociate;

import dagger.internal.Factory;

/**
 * Each get() asks the module for a new SelectedAssociate. The component wraps this factory in a
 * ScopedProvider, so one SelectedAssociate is shared per component.
 */
public final class DataModule_ProvideSelectedAssociateFactory implements Factory<SelectedAssociate> {
  private final DataModule module;

  public DataModule_ProvideSelectedAssociateFactory(DataModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces later as a
    // failure inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectedAssociate get() {
    SelectedAssociate provided = module.provideSelectedAssociate();
    // This enforces that the @Provides method is non-null, failing at resolution rather than
    // injecting null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SelectedAssociate> create(DataModule module) {
    return new DataModule_ProvideSelectedAssociateFactory(module);
  }
}
