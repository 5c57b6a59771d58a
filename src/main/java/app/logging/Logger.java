package app.logging;

/** Logger handed to a {@code Controller}. */
public class Logger {}
