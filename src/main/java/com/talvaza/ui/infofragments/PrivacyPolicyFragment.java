/*
 * Loads the privacy policy page, whose address comes from a string resource, into a WebView under
 * the shared toolbar. It implements BackPressHandler so that on back MainActivity returns to the
 * last main drawer screen.
 */
package com.talvaza.ui.infofragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vpn.ui.main.BackPressHandler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment;

public class PrivacyPolicyFragment extends AppBaseFragment implements BackPressHandler {

    public Unbinder unbinder;

    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // webView is non-null only after the bind above, so the load must follow it.
        webView.loadUrl(s().getString(R.string.privacy_policy_url));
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

        // Runs after the superclass set the back icon and the apps title, and replaces both.
        mToolbar.setNavigationIcon(R.drawable.menu);
        toolbarTittleTextView.setText(R.string.privacy_policy_label);
    }

    @Override
    public boolean handleBackPress() {
        return true;
    }
}
