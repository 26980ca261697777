/*
 * Checks, under Robolectric, that the generated data binding mapper builds a binding only for a
 * view inflated from the layout it is asked for, maps a layout tag key to its layout id, and
 * returns null for a layout it has no binding for. All cases run in order in one test, on views
 * inflated in a single activity.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mapper's rules: the layout tag decides whether a view binds. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void rightTagBindsWrongOrMissingTagIsRefusedUnknownIdGivesNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View login = LayoutInflater.from(activity).inflate(R.layout.activity_login, null);

        ViewDataBinding binding = mapper.getDataBinder(null, login, R.layout.activity_login);
        assertTrue(binding instanceof ActivityLoginBinding);
        assertNotNull(((ActivityLoginBinding) binding).tvLogin);
        // Only the tag form of the key ("layout/" plus the name plus "_0") maps to the id; the
        // bare layout name is no key and gives 0.
        assertEquals(R.layout.activity_login, mapper.getLayoutId("layout/activity_login_0"));
        assertEquals(0, mapper.getLayoutId("activity_login"));

        View other = LayoutInflater.from(activity).inflate(R.layout.activity_my, null);
        try {
            // A view from activity_my carries the other layout's tag, so asking it for the login
            // binding must throw IllegalArgumentException.
            mapper.getDataBinder(null, other, R.layout.activity_login);
            fail("a view of another layout bound");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Any RuntimeException passes, so the test does not fix which kind a view with no tag
            // raises.
            mapper.getDataBinder(null, new View(activity), R.layout.activity_login);
            fail("a view without a tag bound");
        } catch (RuntimeException expected) {
        }
        // A layout with no binding gives null, not an exception, even for a correctly tagged view.
        assertNull(mapper.getDataBinder(null, login, R.layout.item_home_tjlist));
    }
}
