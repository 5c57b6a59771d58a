package app.model;

/** Div data types. */
public final class DivTypes {
  private DivTypes() {}

  /** A state of the div: its root node and the mode it is shown in. */
  public static final class State {
    public final DivBase rootDiv;
    /**
     * DivPath keeps a mode too; paths of different modes never match.
     */
    public final long mode;

    public State(DivBase rootDiv, long mode) {
      this.rootDiv = rootDiv;
      this.mode = mode;
    }
  }
}
