/*
 * Shows the about-us text with web, email and phone links made clickable, under the shared toolbar
 * with a menu icon. It implements BackPressHandler so that on back MainActivity returns to the
 * last main drawer screen.
 */
package com.talvaza.ui.infofragments;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vpn.ui.main.BackPressHandler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment;

public class AboutUsFragment extends AppBaseFragment implements BackPressHandler {

    public Unbinder unbinder;

    public TextView textViewAboutUs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding must come first because it fills textViewAboutUs and the toolbar fields used
        // here and in onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        Linkify.addLinks(textViewAboutUs, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return view;
    }

    @Override
    public void z() {
        F = true;
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar.setNavigationIcon(R.drawable.menu);
        toolbarTittleTextView.setText(R.string.about_us_label);
    }

    @Override
    public boolean handleBackPress() {
        // MainActivity navigates before calling this, so returning true does not change where back
        // leads.
        return true;
    }
}
