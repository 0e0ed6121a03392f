package unnamed.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts one activity the way a user would and prints what its window shows. Not a test (no
 * "Test" suffix); run it with
 *
 * <pre>
 * mvn -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dstart.activity=some.Activity [-Dstart.action=ACTION] [-Dstart.data=audio/tagged.mp3] \
 *     [-Dstart.type=audio/mpeg] [-Dstart.extras=key=value,key2=value2] [-Dstart.millis=1500] \
 *     [-Dstart.png=target/screen.png]
 * </pre>
 *
 * start.data may be a URI, a path, or the name of a test resource (plain or as a file: URI),
 * which is copied to a temp file first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AudioRetrieverShadow.class)
public class StartRunner {

  @Test
  public void start() throws Exception {
    String activityName = System.getProperty("start.activity");
    if (activityName == null || activityName.isEmpty()) {
      throw new IllegalArgumentException("Set -Dstart.activity=<activity class>");
    }
    AudioDevice.install();
    Application app = RuntimeEnvironment.getApplication();
    grantRequestedPermissions(app);

    String data = System.getProperty("start.data", "");
    Uri uri = data.isEmpty() ? null : dataUri(data);
    Intent intent = new Intent(System.getProperty("start.action",
        uri == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW));
    String type = System.getProperty("start.type", "");
    if (uri != null || !type.isEmpty()) {
      intent.setDataAndType(uri, type.isEmpty() ? null : type);
    }
    intent.setComponent(new ComponentName(app, activityName));
    for (String pair : System.getProperty("start.extras", "").split(",")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
      }
    }

    Class<? extends Activity> cls = Class.forName(activityName).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    settle();
    long millis = Long.parseLong(System.getProperty("start.millis", "0"));
    if (millis > 0) {
      ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(millis));
      settle();
    }

    View decor = activity.getWindow().getDecorView();
    printTexts(decor);
    // A dialog on top (e.g. a bottom sheet) is a window of its own: its texts follow, and it is the screenshot.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      decor = dialog.getWindow().getDecorView();
      printTexts(decor);
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
    if (activity.isFinishing()) {
      System.out.println("finished");
    }
    List<String> started = new ArrayList<>(); // the shadow hands out the latest first
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      ComponentName component = next.getComponent();
      started.add(0, "started: " + (component != null ? component.flattenToShortString()
          : next.getAction() + (next.getData() != null ? " " + next.getData() : "")));
    }
    started.forEach(System.out::println);
    File png = new File(System.getProperty("start.png", "target/screen.png"));
    screenshot(decor, png);
    System.out.println("screenshot: " + png.getPath());
  }

  /** Grants what the manifest asks for, as a user accepting every permission prompt would. */
  private static void grantRequestedPermissions(Application app) throws Exception {
    PackageInfo info = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
    if (info.requestedPermissions != null) {
      shadowOf(app).grantPermissions(info.requestedPermissions);
    }
  }

  /** A test resource name (plain or as a file: URI) is copied; anything else is used as given. */
  private static Uri dataUri(String data) {
    Uri uri = Uri.parse(data);
    String scheme = uri.getScheme();
    if (scheme != null && !scheme.equals("file")) {
      return uri;
    }
    String path = scheme == null ? data : uri.isOpaque() ? uri.getSchemeSpecificPart() : uri.getPath();
    File file = new File(path);
    if (file.exists()) {
      return Uri.fromFile(file.getAbsoluteFile());
    }
    String resource = path.replaceFirst("^/+", "");
    if (StartRunner.class.getClassLoader().getResource(resource) != null) {
      return AudioDevice.copy(resource);
    }
    return Uri.fromFile(file.getAbsoluteFile()); // a missing file, as the app would get it
  }

  /**
   * Runs the main looper until it stays idle for a while, so that work the app hands to
   * background threads and posts back is done too (at most a few seconds of real time).
   */
  private static void settle() throws InterruptedException {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    long deadline = System.currentTimeMillis() + 5000;
    int quiet = 0;
    while (quiet < 10 && System.currentTimeMillis() < deadline) {
      if (looper.isIdle()) {
        quiet++;
        Thread.sleep(25);
      } else {
        quiet = 0;
      }
      looper.idle();
    }
  }

  private static void printTexts(View view) {
    if (view instanceof TextView && view.isShown()) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println(text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }

  private static void screenshot(View decor, File png) throws Exception {
    if (decor.getWidth() == 0 || decor.getHeight() == 0) {
      int w = decor.getResources().getDisplayMetrics().widthPixels;
      int h = decor.getResources().getDisplayMetrics().heightPixels;
      decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, w, h);
    }
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File parent = png.getAbsoluteFile().getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
