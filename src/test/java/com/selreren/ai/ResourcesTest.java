/*
 * Robolectric tests that check the app's packaged Android resources through one shared Application
 * and its Resources. They confirm that every generated R constant maps back to a resource of the
 * same type and name, that the launcher label and adaptive icon load, and that the app and splash
 * themes resolve the expected attributes. They also check that a bundled font and a drawable
 * decode.
 */
package com.selreren.ai;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ContextThemeWrapper;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyFieldOfRResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so the receiver passed to getInt is null.
        int id = field.getInt(null);
        // Resource entry names may contain dots where R field names use underscores, so dots are
        // replaced before comparing. For example, the entry Theme.App.SplashScreen becomes
        // Theme_App_SplashScreen.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void launcherShowsAppNameAndAdaptiveIcon() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("selreren-ai", info.loadLabel(app.getPackageManager()).toString());
    // The cast throws, and so fails the test, if the launcher icon is not adaptive.
    AdaptiveIconDrawable icon = (AdaptiveIconDrawable) app.getDrawable(info.icon);
    assertEquals(app.getColor(R.color.iconBackground), ((ColorDrawable) icon.getBackground()).getColor());
    assertTrue(icon.getForeground() instanceof BitmapDrawable);
  }

  @Test
  public void appThemeGivesPrimaryColorAndInsetEditText() {
    TypedArray a = new ContextThemeWrapper(app, R.style.AppTheme).obtainStyledAttributes(
        new int[] {android.R.attr.editTextBackground, android.R.attr.colorPrimary});
    // Indexes follow the order of the attribute array: 0 is editTextBackground and 1 is
    // colorPrimary.
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
    assertTrue(a.getDrawable(0) instanceof InsetDrawable);
    assertEquals(0xff023c69, a.getColor(1, 0));
  }

  @Test
  public void splashThemeGivesBackgroundAndLogoAndKeepsPrimaryColor() {
    TypedArray a = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen).obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground,
          android.R.attr.windowSplashScreenAnimatedIcon});
    // getResourceId returns 0 unless the theme references a resource, so these checks require
    // references rather than literal values.
    assertEquals(R.color.colorPrimary, a.getResourceId(0, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(1, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(2, 0));
  }

  @Test
  public void bundledFontIsTrueTypeAndNavigationIconDecodes() throws Exception {
    // TrueType files start with the big-endian sfnt version 0x00010000, which readInt reads.
    assertEquals(0x00010000, new DataInputStream(res.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)).readInt());
    // decodeResource applies density scaling, so 96 is the width after scaling.
    assertEquals(96, BitmapFactory.decodeResource(res,
        R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon).getWidth());
  }
}
