/*
 * Robolectric tests check the generated resource class against the packaged resources. They check
 * that every constant resolves back to its own type and name, that the manifest's package, label
 * and icon match, and that each view id appears in the main menu or in at least one layout.
 */
package ru.quareto.kidhelper1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads the static constant, and getResourceName returns
                // "package:type/entry", so the check compares only the part after the package.
                String name = context.getResources().getResourceName(field.getInt(null));
                assertTrue(name, name.endsWith(":" + type.getSimpleName() + "/" + field.getName()));
            }
        }
    }

    @Test
    public void appLoadsFromManifest() {
        assertEquals("ru.quareto.kidhelper1", context.getPackageName());
        assertEquals(R.string.ApplicationName, context.getApplicationInfo().labelRes);
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
    }

    @Test
    public void layoutsAndMenuHoldEachViewId() throws Exception {
        // PopupMenu needs an anchor view, and a bare View is enough for inflating the menu.
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.inflate(R.menu.main_menu);
        Menu menu = popup.getMenu();
        assertEquals("Guides", menu.findItem(R.id.mi_guides).getTitle());
        // An id passes if the menu or any single layout holds it, and every layout is inflated
        // again for each id.
        for (Field id : R.id.class.getFields()) {
            boolean found = menu.findItem(id.getInt(null)) != null;
            for (Field layout : R.layout.class.getFields()) {
                // With a null parent, inflate returns the layout's own root view.
                View root = LayoutInflater.from(context).inflate(layout.getInt(null), null);
                found |= root.findViewById(id.getInt(null)) != null;
            }
            assertTrue(id.getName(), found);
        }
    }
}
