package transition;

/** Gives the point a transition spreads out from. */
public abstract class EpicenterCallback {
}
