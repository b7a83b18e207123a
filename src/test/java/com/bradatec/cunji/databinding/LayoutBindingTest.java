/*
 * Checks data binding for every layout resource. A layout is checked when its snake_case name,
 * turned into CamelCase with "Binding" added, names a class in this package. It is inflated
 * through DataBindingUtil, and the binding must be exactly that class. Each public final instance
 * field of the binding must also be non-null. Layouts without such a class are skipped, and the
 * number checked must come out at exactly 87.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bradatec.cunji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Every layout of the binding mapper inflates into its binding class with all its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // An AppCompat theme lets layouts that use AppCompat attributes inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> bindingClass;
            try {
                // For example, "activity_main" becomes ActivityMainBinding.
                bindingClass = Class.forName("com.bradatec.cunji.databinding." + camel(layout.getName()) + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // The FrameLayout parent lets layout params resolve, and attachToRoot false keeps the
            // view out of it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
            assertNotNull(layout.getName(), binding);
            assertEquals(layout.getName(), bindingClass, binding.getClass());
            for (Field view : bindingClass.getFields()) {
                // Only final instance fields count, so static members of the binding class are
                // left out.
                if (Modifier.isFinal(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        // Adding or removing a mapped layout changes this count.
        assertEquals(87, count);
    }

    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
