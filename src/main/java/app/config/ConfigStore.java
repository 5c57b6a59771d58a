package app.config;

/** Configuration store handed to a {@code Controller}. */
public class ConfigStore {}
