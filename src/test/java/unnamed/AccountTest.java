/*
 * Registers, logs in, renames, changes the password, logs out and opens each options-list entry
 * against TestServer. setUp clears the "login" preferences and the static
 * RequestParams.encryptUserInfo so every test starts logged out, since the static field would
 * otherwise carry a token from one test into the next. submit fills EditTexts by index, taps a
 * button and waits either for the screen to finish or for a toast, and then asserts which of the
 * two happened. serverToken reads the LoginStr the server keeps for an account, so tests can
 * compare the token the client stored with the one the server issued.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.ChangePasswordActivity;
import com.brilevio.amazon.client2231547.ChangeUsernameActivity;
import com.brilevio.amazon.client2231547.LocalSettingsActivity;
import com.brilevio.amazon.client2231547.LoginActivity;
import com.brilevio.amazon.client2231547.ManageAccountActivity;
import com.brilevio.amazon.client2231547.OptionListActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.RegActivity;
import com.brilevio.amazon.client2231547.UserInfoActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, change name and password, log out, and the options screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Holds the app's "login" preferences, where the stored username and loginstr are checked.
     */
    private SharedPreferences login;

    @Before
    public void setUp() {
        TestServer.get();
        // The token lives in a static field, so it is reset here as well as in the preferences.
        RequestParams.encryptUserInfo = "";
        login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        // commit writes at once, so the cleared values are in place before any activity reads
        // them.
        login.edit().clear().commit();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Every screen gets the isExtends extra set to true; setup runs the activity through
        // creation to a resumed, visible state.
        return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get();
    }

    /**
     * Fills the fields, taps the button, and waits for the activity to finish (accepted) or for the
     * server's answer as a toast (refused).
     */
    private static void submit(Activity activity, boolean accepted, int button, int[] fields, String... values)
            throws InterruptedException {
        // fields[i] takes values[i], so values must hold at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        // Clearing old toasts keeps a toast from an earlier step from ending the wait on a refused
        // submission.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        // Waits for the outcome matching the expectation; the assertion below then fails if the
        // screen finished when a refusal was expected, or the other way round.
        TestServer.await(() -> accepted ? activity.isFinishing() : ShadowToast.getLatestToast() != null);
        assertEquals(accepted, activity.isFinishing());
    }

    private static Activity logIn(String name, String password, boolean accepted) throws InterruptedException {
        Activity activity = start(LoginActivity.class);
        // Returns the login screen so callers can read its result code.
        submit(activity, accepted, R.id.loginsubmit, new int[] {R.id.loginname, R.id.loginpassword}, name, password);
        return activity;
    }

    private void register(String name, String password) throws InterruptedException {
        submit(start(RegActivity.class), true, R.id.reg, new int[] {R.id.regname, R.id.regpassword}, name, password);
        // A successful registration also logs in: the stored loginstr must equal the token the
        // server issued for that name.
        assertEquals(serverToken(name), login.getString("loginstr", ""));
    }

    private String serverToken(String name) {
        return TestServer.get().accounts.get(name).get("LoginStr");
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        register("alice", "secret1");
        assertEquals("alice", login.getString("username", ""));
        // Every password in these tests begins with "secret", so no logged request contains a
        // password in plain form.
        for (String request : TestServer.get().requests) {
            assertFalse(request, request.contains("secret"));
        }
        // Clears the stored login and the static token so the login below starts from a logged-out
        // state.
        login.edit().clear().commit();
        RequestParams.encryptUserInfo = "";

        Activity activity = logIn("alice", "secret1", true);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(serverToken("alice"), login.getString("loginstr", ""));
        // The login also places the token in RequestParams.encryptUserInfo.
        assertEquals(serverToken("alice"), RequestParams.encryptUserInfo);
        assertEquals("alice", login.getString("username", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        register("bob", "secret2");
        login.edit().clear().commit();

        logIn("bob", "wrong", false);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        // A refused login stores no token.
        assertEquals("", login.getString("loginstr", ""));

        // Registering a name that already exists is refused and the server's reason is shown as a
        // toast.
        submit(start(RegActivity.class), false, R.id.reg, new int[] {R.id.regname, R.id.regpassword}, "bob", "other");
        assertEquals("User name bob is taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedNameAndPasswordLogIn() throws Exception {
        register("carol", "secret3");

        Activity rename = start(ChangeUsernameActivity.class);
        // The rename screen takes the current password and the new name; afterwards the stored
        // username and token must be those of the renamed account.
        submit(rename, true, R.id.mnameconfirm, new int[] {R.id.cpwd, R.id.newname}, "secret3", "carol2");
        assertEquals("carol2", login.getString("username", ""));
        assertEquals(serverToken("carol2"), login.getString("loginstr", ""));

        Activity password = start(ChangePasswordActivity.class);
        // The password screen takes the old and the new password, finishes and shows a toast.
        submit(password, true, R.id.mpwdconfirm, new int[] {R.id.oldpwd, R.id.newpwd}, "secret3", "secret4");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // The old password is now refused and the new one accepted.
        logIn("carol2", "secret3", false);
        logIn("carol2", "secret4", true);
        assertEquals(serverToken("carol2"), login.getString("loginstr", ""));
        for (String request : TestServer.get().requests) {
            assertFalse(request, request.contains("secret"));
        }
    }

    @Test
    public void logOutClearsTheStoredLogin() throws Exception {
        register("dave", "secret5");
        Activity activity = start(UserInfoActivity.class);
        activity.findViewById(R.id.userlogout).performClick();
        // Logging out asks first; the positive button confirms, and idling runs the work the click
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The screen finishes with result code 1, and the username, token and static field are all
        // emptied.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("", login.getString("loginstr", ""));
        assertEquals("", login.getString("username", ""));
        assertEquals("", RequestParams.encryptUserInfo);
    }

    private static void tap(OptionListActivity activity, int position) {
        ListView list = activity.listView;
        // Builds the row view from the adapter and clicks it directly, since the row handles the
        // tap itself; idling then runs what the click posted.
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateCheckShowsTheServersVersion() throws Exception {
        OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // Entry 2 asks the server for the latest version and shows its number and notes in a
        // dialog.
        tap(activity, 2);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains("New version：2.2"));
        assertTrue(message, message.contains("New home screen; faster lists."));
    }

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // Six entries are expected; positions 0, 1, 3, 4 and 5 are opened below.
        assertEquals(6, activity.listView.getAdapter().getCount());

        tap(activity, 0);
        assertEquals("com.google.zxing.client.android.CaptureActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, 1);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from the started Intent to check its preferences: vibrate
        // is shown and bgnotification is not.
        LocalSettingsActivity screen = Robolectric.buildActivity(LocalSettingsActivity.class, settings).setup().get();
        assertNotNull(screen.findPreference("vibrate"));
        assertNull(screen.findPreference("bgnotification"));

        tap(activity, 3);
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity can still
        // read it after the wait.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        tap(activity, 4);
        // Entry 4 asks for confirmation before opening the account management screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ManageAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, 5);
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActionItem form = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        // Entry 5 opens the same action 700 that a page's action:0 link reaches.
        assertEquals(700, form.actionId);
    }
}
