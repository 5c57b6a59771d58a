package appset;

/**
 * Marker argument of TimeoutTask's constructor; it carries nothing.
 */
final class Completion {
}
