/*
 * Runs the terms-of-service screen. onCreate fills three text views from HTML strings and tints a
 * one-character bullet white; the view fields are filled earlier, inside that same onCreate, by
 * the paired binding class. Confirm ignores further taps and turns the button title into a looping
 * bullet animation driven by a shared Handler. It then opens the main screen, records acceptance
 * in shared preferences, logs it, schedules work and finishes. Decline logs the refusal and opens
 * a poll screen on top of this one.
 */
package com.talvaza.ui.agreement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import app.analytics.AnalyticsTracker;

import com.talvaza.GoodVpnApp;
import com.talvaza.R;
import com.talvaza.ui.main.MainActivity;
import com.talvaza.ui.polldecline.PollDeclineActivity;

import support.compat.core.util.CompatUtils;

public class AgreementActivity extends AppCompatActivity {

	public TextView tvTos;

	public TextView tvTosList;

	public TextView tvTosBottom;

	public TextView tvTitleConfirm;

	public ConstraintLayout btnConfirm;

	/**
	 * The one white span, attached to bulletSpannable in onCreate and reused by every bullet the
	 * animator shows.
	 */
	public ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.WHITE);
	/**
	 * Holds a single bullet character, so the span range 0 to 1 set in onCreate covers all of it.
	 */
	public SpannableString bulletSpannable = new SpannableString(Html.fromHtml("&#8226"));
	/**
	 * The no-argument Handler uses the looper of the thread that builds the activity, so the
	 * animator runs where it may touch views.
	 */
	public final Handler handler = new Handler();

	// Shows one, two, three bullets and then clears the title, over and over
	public Runnable bulletAnimator =
	new Runnable() {
		// Counts 1 to 4 within one cycle and is reset to 0 after the clearing step.
		public int dotCount = 0;

		@Override
		public void run() {
			dotCount++;
			if (dotCount == 1) {
				tvTitleConfirm.setText(bulletSpannable);
			} else if (dotCount == 2) {
				tvTitleConfirm.setText(TextUtils.concat(bulletSpannable, bulletSpannable));
			} else if (dotCount == 3) {
				tvTitleConfirm.setText(TextUtils.concat(bulletSpannable, bulletSpannable, bulletSpannable));
			} else if (dotCount == 4) {
				tvTitleConfirm.setText("");
			}

			// Trace from the first post at time 0: one bullet, then two at 250 ms, three at 500
			// ms, cleared at 750 ms, one again at 800 ms, so a cycle lasts 800 ms.
			long delayMs = 250;
			if (dotCount == 4) {
				dotCount = 0;
				delayMs = 50;
			}
			handler.postDelayed(this, delayMs);
		}
	};

	public String tosHtml = "<p>In exchange for free premium VPN service <b>we use your device as a proxy server</b> to access websites from your device’s IP address for the following purposes:</p>\n";

	public String tosListHtml = "<p>&#8226&nbsp;Ad verification to prevent fraud, malware distribution and incorrect placement of ads;</p>\n" +
		"<p>&#8226&nbsp;Websites testing to ensure it looks and works accordingly to visitor’s location;</p>\n" +
		"<p>&#8226&nbsp;Copyright infringement detection to protect intellectual property;</p>\n" +
		"<p>&#8226&nbsp;Public data extraction (e.g. e-commerce data, news, social media content, stock market data);</p>\n" +
		"<p>&#8226&nbsp;Market research and other business needs.</p>\n";

	public String tosBottomHtml = "<p>We do not use your browser, messengers, contacts and other private or personal data to access websites. We only use IP address assigned by ISP to your device.</p>\n" +
		"<br /><p>We consume your internet bandwidth <b>only whilst your device is on charging</b> and your device’s IP address, assigned by your ISP, is geographically located in places we need to access Internet from.</p>\n" +
		"<br /><p>According to our measures, a typical user of Acme Tunnel consumes 43 times more VPN bandwidth than shares the internet bandwidth with us. So we believe it’s a good deal for you.</p>\n" +
		"<br /><p>By clicking “Confirm” button below you confirm that you have read, have understood and accept the terms above.</p>";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// Must follow setContentView so the views exist, and must come before the setText calls
		// below, since the fields stay null until bound.
		ButterKnife.bind(this);

		Spanned spanned = CompatUtils.fromHtml(tosHtml, Html.FROM_HTML_MODE_COMPACT);
		tvTos.setText(spanned);

		Spanned spannedTosList = CompatUtils.fromHtml(tosListHtml, Html.FROM_HTML_MODE_COMPACT);
		tvTosList.setText(spannedTosList);

		Spanned spannedTosBottom = CompatUtils.fromHtml(tosBottomHtml, Html.FROM_HTML_MODE_COMPACT);
		tvTosBottom.setText(spannedTosBottom);

			// TextUtils.concat copies spans, so each joined bullet in the animator keeps this
			// white color.
			bulletSpannable.setSpan(foregroundSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	@Override
	public void onDestroy() {
		// The animator reposts itself, so it ends with this screen.
		handler.removeCallbacks(bulletAnimator);
		super.onDestroy();
	}

	public void confirm() {
		// Removing the listener stops a second tap from opening another main screen and posting
		// the animator twice.
		btnConfirm.setOnClickListener(null);
		tvTitleConfirm.setText("");
		tvTitleConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// Points the title's constraint at the vAncor view; setLayoutParams is what makes the
		// edited params take effect.
		ConstraintLayout.LayoutParams confirmParams = (ConstraintLayout.LayoutParams) tvTitleConfirm.getLayoutParams();
		confirmParams.q = R.id.vAncor;
		confirmParams.s = -1;
		tvTitleConfirm.setLayoutParams(confirmParams);

		// Runs at once and keeps reposting until onDestroy removes it after finish().
		handler.postDelayed(bulletAnimator, 0);
		startActivity(new Intent(getApplicationContext(), MainActivity.class));

		// Invoked directly with run(), not posted, so the flag write, logging and scheduling all
		// finish before finish() below; apply() updates the in-memory preferences at once.
		new Runnable() {
			@Override
			public void run() {
				GoodVpnApp.preferences
					.sharedPreferences
					.edit()
					.putBoolean("AGREEMENT_ACCEPTED", true)
					.apply();

				AnalyticsTracker.getInstance(getApplicationContext()).logTosConfirm();
				((GoodVpnApp) getApplication()).scheduleStartListenerWork();
			}
		}.run();

		finish();
	}

	/**
	 * This screen is not finished, so it stays beneath the poll screen.
	 */
	public void decline() {
		AnalyticsTracker.getInstance(this).logTosDecline();
		startActivity(new Intent(this, PollDeclineActivity.class));
	}
}
