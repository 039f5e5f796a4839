package com.alrarel.jniComApi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.hwft.bydhqpb.game2us.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The start, standing in for the game's native side: builds AppActivity on a phone with Google Play
 * services and makes each call of the "calls" property, "Class.method arg1|arg2|…" split on ";".
 */
@RunWith(RobolectricTestRunner.class)
public class NativeGame {
	public static AppActivity start() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		ShadowOwlAndSdk.calls.clear();
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Runs what the call posted, waiting briefly for posts from background threads. */
	public static void settle() throws InterruptedException {
		// Twelve rounds of idling and sleeping give background posts about 600 ms.
		for (int i = 0; i < 12; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void run() throws Exception {
		AppActivity activity = start();
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isBlank()) {
				continue;
			}
			String[] parts = call.trim().split(" ", 2);
			// The -1 limit keeps trailing empties, so "a|" yields two arguments.
			String[] args = parts.length > 1 ? parts[1].split("\\|", -1) : new String[0];
			String[] names = parts[0].split("\\.");
			String pkg = names[0].equals("AndroidShare") ? "com.valrofen.common." : "com.alrarel.jniComApi.";
			Dialog before = ShadowDialog.getLatestDialog();
			// Invokes each public method with that name and argument count, passing the strings
			// with a null receiver; a call matching none prints no result line.
			for (Method method : Class.forName(pkg + names[0]).getMethods()) {
				if (method.getName().equals(names[1]) && method.getParameterCount() == args.length) {
					String shown = parts[0] + "(" + String.join(", ", args) + ")";
					try {
						System.out.println(shown + " = " + method.invoke(null, (Object[]) args));
					} catch (InvocationTargetException e) {
						System.out.println(shown + " threw " + e.getCause());
					}
				}
			}
			settle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != before && dialog.isShowing()) {
				System.out.println("dialog: " + shadowOf(dialog).getTitle()
						+ (dialog instanceof AlertDialog ? ": " + shadowOf((AlertDialog) dialog).getMessage() : ""));
			}
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				System.out.println("started " + intent.getAction() + ": " + intent.getStringExtra(Intent.EXTRA_TEXT));
			}
		}
	}
}
