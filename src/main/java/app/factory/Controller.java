package app.factory;

import app.config.ConfigStore;
import app.div.AccountService;
import app.logging.Logger;

/** Holds the div view, the config store and the logger it was built from. */
public final class Controller {
  private final AccountService service;
  private final ConfigStore repository;
  private final Logger client;

  /**
   * Only stores the three; none is checked for null or used here.
   */
  public Controller(AccountService service, ConfigStore repository, Logger client) {
    this.service = service;
    this.repository = repository;
    this.client = client;
  }
}
