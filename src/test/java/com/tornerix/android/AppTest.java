/*
 * Robolectric tests check that the package installed for the app reports the same version, code
 * and debug state as its build constants. They also check that the CardView library's resource ids
 * resolve back to their field names and yield the expected styled values.
 */
package com.tornerix.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import androidx.cardview.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Both tests share this Robolectric application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedPackageMatchesBuildConfig() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Test
    public void cardViewResourcesResolveThroughR() throws Exception {
        for (Class<?> type : new Class<?>[] {R.attr.class, R.color.class, R.dimen.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // Resource names take the form package:type/entry, so the text after the colon
                // with dots made underscores must read type/field; style CardView.Dark becomes
                // style/CardView_Dark.
                String name = context.getResources().getResourceName(field.getInt(null));
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        name.substring(name.indexOf(':') + 1).replace('.', '_'));
            }
        }
        // With no attribute set, every value comes from the dark default style.
        TypedArray card = context.obtainStyledAttributes(null, R.styleable.CardView, 0, R.style.CardView_Dark);
        assertEquals(0xFF424242, card.getColor(R.styleable.CardView_cardBackgroundColor, 0));
        // Dimensions come back in pixels, so a 2dp radius equals twice the display density.
        assertEquals(2 * context.getResources().getDisplayMetrics().density,
                card.getDimension(R.styleable.CardView_cardCornerRadius, 0), 0.001f);
        assertEquals(0xFFFFFFFF, context.getColor(R.color.cardview_light_background));
    }
}
