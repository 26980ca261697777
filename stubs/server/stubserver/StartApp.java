// Stands in for the app's server (Constant.URL) when the app is started: runs the app under
// Robolectric from its launcher against the stand-in server and records every screen it reaches.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seltano.sxczapp.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server, then the app from LaunchActivity (as the launcher does) with
 * "sxcz.server" pointing at the server, and follows the app's own flow: every activity it starts
 * is created in turn, the looper clock moves on so timers fire, and each screen reached (the
 * activity, the open dialog, the texts shown) is printed and saved as a PNG under
 * [buildDir]/screens/. The report also goes to screens/screens.txt, the server's requests to
 * screens/server.log.
 *
 * Run by stubs/start.sh. Optional system properties: sxcz.agree=true taps 同意 in the first-start
 * dialog; sxcz.phone and sxcz.password (which imply sxcz.agree) log in on the login screen.
 * Named so that surefire's default patterns leave it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    /** Looper clock step between looks at the screen. */
    private static final long STEP_MS = 250;
    /** Stop after this much looper time without a new screen. */
    private static final long QUIET_MS = 12_000;
    /** Stop after this much real time in any case. */
    private static final long REAL_LIMIT_MS = 240_000;
    /** Most PNGs for one activity-and-dialog pair whose texts keep changing (banners, timers). */
    private static final int MAX_SHOTS_PER_SCREEN = 3;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Integer> shotsPerScreen = new HashMap<>();
    private StubServer server;
    private File dir;
    private PrintStream report;
    private int shot;
    private String lastKey = "";
    private final String phone = System.getProperty("sxcz.phone", "");
    private final String password = System.getProperty("sxcz.password", "");
    private final boolean agree = Boolean.getBoolean("sxcz.agree") || !phone.isEmpty();
    private boolean agreed;
    private boolean loginTyped;

    @Test
    public void run() throws Throwable {
        server = AppServer.start();
        dir = new File(System.getProperty("buildDir", "target"), "screens").getAbsoluteFile();
        dir.mkdirs();
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        report = new PrintStream(new FileOutputStream(new File(dir, "screens.txt")), true, "UTF-8");
        server.setLog(new PrintStream(new FileOutputStream(new File(dir, "server.log")), true, "UTF-8"));
        say("Stand-in server: " + server.getBaseUrl() + " (data: " + StubServer.DATA_FILE + ")");
        Throwable crash = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, LaunchActivity.class.getName());
            stack.push(Robolectric.buildActivity(LaunchActivity.class, launcher).setup());
            drive();
        } catch (Throwable t) {
            crash = t;
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            say("The app crashed:\n" + trace);
        }
        say("Screens saved in " + dir);
        report.close();
        server.stop();
        if (crash != null) {
            throw crash;
        }
    }

    /** Follows the app until nothing new happens for QUIET_MS of looper time. */
    private void drive() throws Exception {
        long realEnd = System.currentTimeMillis() + REAL_LIMIT_MS;
        long quietSince = SystemClock.uptimeMillis();
        while (System.currentTimeMillis() < realEnd) {
            settle();
            if (followActivities()) {
                quietSince = SystemClock.uptimeMillis();
                continue;
            }
            if (stack.isEmpty()) {
                say("(the app has closed)");
                return;
            }
            String key = key();
            if (!key.equals(lastKey)) {
                if (!screenOf(key).equals(screenOf(lastKey))) {
                    quietSince = SystemClock.uptimeMillis();
                }
                lastKey = key;
                record();
            }
            if (act()) {
                quietSince = SystemClock.uptimeMillis();
                continue;
            }
            if (SystemClock.uptimeMillis() - quietSince > QUIET_MS) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
        say("(stopped: real-time limit reached)");
    }

    /**
     * Waits for the app's HTTP calls, then until the images (fetched by Glide in the background)
     * have arrived: no request to the server for 300 ms and nothing left for the main looper
     * (at most 3 s).
     */
    private void settle() throws InterruptedException {
        AppServer.await(20_000);
        long end = System.currentTimeMillis() + 3_000;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            boolean busy = !Looper.getMainLooper().getQueue().isIdle()
                    || System.currentTimeMillis() - server.lastRequestTime() < 300;
            ShadowLooper.idleMainLooper();
            quiet = busy ? 0 : quiet + 1;
        }
        AppServer.await(20_000);
    }

    /**
     * Creates the activities the app started and drops the finished ones. Returns whether the
     * foreground activity changed.
     */
    private boolean followActivities() throws Exception {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                say("  -> the app asks the system: " + next.getAction());
                continue;
            }
            Class<?> cls = Class.forName(next.getComponent().getClassName());
            say("  -> " + stack.peek().get().getClass().getSimpleName() + " starts " + cls.getSimpleName());
            ActivityController<? extends Activity> top = stack.peek();
            top.pause();
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> started =
                    Robolectric.buildActivity((Class<? extends Activity>) cls, next).setup();
            if (top.get().isFinishing()) {
                stack.remove(top);
                top.stop().destroy();
            } else {
                top.stop();
            }
            stack.push(started);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            say("  -> " + done.get().getClass().getSimpleName() + " finished");
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Does what the options ask for on the current screen. */
    private boolean act() {
        Activity activity = stack.peek().get();
        Dialog dialog = openDialog();
        if (agree && !agreed && dialog != null) {
            View button = find(dialog.getWindow().getDecorView(), "同意");
            if (button != null) {
                agreed = true;
                say("  -> tap 同意");
                click(button);
                return true;
            }
        }
        if (!phone.isEmpty() && !loginTyped && dialog == null
                && activity.getClass().getSimpleName().equals("LoginActivity")) {
            List<EditText> fields = new ArrayList<>();
            collectEditTexts(activity.getWindow().getDecorView(), fields);
            View button = find(activity.getWindow().getDecorView(), "登录");
            if (fields.size() >= 2 && button != null) {
                loginTyped = true;
                fields.get(0).setText(phone);
                fields.get(1).setText(password);
                say("  -> type " + phone + " / " + password.replaceAll(".", "*") + ", tap 登录");
                click(button);
                return true;
            }
        }
        return false;
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Activity, dialog and the texts shown with digits left out (so countdowns do not count). */
    private String key() {
        Dialog dialog = openDialog();
        StringBuilder key = new StringBuilder();
        key.append(System.identityHashCode(stack.peek().get())).append('/')
                .append(dialog == null ? 0 : System.identityHashCode(dialog)).append('\n');
        for (String t : texts(stack.peek().get().getWindow().getDecorView())) {
            key.append(t.replaceAll("[0-9]", "")).append('\n');
        }
        if (dialog != null) {
            for (String t : texts(dialog.getWindow().getDecorView())) {
                key.append(t.replaceAll("[0-9]", "")).append('\n');
            }
        }
        return key.toString();
    }

    private static String screenOf(String key) {
        int nl = key.indexOf('\n');
        return nl < 0 ? key : key.substring(0, nl);
    }

    /** Prints the screen and saves its PNG. */
    private void record() throws Exception {
        Activity activity = stack.peek().get();
        Dialog dialog = openDialog();
        String screen = screenOf(lastKey);
        int n = shotsPerScreen.containsKey(screen) ? shotsPerScreen.get(screen) : 0;
        if (n >= MAX_SHOTS_PER_SCREEN) {
            return;
        }
        shotsPerScreen.put(screen, n + 1);
        shot++;
        String name = activity.getClass().getSimpleName();
        File png = new File(dir, String.format("%02d-%s%s.png", shot, name, dialog == null ? "" : "-dialog"));
        StringBuilder s = new StringBuilder();
        s.append(String.format("[%d] %s%s%n", shot, activity.getClass().getName(),
                dialog == null ? "" : " with dialog " + dialog.getClass().getName()));
        s.append("    texts:  ").append(String.join(" | ", texts(activity.getWindow().getDecorView()))).append('\n');
        if (dialog != null) {
            s.append("    dialog: ").append(String.join(" | ", texts(dialog.getWindow().getDecorView()))).append('\n');
        }
        savePng(activity, dialog, png);
        s.append("    png:    ").append(png.getPath());
        say(s.toString());
    }

    /** The texts of the text views visible on screen, in layout order (hints of empty fields in []). */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText() == null ? "" : tv.getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    private static void collectEditTexts(View v, List<EditText> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof EditText) {
            out.add((EditText) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectEditTexts(g.getChildAt(i), out);
            }
        }
    }

    /** The last shown view with exactly this text that reacts to a tap (itself or a parent). */
    private static View find(View v, String text) {
        View found = null;
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())
                && clickTarget(v) != null) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }

    private static View clickTarget(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                return p;
            }
        }
        return null;
    }

    private static void click(View v) {
        clickTarget(v).performClick();
    }

    /** Draws the activity's window, and the dialog's over it, into a PNG. */
    private static void savePng(Activity activity, Dialog dialog, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = decor.getWidth() > 0 ? decor.getWidth() : dm.widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : dm.heightPixels;
        ensureLaidOut(decor, w, h, true);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            ensureLaidOut(dialogDecor, w, h, false);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? h - dialogDecor.getHeight() : (h - dialogDecor.getHeight()) / 2;
            canvas.save();
            canvas.translate((w - dialogDecor.getWidth()) / 2f, top);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void ensureLaidOut(View v, int w, int h, boolean exact) {
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            return;
        }
        int mode = exact ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private void say(String line) {
        System.out.println(line);
        report.println(line);
    }
}
