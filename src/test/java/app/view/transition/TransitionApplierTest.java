/*
 * Tests TransitionApplier, which binds the views of the containers named by a list of paths within
 * a state's tree and then finishes the binder, along with the factories that build it and related
 * objects. A recording binder logs each bind as "tag id path". apply builds a fixed view tree
 * inside divView whose DivTarget views carry paths into the state tree root → a → b, plus the
 * plain node c.
 */
package app.view.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.config.ConfigStore;
import app.di.Factory;
import app.div.AccountService;
import app.div.DivBinder;
import app.factory.ControllerFactory;
import app.factory.DivTarget;
import app.inject.Provider;
import app.logging.Logger;
import app.model.DivBase;
import app.model.DivTypes;
import app.path.DivPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionApplierTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<String> calls = new ArrayList<>();
  private final DivBinder binder = new DivBinder() {
    @Override
    public void bind(View view, DivBase div, AccountService divView, DivPath path) {
      // Logs the view's tag, the div's id and the path, so one string shows which view was bound
      // to which node with which path.
      calls.add(view.getTag() + " " + div.id + " " + path);
    }

    @Override
    public void finish() {
      calls.add("finish");
    }
  };
  private final AccountService divView = new AccountService(context);
  /**
   * State id 7 begins every path; a holds the container b, and c is a plain DivBase rather than a
   * container.
   */
  private final DivTypes.State state = new DivTypes.State(new DivBase.Container("root", Arrays.asList(
      new DivBase.Container("a", Arrays.<DivBase>asList(new DivBase.Container("b", Collections.emptyList()))),
      new DivBase("c"))), 7);

  private static DivPath path(String... ids) {
    return new DivPath(7, Arrays.asList(ids));
  }

  private View view(FrameLayout parent, String tag, View view) {
    view.setTag(tag);
    parent.addView(view);
    return view;
  }

  /**
   * Each call adds a new root to divView, so a second apply in one test first needs
   * removeAllViews.
   */
  private List<String> apply(DivPath... paths) {
    FrameLayout root = (FrameLayout) view(divView, "root", new FrameLayout(context));
    FrameLayout a = (FrameLayout) view(root, "vA", new DivTarget(context, path("a")));
    view(a, "vB", new DivTarget(context, path("a", "b")));
    view(root, "vC", new DivTarget(context, path("c")));
    new TransitionApplier(divView, binder).applyTransitions(state, Arrays.asList(paths));
    return calls;
  }

  @Test
  public void bindsEachFoundContainerOnceThenFinishes() {
    // a/b lies inside a and a is listed twice, yet only vA is bound, once, before finish.
    assertEquals(Arrays.asList("vA a 7/a", "finish"), apply(path("a", "b"), path("a"), path("a")));
  }

  @Test
  public void bindsRootWithRootPathWhenNothingWasBound() {
    // When nothing is bound, the root view is bound to the root node with the empty path, printed
    // as "7/".
    List<String> root = Arrays.asList("root root 7/", "finish");
    assertEquals(root, apply());
    calls.clear();
    divView.removeAllViews();
    // c is no container, x has no view or node, the root path is detached
    assertEquals(root, apply(path("c"), path("x"), path()));
  }

  @Test
  public void nullArgumentsFail() {
    assertThrows(NullPointerException.class, () -> new TransitionApplier(divView, null));
    assertThrows(NullPointerException.class, () -> new TransitionApplier(divView, binder).applyTransitions(state, null));
  }

  @Test
  public void factoriesBuildNewInstanceFromTheirProvidersOnEachGet() {
    int[] asked = {0};
    Provider<AccountService> views = () -> {
      asked[0]++;
      return new AccountService(context);
    };
    Provider<DivBinder> binders = () -> {
      asked[0]++;
      return binder;
    };
    List<Factory<?>> factories = Arrays.asList(TransitionApplierFactory.create(views, binders),
        AttachedTransitionFactory.create(views, binders), TransitionSchedulerFactory.create(views),
        ControllerFactory.create(views, ConfigStore::new, Logger::new));
    // These are the providers asked per get. The two transition factories ask for a view and a
    // binder; the scheduler and controller factories ask only for a view, and the controller's
    // other providers aren't counted. Two gets double it, giving 4, 4, 2 and 2.
    int[] perGet = {2, 2, 1, 1};
    for (int i = 0; i < factories.size(); i++) {
      asked[0] = 0;
      // Two gets must give two distinct instances, so no factory may hand back the same object
      // twice.
      assertNotSame(factories.get(i).get(), factories.get(i).get());
      assertEquals(2 * perGet[i], asked[0]);
    }
  }
}
