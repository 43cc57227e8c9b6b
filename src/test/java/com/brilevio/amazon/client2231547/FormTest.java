/*
 * Robolectric tests for server-described forms and the share composer, run against TestServer. A
 * form screen is opened with an ActionItem of type 3, the test waits until its widgets are built,
 * fills them, presses Send, and checks the fields recorded in TestServer's submissions list.
 * Widgets are found by walking the window's view tree in child order, so list indexes follow
 * layout order. Each new submission is located by the list size read before sending, because
 * submissions accumulate across tests.
 */
package com.brilevio.amazon.client2231547;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.brilevio.amazon.client2231547.component.ImgTxtButton;
import com.brilevio.amazon.client2231547.view.ActionView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.ActionItem;
import unnamed.ActionModelView;
import unnamed.MediaItem;
import unnamed.ShareResponse;
import unnamed.TestServer;

/** Forms (action type 3): the feedback form, its catalog, attachment and send; the share composer. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

	/**
	 * Polls up to 400 times, 25 ms apart (about 10 s), idling the main looper between checks. It
	 * asserts at the end, so a timeout fails here rather than later.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Depth-first and pre-order: a parent is added before its children, and children in index
	 * order. So get(0) on the EditText list is the first text field in the layout.
	 */
	private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				find(((ViewGroup) root).getChildAt(i), type, out);
		return out;
	}

	private static <T extends View> List<T> find(Activity a, Class<T> type) {
		return find(a.getWindow().getDecorView(), type, new ArrayList<T>());
	}

	/**
	 * Returns "" when no alert dialog has been shown, so wait conditions can call startsWith or
	 * equals without a null check.
	 */
	private static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	/** The feedback form as the options entry opens it (action 700, type 3), loaded by the view itself. */
	private static BaseActivity openFeedback() throws InterruptedException {
		// Calls TestServer.get() so the server exists before the activity requests form 700.
		TestServer.get();
		ActionItem item = new ActionItem();
		item.actionType = 3;
		item.actionId = 700;
		item.sourceId = "3";
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, i).setup().get();
		// The form counts as loaded once both spinners, region and town, exist.
		waitFor(() -> find(a, Spinner.class).size() == 2);
		return a;
	}

	/**
	 * Matches the button by its label, so renaming the Send action breaks the lookup.
	 */
	private static Button send(Activity a) {
		for (Button b : find(a, Button.class))
			if ("Send".contentEquals(b.getText()))
				return b;
		throw new AssertionError("no Send button");
	}

	@Test
	public void filledFormPostsItsValuesAfterTheCatalogFillsTheTown() throws InterruptedException {
		BaseActivity a = openFeedback();
		assertEquals("Feedback", a.titleView.getText().toString());
		List<EditText> texts = find(a, EditText.class);
		texts.get(0).setText("Ann");
		texts.get(1).setText("Hello");
		Spinner region = find(a, Spinner.class).get(0), town = find(a, Spinner.class).get(1);
		// the first region's towns, loaded when the form is shown
		waitFor(() -> town.getAdapter().getCount() == 2);
		region.setSelection(1);
		// The test calls onItemSelected itself with position 1 to trigger the town load for the
		// second region.
		region.getOnItemSelectedListener().onItemSelected(region, null, 1, 1);
		// The second region has three towns. Index 2 is "Old town", which is sent under its value
		// oldtown.
		waitFor(() -> town.getAdapter().getCount() == 3);
		assertEquals("Old town", town.getAdapter().getItem(2));
		town.setSelection(2);
		// Checks the second topic box. Each checked value is sent followed by a comma, here
		// "stores,".
		find(a, CheckBox.class).get(1).setChecked(true);

		int before = TestServer.get().submissions.size();
		send(a).performClick();
		// Waits for both the new submission and the thank-you dialog, so the send has completed.
		waitFor(() -> TestServer.get().submissions.size() > before && dialogMessage().startsWith("Thank you"));
		Map<String, String> sent = TestServer.get().submissions.get(before);
		assertEquals("Ann", sent.get("Name"));
		assertEquals("Hello", sent.get("Message"));
		assertEquals("south", sent.get("Region"));
		assertEquals("oldtown", sent.get("Town"));
		assertEquals("stores,", sent.get("Topics"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void checkBoxesSendEachGroupsOwnValues() throws InterruptedException {
		// Adds form 701 to TestServer's Forms map: two checkbox groups (type 2), Apps with two
		// options and Days with one, plus a Send action of type 4 with id 41.
		Map<String, Object> forms = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("actions")).get("Forms");
		forms.put("701", Map.of("Title", "Interests", "Mode", 0, "MediaItems", List.of(
				Map.of("Type", 2, "Key", "Apps", "Title", "Apps",
						"Items", List.of(Map.of("Name", "Web app", "Value", "webapp"), Map.of("Name", "App", "Value", "app"))),
				Map.of("Type", 2, "Key", "Days", "Title", "Days", "Items", List.of(Map.of("Name", "Saturday", "Value", "sat")))),
				"ActionItems", List.of(Map.of("ActionType", 4, "ActionID", 41, "Title", "Send", "Name", "Send"))));
		ActionItem item = new ActionItem();
		item.actionType = 3;
		item.actionId = 701;
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		// The three boxes come in order: Web app, App, Saturday.
		waitFor(() -> find(a, CheckBox.class).size() == 3);
		List<CheckBox> boxes = find(a, CheckBox.class);
		List<Map<String, String>> sent = TestServer.get().submissions;
		int before = sent.size();
		boxes.get(0).setChecked(true);
		boxes.get(1).setChecked(true);
		send(a).performClick();
		waitFor(() -> sent.size() > before);
		// Both Apps values are joined with trailing commas.
		assertEquals("webapp,app,", sent.get(before).get("Apps"));

		// Unchecking App and checking Saturday shows that each group sends only its own boxes:
		// Apps becomes "webapp," and Days becomes "sat,".
		boxes.get(1).setChecked(false);
		boxes.get(2).setChecked(true);
		send(a).performClick();
		waitFor(() -> sent.size() > before + 1);
		assertEquals("webapp,", sent.get(before + 1).get("Apps"));
		assertEquals("sat,", sent.get(before + 1).get("Days"));
	}

	@Test
	public void emptyRequiredFieldShowsTheServersMessage() throws InterruptedException {
		BaseActivity a = openFeedback();
		int before = TestServer.get().submissions.size();
		send(a).performClick();
		waitFor(() -> dialogMessage().equals("Please fill in Name"));
		// With Name empty, the reply's message is shown and no submission is recorded.
		assertEquals(before, TestServer.get().submissions.size());
	}

	@Test
	public void pickedFileIsAttachedAndSent() throws Exception {
		BaseActivity a = openFeedback();
		// The second ImgTxtButton picks a file by starting FileListActivity for a result.
		find(a, ImgTxtButton.class).get(1).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());

		File dir = Files.createTempDirectory("pick").toFile();
		File file = new File(dir, "note.txt");
		// Writes a 12-byte file, and the recorded Photo value below is its length.
		Files.write(file.toPath(), "twelve bytes".getBytes());
		FileListActivity list = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		// Lists the temp directory in the picker, and the test clicks adapter position 1 for the
		// file.
		FileListActivity.loadFiles(list, dir.getPath(), dir.listFiles());
		list.fileList.getAdapter().getView(1, null, list.fileList).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the file opens a confirmation dialog, and accepting it finishes the picker with
		// a result intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
		Intent picked = shadowOf(list).getResultIntent();

		// Feeds the picker's result back to the form, which then shows the preview layout.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
		assertEquals(View.VISIBLE, ActionView.getPreviewLayout(find(a, ActionView.class).get(0)).getVisibility());
		find(a, EditText.class).get(0).setText("Ann");
		find(a, EditText.class).get(1).setText("With a file");
		int before = TestServer.get().submissions.size();
		send(a).performClick();
		waitFor(() -> TestServer.get().submissions.size() > before);
		assertEquals("12 bytes", TestServer.get().submissions.get(before).get("Photo"));
	}

	@Test
	public void photoFromTheCameraIsPreviewedAndSent() throws Exception {
		// The camera path is run with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity a = openFeedback();
		find(a, ImgTxtButton.class).get(0).performClick();
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is started for result with request code 1 and an EXTRA_OUTPUT file URI. The
		// test writes 19 bytes to that file in the camera's place.
		assertEquals(1, camera.requestCode);
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		Files.write(photo.toPath(), "a photo of 19 bytes".getBytes());

		// RESULT_OK comes with null data, so the form must take the photo from the file it named.
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, ActionView.getPreviewLayout(find(a, ActionView.class).get(0)).getVisibility());
		find(a, EditText.class).get(0).setText("Ann");
		find(a, EditText.class).get(1).setText("With a photo");
		int before = TestServer.get().submissions.size();
		send(a).performClick();
		waitFor(() -> TestServer.get().submissions.size() > before);
		assertEquals("19 bytes", TestServer.get().submissions.get(before).get("Photo"));
	}

	@Test
	public void shareSheetLeadsToTheComposeForm() throws InterruptedException {
		TestServer.get();
		ActionItem shared = new ActionItem();
		shared.actionType = 2;
		shared.actionId = 20;
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", shared)
				.putExtra("Title", "A story").putExtra("Description", "worth reading")
				.putExtra("ImageURL", "http://apiimg.appvendor.example/img/photo1.png?w=1&h=1");
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
		GridView grid = (GridView) share.findViewById(R.id.shareGridView);
		// The weibo entry is second to last among the share items, so its position is size minus
		// 2.
		int weibo = ShareActivity.getShareItems(share).size() - 2;
		grid.getOnItemClickListener().onItemClick(grid, null, weibo, weibo);
		waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
		Intent compose = shadowOf(share).getNextStartedActivity();
		// Expects ShareType 3 and a composer ShareResponse titled Share whose first media item
		// holds the shared image URL.
		assertEquals(3, compose.getIntExtra("ShareType", 0));
		ShareResponse composer = (ShareResponse) compose.getSerializableExtra("ApiFormShowList");
		assertEquals("Share", composer.title);
		assertEquals("http://apiimg.appvendor.example/img/photo1.png?w=1&h=1", ((MediaItem) composer.mediaItems.get(0)).sourceId);

		// The compose intent opens a BaseActivity directly. Its text input holds the title and the
		// description joined by a space.
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, compose).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ActionModelView model = find(form, ActionModelView.class).get(0);
		assertEquals("A story worth reading", model.textInput.getText().toString());
		int before = TestServer.get().submissions.size();
		model.sendButton.performClick();
		// Sending posts that text as Content and shows the message "Shared.".
		waitFor(() -> TestServer.get().submissions.size() > before && dialogMessage().equals("Shared."));
		assertEquals("A story worth reading", TestServer.get().submissions.get(before).get("Content"));
	}
}
