/*
 * Drives PaylistActivity through its payment rows against the shared TestServer, with
 * UnionPayHelper and SignatureVerifier returning the payer answers each test sets. open() builds
 * the activity from an ActionItem whose sourceId names the product, and pay() clicks a row and
 * keeps idling the main looper until a condition holds, because the order request runs off it.
 * answer() reads the last dialog that is not a progress dialog. After each test both answers are
 * reset, so a paid result cannot carry into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment (action type 15): the order comes from the stand-in server, the payer stand-ins answer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@After
	public void unpaidAgain() {
		// Restores the unpaid defaults: a cancelling answer from one helper and none from the
		// verifier.
		UnionPayHelper.setAnswer("cancel");
		SignatureVerifier.setAnswer(null);
	}

	private static PaylistActivity open() {
		// Ensures the server and proxy are up before the activity's first request.
		TestServer.get();
		ActionItem item = new ActionItem();
		item.sourceId = "p1";
		item.uiControl = 3;
		return Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/** Clicks a payment row, then runs the main looper until done (the order is fetched off it). */
	private static void pay(PaylistActivity activity, int row, BooleanSupplier done) throws InterruptedException {
		ListView list = activity.findViewById(R.id.paylist);
		// Lays out the list's rows; without it getChildAt would return null.
		shadowOf(list).populateItems();
		list.getChildAt(row).performClick();
		// At most 250 × 20 ms = 5 s, idling the looper each round so replies posted back get
		// handled.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The message of the last dialog shown that is not a progress dialog, or null. */
	private static String answer() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so the spinner would otherwise count as the answer.
		return dialog == null || dialog instanceof ProgressDialog ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void unionPayOrderFromTheServerComesBackUnpaid() throws Exception {
		List<Map<String, Object>> orders = TestServer.get().orders;
		// Counted before, since other tests may already have added orders.
		int before = orders.size();
		PaylistActivity activity = open();
		pay(activity, 1, () -> answer() != null);

		assertEquals(before + 1, orders.size());
		// The order from row 1 reaches the server with PayType 2.
		assertEquals(2, orders.get(before).get("PayType"));
		assertEquals(activity.getString(R.string.paycancel), answer());
		// A cancelled payment keeps the list open for another try.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aRefusedOrderClosesTheSpinnerAndSaysWhy() throws Exception {
		PaylistActivity activity = open();
		// Changed after open but before the click, so the order request asks for a product the
		// server refuses.
		activity.actionItem.sourceId = "none";
		pay(activity, 1, () -> ShadowToast.getLatestToast() != null);

		assertEquals("No such product", ShadowToast.getTextOfLatestToast());
		// The refusal also dismisses the progress spinner.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void alipayAnswerCountsOnlyWithTheServersSign() throws Exception {
		// A fresh key pair; the server gets the public half, so only content signed with this
		// private key verifies.
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		TestServer.get().signKey = Base64.encode(keys.getPublic().getEncoded());
		String content = "out_trade_no=\"1\"&total_fee=\"9.90\"&success=\"true\"";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(content.getBytes("UTF-8"));
		// The signature covers exactly the content bytes, not the sign_type and sign fields
		// appended after them.
		String paid = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\""
				+ Base64.encode(signer.sign()) + "\"}";
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		PaylistActivity activity = open();
		// Puts a package with this name on the shadow package manager, so the activity sees it
		// installed.
		shadowOf(activity.getPackageManager()).installPackage(alipay);

		// Altering the fee after signing breaks the signature, so the sign check fails and the
		// activity stays open.
		SignatureVerifier.setAnswer(paid.replace("9.90", "0.01"));
		pay(activity, 0, () -> answer() != null);
		assertEquals(activity.getString(R.string.check_sign_failed), answer());
		assertFalse(activity.isFinishing());

		SignatureVerifier.setAnswer(paid);
		// With the intact reply the activity finishes, so isFinishing is the stop condition.
		pay(activity, 0, activity::isFinishing);
		assertTrue(activity.isFinishing());
		assertEquals(3, shadowOf(activity).getResultCode());
	}
}
