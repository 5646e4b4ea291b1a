/*
 * Checks the vip module's generated bindings under Robolectric. Every layout must inflate through
 * its binding class with each mapped view present, and two bindings must wire clicks and LiveData
 * to their models. Layouts are found by reflection over R.layout. Data-binding layouts are
 * recognised through the module's DataBinderMapperImpl, and the rest by deriving their
 * view-binding class name. Both tests use the inflater and lifecycle of a plain AppCompatActivity
 * built in setUp.
 */
package com.lanrelix.vip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.lanrelix.vip.DataBinderMapperImpl;
import com.lanrelix.vip.R;
import com.lanrelix.vip.main.MainModel;
import com.lanrelix.vip.user.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class VipBindingLayoutsTest {
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // A set-up activity supplies a themed inflater and a lifecycle owner for LiveData.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    /** Every layout of vip's mapper inflates through DataBindingUtil, and every view its binding maps is there. */
    @Test
    public void everyMapperLayoutAndViewBindingInflatesWithAllViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        int viewBindings = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // The mapper knows a data-binding layout by its tag, the layout name plus _0. A match
            // with the field's id sends the layout through DataBindingUtil.
            if (mapper.getLayoutId("layout/" + name + "_0") == id) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertNotNull(name, binding);
                // Runs the pending bindings with no variables set, so the layout's expressions
                // must work with null models.
                binding.executePendingBindings();
                assertViewsPresent(name, binding);
                mapped++;
                // ViewDataBinding also implements ViewBinding, so skipping here keeps data-binding
                // layouts out of the second count.
                continue;
            }
            Class<?> cls;
            try {
                cls = Class.forName("com.lanrelix.vip.databinding." + className(name));
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (ViewBinding.class.isAssignableFrom(cls)) {
                // Calls the generated class's static inflate(inflater, parent, attach) with no
                // parent.
                Object binding = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                assertViewsPresent(name, binding);
                viewBindings++;
            }
        }
        // Fixed totals: adding or removing a layout of either kind changes them, and the test
        // fails until they are updated.
        assertEquals(48, mapped);
        assertEquals(21, viewBindings);
    }

    /** The bottom bar of activity_main switches the tab and starts a meeting only through its binding. */
    @Test
    public void mainBarAndLoginTogglesWorkThroughTheirBindings() {
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        MainModel mainModel = new MainModel();
        // setVariable attaches the model by its variable id. The lifecycle owner lets LiveData
        // changes rebind once the looper idles.
        main.setVariable(4, mainModel);
        main.setLifecycleOwner(activity);
        int[] starts = {0};
        mainModel.getClickEvent().observe(activity, v -> starts[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.navHome.isSelected());
        // Tapping the profile tab must move clickIndex to 1 and move the selection with it.
        main.navProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) mainModel.getClickIndex().getValue());
        assertTrue(main.navProfile.isSelected());
        assertFalse(main.navHome.isSelected());
        main.btnLive.performClick();
        assertEquals(1, starts[0]);

        ActivityLoginBinding login = ActivityLoginBinding.inflate(inflater);
        activity.setContentView(login.getRoot());
        LoginModel loginModel = new LoginModel();
        login.setVariable(3, loginModel);
        login.setLifecycleOwner(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.etCode.getVisibility());
        assertEquals(View.GONE, login.etPwd.getVisibility());
        // Password mode hides the code field and shows the password field. The tap on the agree
        // box must reach agreeMode through the binding.
        login.modePwd.performClick();
        login.cbAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, login.etCode.getVisibility());
        assertEquals(View.VISIBLE, login.etPwd.getVisibility());
        assertTrue(login.cbAgree.isChecked());
        assertTrue(loginModel.getAgreeMode().getValue());
    }

    private static String className(String layout) {
        // Turns snake case into a class name: activity_main gives ActivityMainBinding. Every
        // segment must be non-empty, or charAt throws.
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.append("Binding").toString();
    }

    private static void assertViewsPresent(String layout, Object binding) throws IllegalAccessException {
        // Walks the generated class and its superclasses, stopping at ViewDataBinding or Object,
        // so the base class's own fields are not checked. Each public instance field must be
        // non-null.
        for (Class<?> c = binding.getClass(); c != Object.class && c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isPublic(mod) && !Modifier.isStatic(mod)) {
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
