/*
 * Inflates, through DataBindingUtil, each layout in R.layout that DataBinderMapperImpl resolves
 * from its tag back to the same id. It checks by reflection that the generated binding filled
 * every public final field and that its class name follows from the layout name.
 */
package com.jalvonix.vmsvisitor;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Every layout that DataBinderMapperImpl maps inflates into its binding, with each bound view and
 * included binding in place, so a wrong tag, id or view type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before any layout is inflated from this activity.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A field named item_card gives the tag "layout/item_card_0", the tag asked of the
            // mapper for that layout.
            String tag = "layout/" + layout.getName() + "_0";
            int id = layout.getInt(null);
            // Layouts the mapper doesn't resolve to this same id are skipped, so plain layouts add
            // nothing to the count.
            if (new DataBinderMapperImpl().getLayoutId(tag) != id) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(tag, binding);
            // Removes each underscore that comes before a letter, so item_card gives "itemcard".
            // Since both sides are lowercased below, it equals "ItemCardBindingImpl" in lowercase.
            String impl = layout.getName().replaceAll("(^|_)([a-z])", "$2");
            // The checked fields are those the Impl class inherits from its parent binding class,
            // which holds the bound views and included bindings.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                    assertNotNull(tag + " " + field.getName(), field.get(binding));
                }
            }
            assertEquals(tag, binding.getClass().getSimpleName().toLowerCase(), (impl + "BindingImpl").toLowerCase());
            count++;
        }
        // The number of data-binding layouts the mapper knows; it must change whenever one is
        // added or removed.
        assertEquals(38, count);
    }
}
