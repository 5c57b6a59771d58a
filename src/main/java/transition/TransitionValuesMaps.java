package transition;

/** The captured values of a scene, handed on to createAnimators. */
public class TransitionValuesMaps {
}
