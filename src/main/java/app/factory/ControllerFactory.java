/*
 * Builds Controller objects from three providers, so a dependency-injection container can create a
 * Controller without knowing its constructor. create and the constructor only store the providers;
 * newInstance is the direct path when the three dependencies are already in hand.
 */
package app.factory;

import app.div.AccountService;
import app.config.ConfigStore;
import app.di.Factory;
import app.logging.Logger;
import app.inject.Provider;

public final class ControllerFactory implements Factory<Controller> {
    private final Provider<AccountService> serviceProvider;

    private final Provider<ConfigStore> repositoryProvider;
    private final Provider<Logger> clientProvider;

    public ControllerFactory(Provider<AccountService> serviceProvider, Provider<ConfigStore> repositoryProvider, Provider<Logger> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static ControllerFactory create(Provider<AccountService> serviceProvider, Provider<ConfigStore> repositoryProvider, Provider<Logger> clientProvider) {
        return new ControllerFactory(serviceProvider, repositoryProvider, clientProvider);
    }

    public static Controller newInstance(AccountService service, ConfigStore repository, Logger client) {
        return new Controller(service, repository, client);
    }

    @Override
    public Controller get() {
        // Each call asks every provider for a value, in the order service, repository, client, and
        // wraps the three in a new Controller.
        return newInstance(this.serviceProvider.get(), this.repositoryProvider.get(), this.clientProvider.get());
    }
}
