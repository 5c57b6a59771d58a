/*
 * Dependency-injection factory for TransitionScheduler. Each get call builds a new scheduler from
 * the AccountService the provider returns, so schedulers, with their pending lists and listener
 * flags, are not shared between calls.
 */
package app.view.transition;

import app.di.Factory;
import app.div.AccountService;
import app.inject.Provider;

/** Factory for {@link TransitionScheduler}. */
public final class TransitionSchedulerFactory implements Factory<TransitionScheduler> {
  private final Provider<AccountService> div2ViewProvider;

  public TransitionSchedulerFactory(Provider<AccountService> div2ViewProvider) {
    this.div2ViewProvider = div2ViewProvider;
  }

  public static TransitionSchedulerFactory create(Provider<AccountService> div2ViewProvider) {
    return new TransitionSchedulerFactory(div2ViewProvider);
  }

  public static TransitionScheduler newInstance(AccountService div2View) {
    return new TransitionScheduler(div2View);
  }

  @Override
  public TransitionScheduler get() {
    // The provider is queried anew on every call.
    return newInstance(div2ViewProvider.get());
  }
}
