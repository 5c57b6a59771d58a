package app.model;

import java.util.List;

/** A node of the div tree, known by its id among its siblings. */
public class DivBase {
  public final String id;

  public DivBase(String id) {
    this.id = id;
  }

  /** A node that holds child nodes. */
  public static class Container extends DivBase {
    /**
     * findNode walks these in order, so of two children with one id the first is taken.
     */
    public final List<DivBase> children;

    public Container(String id, List<DivBase> children) {
      super(id);
      this.children = children;
    }
  }
}
