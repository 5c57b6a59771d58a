package app.factory;

import app.account.AccountService;
import app.config.ConfigStore;
import app.inject.InstanceFactory;
import app.logging.Logger;
import app.supply.InstanceSource;

/**
 * Factory that builds a new Controller on each get() from three sources.
 */
public final class ControllerFactory implements InstanceFactory<Controller> {
    private final InstanceSource<AccountService> serviceProvider;

    private final InstanceSource<ConfigStore> repositoryProvider;
    private final InstanceSource<Logger> clientProvider;

    /**
     * Keeps the sources and does not read them here, so dependencies are resolved only when get()
     * is called.
     */
    public ControllerFactory(InstanceSource<AccountService> serviceProvider, InstanceSource<ConfigStore> repositoryProvider, InstanceSource<Logger> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static ControllerFactory create(InstanceSource<AccountService> serviceProvider, InstanceSource<ConfigStore> repositoryProvider, InstanceSource<Logger> clientProvider) {
        return new ControllerFactory(serviceProvider, repositoryProvider, clientProvider);
    }

    /**
     * Lets a Controller be built directly from ready instances, with no sources.
     */
    public static Controller newInstance(AccountService service, ConfigStore repository, Logger client) {
        return new Controller(service, repository, client);
    }

    @Override
    public Controller get() {
        // Each call asks every source again and returns a new Controller, never a cached one.
        return newInstance(this.serviceProvider.get(), this.repositoryProvider.get(), this.clientProvider.get());
    }
}
