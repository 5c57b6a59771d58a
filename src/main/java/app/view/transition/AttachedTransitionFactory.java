/*
 * Dependency-injection factory that builds a new TransitionApplier on each get call from the
 * AccountService and DivBinder its providers return. The static create and newInstance helpers
 * build the factory and the applier directly. Its members match those of TransitionApplierFactory.
 */
package app.view.transition;

import app.di.Factory;
import app.div.AccountService;
import app.div.DivBinder;
import app.inject.Provider;

/** Factory for {@link TransitionApplier} */
public final class AttachedTransitionFactory implements Factory<TransitionApplier> {
  private final Provider<AccountService> divViewProvider;
  private final Provider<DivBinder> divBinderProvider;

  public AttachedTransitionFactory(
      Provider<AccountService> divViewProvider, Provider<DivBinder> divBinderProvider) {
    this.divViewProvider = divViewProvider;
    this.divBinderProvider = divBinderProvider;
  }

  public static AttachedTransitionFactory create(
      Provider<AccountService> divViewProvider, Provider<DivBinder> divBinderProvider) {
    return new AttachedTransitionFactory(divViewProvider, divBinderProvider);
  }

  public static TransitionApplier newInstance(AccountService divView, DivBinder divBinder) {
    return new TransitionApplier(divView, divBinder);
  }

  @Override
  public TransitionApplier get() {
    // The providers are queried on every call, so each applier receives whatever instances they
    // return at that moment.
    return newInstance(divViewProvider.get(), divBinderProvider.get());
  }
}
