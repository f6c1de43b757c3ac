/*
 * Inflates AcWawalistBinding with the application's LayoutInflater under Robolectric, using a
 * plain Application, then checks that rvList sits directly inside swipeLayout and that the two R
 * classes give equal numbers for ac_wawalist and rv_list.
 */
package com.talrera.voicebroadcast.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.talrera.voicebroadcast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hand-kept R numbers and the resources aapt builds from src/main/res agree: a binding inflates and binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

    @Test
    public void bindingInflatesItsLayoutAndFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        AcWawalistBinding binding = AcWawalistBinding.inflate(inflater);
        assertSame(binding.swipeLayout, binding.rvList.getParent());
        // Equal numbers let code compiled against either R class find the same layout and the same
        // view.
        assertEquals(R.layout.ac_wawalist, com.ruibin.szqq.R.layout.ac_wawalist);
        assertEquals(R.id.rv_list, com.ruibin.szqq.R.id.rv_list);
    }
}
