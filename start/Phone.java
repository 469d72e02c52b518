// The start: plays the phone in Robolectric. Starts the API stand-in, launches the launcher activity, reads the
// user's actions from standard input and prints each screen. Not a test: start.sh compiles and runs it.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The runner supplies the Robolectric Android environment; run is its one test method and drives
 * the whole session.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    /**
     * Activity controllers in start order, with the last one on top. follow pushes and pops them,
     * and an empty stack means the app has closed, which ends the loops in run and pass.
     */
    public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final Application application = RuntimeEnvironment.getApplication();
    /**
     * The last screen printed, without its toast line, so show(false) prints only changes.
     */
    public String last = "";
    /**
     * How many toasts have already been printed, compared with ShadowToast's count to spot a new
     * one.
     */
    public int toasts;

    @Test
    public void run() throws Exception {
        System.out.println();
        ApiServer server = new ApiServer(0, ApiServer.load(new File("stubs/server/settings.properties")));
        System.setProperty("mbapp.api.url", server.url());
        // The launcher is started through the application, so follow finds the recorded intent and
        // builds it; mbapp.launcher can name another activity.
        application.startActivity(new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setClassName(application, System.getProperty("mbapp.launcher", "com.dalvevex.mbapp.activity.LoginSecond")));
        settle();
        show(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Stops at the end of input or once every activity has finished.
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            if (line.trim().length() > 0) {
                System.out.println("> " + line.trim());
                act(line.trim());
                show(true);
            }
        }
        // no more input: the app's own timers run on
        for (int second = 0; second < 10 && !stack.isEmpty(); second++) {
            pass(1000);
            show(false);
        }
        server.stop();
    }

    public void act(String line) throws Exception {
        // Splitting into at most three words keeps a typed text whole: "type answerInput 12 3"
        // gives type, answerInput and "12 3".
        String[] words = line.split(" ", 3);
        Dialog dialog = dialog();
        View[] screens = {dialog == null ? null : dialog.getWindow().getDecorView(), top().getWindow().getDecorView()};
        // getIdentifier returns 0 for an unknown name, and then the whole line is matched as a
        // shown text, so "Next" finds the view showing Next.
        int id = words.length < 2 ? 0 : application.getResources().getIdentifier(words[1], "id", application.getPackageName());
        boolean byId = id != 0 && (words[0].equals("tap") || words[0].equals("type"));
        View view = null;
        for (int index = 0; index < 2 && view == null; index++) {
            view = screens[index] == null ? null : byId ? screens[index].findViewById(id) : find(screens[index], line, false);
        }
        // For "wait 500", half a second of looper time passes; the view lookup above is ignored.
        if (words[0].equals("wait") && words.length == 2) {
            pass(Integer.parseInt(words[1]));
        } else if (line.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (view == null) {
            System.out.println("not found: " + line);
        } else if (words[0].equals("type")) {
            ((TextView) view).setText(words.length > 2 ? words[2] : "");
        } else {
            view.performClick();
        }
        // Every action is followed by settling, so replies and new activities are handled before
        // the screen prints.
        settle();
    }

    // The nearest clickable view of a shown text, or of a drawer's menu item: the drawer stays closed here, as
    // Robolectric doesn't draw and so never slides it open.
    public View find(View view, String text, boolean drawer) {
        // Inside a NavigationView, hidden views are searched too, since its items never show.
        drawer = drawer || view instanceof NavigationView;
        if (!drawer && !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // Climbs to the nearest clickable ancestor, or to the outermost View if none is
            // clickable.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        View found = null;
        // Searches depth first in child order; the first match wins.
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount() && found == null; index++) {
            found = find(((ViewGroup) view).getChildAt(index), text, drawer);
        }
        return found;
    }

    public void pass(int millis) throws Exception {
        // Runs in steps of 100 ms, each one settled, so 250 rounds up to 300; stops early once the
        // app closes.
        for (int passed = 0; passed < millis && !stack.isEmpty(); passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    // Replies come on loopj's worker threads, so the main looper is idled in real time while one is in flight.
    public void settle() throws Exception {
        // At most 600 rounds of a 5 ms sleep, about three seconds plus idling, after which it
        // returns without error.
        for (int round = 0; round < 600; round++) {
            Thread.sleep(5);
            boolean busy = loading();
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            // Loading is checked before and after idling, so a request that the idle itself starts
            // still keeps the loop going.
            if (!busy && !loading()) {
                return;
            }
        }
    }

    public boolean loading() {
        // Finds requests in flight by searching every thread's stack trace text for loopj's
        // request run method.
        return Arrays.deepToString(Thread.getAllStackTraces().values().toArray()).contains("loopj.android.http.AsyncHttpRequest.run");
    }

    public void follow() throws Exception {
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            // The app's own activities are built with their intent after the current top, unless
            // it is finishing, is paused and stopped. Any other intent is printed instead, with a
            // chooser unwrapped to its target.
            if (component != null && component.getPackageName().equals(application.getPackageName())) {
                if (!stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                stack.add(Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup());
            } else {
                if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                    intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                }
                System.out.println("opens: " + intent.toUri(0));
            }
        }
        // Walks from the top down and drops finishing activities; when the removed one was on top
        // and another remains, that one is restarted and resumed.
        for (int index = stack.size() - 1; index >= 0; index--) {
            if (stack.get(index).get().isFinishing()) {
                stack.remove(index).close();
                if (index == stack.size() && index > 0) {
                    stack.get(index - 1).restart().resume();
                }
            }
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    // The latest dialog, while it shows over the current activity.
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts. Its context is unwrapped to the Activity, so the dialog is
        // returned only when it belongs to the top activity.
        Context context = dialog != null && dialog.isShowing() ? dialog.getContext() : null;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context != null && context == top() ? dialog : null;
    }

    // Prints the activity's shown texts (with the ids of what can be tapped), the dialog's, and a new toast.
    public void show(boolean always) {
        StringBuilder text = new StringBuilder(stack.isEmpty() ? "(app closed)" : top().getClass().getSimpleName());
        if (!stack.isEmpty()) {
            texts(top().getWindow().getDecorView(), text);
            if (dialog() != null) {
                texts(dialog().getWindow().getDecorView(), text.append("\n  dialog:"));
            }
        }
        String screen = text.toString();
        // The toast goes into the printed text but not into last, so a new toast alone makes the
        // text differ and print.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        if (always || !text.toString().equals(last)) {
            System.out.println(text);
        }
        last = screen;
    }

    public void texts(View view, StringBuilder text) {
        String words = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only ids above 0xffffff are named: resource ids carry a package byte in their top bits,
        // while View.generateViewId stays below that, where getResourceEntryName would fail.
        if (view.isClickable() && view.getId() > 0xffffff) {
            words = words + " #" + view.getResources().getResourceEntryName(view.getId());
        }
        // Hidden views and everything under them are left out.
        if (view.isShown() && words.length() > 0) {
            text.append(" | ").append(words);
        }
        for (int index = 0; view.isShown() && view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            texts(((ViewGroup) view).getChildAt(index), text);
        }
    }
}
