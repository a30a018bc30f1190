/*
 * Shows the survey that follows a declined terms of service and records one reason for the
 * decline. Clicks on the radio buttons set selectedReason, and confirm logs that reason, thanks
 * the user and ends the whole process after two seconds. decline only closes this screen. All of
 * these handlers are attached by PollDeclineActivity_ViewBinding when onCreate calls
 * ButterKnife.bind.
 */
package com.talvaza.ui.polldecline;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talvaza.R;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * Displayed if user decline to agree TOS
 */
public class PollDeclineActivity extends AppCompatActivity {

    /**
     * Stays null until a checked reason button is clicked, then holds the label of the last
     * checked one; confirm refuses to proceed while it is null.
     */
    public String selectedReason;

    List<RadioButton> radioButtons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_poll_decline);

        // This has to follow setContentView, because the binding looks up the radio buttons and
        // the two action buttons in the layout that was just set.
        ButterKnife.bind(this);
    }

    public void confirm() {

        if (selectedReason == null) {
            Toast.makeText(this, getString(R.string.please_select_reason), Toast.LENGTH_SHORT).show();
            return;
        }
        // This is reached only with a non-null reason, so the analytics call always gets one of
        // the five labels set in onRadioButtonClicked.
        AnalyticsTracker.getInstance(this).logTosDeclineFeedback(selectedReason);

        Toast.makeText(this, getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show();

        // The task runs on the Timer's own background thread: finishAffinity closes this task's
        // activities, and then System.exit ends the process.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                finishAffinity();
                System.exit(0);
            }
        };

        Timer timer = new Timer();

        // The delay is 2 × 1000 = 2000 ms, which leaves the thank-you toast on screen before the
        // app closes.
        long delay = 2 * 1000;

        timer.schedule(timerTask, delay);

    }

    /**
     * Closes only this activity, with no logging, and returns to whatever lies under it in the
     * back stack.
     */
    public void decline() {
        finish();
    }

    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();

        // The label is replaced only when the clicked button is checked; an unchecked click or an
        // id that is not listed keeps the previous reason.
        switch(radioButton.getId()) {
            case R.id.cbxPreferToPay:
                if (checked)
                    selectedReason = "want to pay";
                break;

            case R.id.cbxPreferToWatchAds:
                if (checked)
                    selectedReason = "want to watch ads";
                break;

            case R.id.cbxCostlyInternet:
                if (checked)
                    selectedReason = "costly bandwidth";
                break;

            case R.id.cbxNeedMoreInfo:
                if (checked)
                    selectedReason = "want more info";
                break;

            case R.id.cbxNothingAbove:
                if (checked)
                    selectedReason = "other";
                break;
        }
    }
}
