package transition;

/** The path that moving views follow. */
public abstract class PathMotion {
}
