/*
 * Robolectric tests that check the built app against its generated constants and resources.
 * Package info must match BuildConfig, and every string, integer, bool and drawable id must
 * resolve. The manifest must point at the network security config XML, and every id in R must map
 * back to its nested class name and field name.
 */
package com.obderel.esportsstar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import com.obderel.esportsstar.android.resources.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class AppTest {
  /**
   * JUnit makes a new instance for each test, so each test reads the application Robolectric sets
   * up for that run.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void loadsAsBuildConfigSays() throws Exception {
    var info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  @Test
  public void settingsResolveToValues() throws Exception {
    for (Field field : R.string.class.getFields()) {
      // There is no assertion here, so the loop fails only if a lookup throws, such as for an id
      // with no value.
      res.getString(field.getInt(null));
    }
    for (Field field : R.integer.class.getFields()) {
      res.getInteger(field.getInt(null));
    }
    for (Field field : R.bool.class.getFields()) {
      res.getBoolean(field.getInt(null));
    }
  }

  @Test
  public void iconsAreDrawables() throws Exception {
    for (Field field : R.drawable.class.getFields()) {
      // Each drawable id must load, and either a throw or a null result fails the test.
      assertNotNull(app.getDrawable(field.getInt(null)));
    }
  }

  @Test
  public void manifestJoinsTheNetworkSecurityConfig() throws Exception {
    assertEquals(R.xml.net_config, app.getApplicationInfo().networkSecurityConfigRes);
    var parser = res.getXml(R.xml.net_config);
    parser.next();
    parser.nextTag();
    assertEquals("network-security-config", parser.getName());
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // The nested class's simple name, such as string, must equal the resource type name.
        assertEquals(type.getSimpleName(), res.getResourceTypeName(field.getInt(null)));
        assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)));
      }
    }
  }
}
