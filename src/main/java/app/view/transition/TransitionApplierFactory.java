/*
 * Dependency-injection factory that builds a new TransitionApplier on each get call from the
 * AccountService and DivBinder its providers return. The static create and newInstance helpers
 * build the factory and the applier directly.
 */
package app.view.transition;

import app.di.Factory;
import app.div.AccountService;
import app.div.DivBinder;
import app.inject.Provider;

/** Factory for {@link TransitionApplier}. */
public final class TransitionApplierFactory implements Factory<TransitionApplier> {
  private final Provider<AccountService> divViewProvider;
  private final Provider<DivBinder> divBinderProvider;

  public TransitionApplierFactory(
      Provider<AccountService> divViewProvider, Provider<DivBinder> divBinderProvider) {
    this.divViewProvider = divViewProvider;
    this.divBinderProvider = divBinderProvider;
  }

  public static TransitionApplierFactory create(
      Provider<AccountService> divViewProvider, Provider<DivBinder> divBinderProvider) {
    return new TransitionApplierFactory(divViewProvider, divBinderProvider);
  }

  public static TransitionApplier newInstance(AccountService divView, DivBinder divBinder) {
    return new TransitionApplier(divView, divBinder);
  }

  @Override
  public TransitionApplier get() {
    // Both providers are queried on every call, so appliers are not shared between get calls.
    return newInstance(divViewProvider.get(), divBinderProvider.get());
  }
}
