/*
 * Shared toolbar setup for the app's fragments: the matching view binding fills the three toolbar
 * fields, and onViewCreated configures them and hands the toolbar to MainActivity.
 */
package com.talvaza.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvaza.R;
import com.talvaza.ui.main.MainActivity;

public class AppBaseFragment extends Fragment {


    public Toolbar mToolbar;

    public TextView toolbarTittleTextView;

    public TextView toolbarSaveTextView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Subclasses call super first and then overwrite this icon and title.
        mToolbar.setNavigationIcon(R.drawable.back);
        toolbarTittleTextView.setText(R.string.apps_toolbar_title);
        ((MainActivity) h()).setupToolbar(mToolbar);

    }
}
