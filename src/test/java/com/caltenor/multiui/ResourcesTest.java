/*
 * Checks under Robolectric that fixed resource ids and resource lookups resolve through a themed
 * context, and that each generated view binding class inflates its layout. The second test lists
 * compiled classes in the databinding folder and calls each static inflate(LayoutInflater)
 * reflectively with a fresh activity's inflater. It gathers every failure before asserting, so a
 * single run reports all layouts that fail.
 */
package com.caltenor.multiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource table answers the first commit's R ids, and every binding class inflates through its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  /**
   * The AppTheme wrapper lets theme attributes referenced by drawables and animations resolve.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  /** Layouts with fragment tags inflate in an activity, as the app inflates them. */
  private Context activity() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  @Test
  public void firstCommitIdsResolveToTheirResources() {
    // The literal ids are checked against their type and entry names, so any shift in the
    // generated ids fails here.
    assertEquals("string", context.getResources().getResourceTypeName(0x7f110000));
    assertEquals("ACCEPT", context.getResources().getResourceEntryName(0x7f110000));
    assertEquals("groupie_item_tree_synchro_class", context.getResources().getResourceEntryName(0x7f0c00a1));
    assertEquals("attr", context.getResources().getResourceTypeName(R.attr.title));
    assertNotNull(AnimationUtils.loadAnimation(context, R.anim.slide_in_right));
    assertNotNull(context.getDrawable(R.drawable.actividad_search_ico));
    assertEquals("Compartir", context.getString(R.string.app_name));
  }

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The path is relative to the working directory; if the folder is absent, dir.list() returns
    // null and the loop throws NullPointerException.
    File dir = new File("target/classes/com/caltenor/multiui/databinding");
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String name : dir.list()) {
      // The settings drawer's child fragments need a signed-in session: its own job test inflates it.
      if (!name.endsWith("Binding.class") || name.equals("FragmentSettingsBinding.class")) continue;
      Class<?> type = Class.forName("com.caltenor.multiui.databinding." + name.replace(".class", ""));
      // getMethod sits outside the try, so a binding without this overload fails the whole test
      // instead of being collected.
      Method inflate = type.getMethod("inflate", LayoutInflater.class);
      try {
        // A new activity is built for each binding. inflate is static, hence the null receiver,
        // and its exceptions arrive wrapped in InvocationTargetException.
        ViewBinding binding = (ViewBinding) inflate.invoke(null, LayoutInflater.from(activity()));
        View root = binding.getRoot();
        assertNotNull(root);
        inflated++;
      } catch (Exception e) {
        // Walks to the deepest cause so the report shows the inflation error itself rather than
        // the reflection wrapper.
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    // Guards against a scan that finds too few classes, for example in a wrong folder, which would
    // otherwise pass with no failures.
    assertTrue(inflated > 100);
  }
}
