/*
 * Shows the list of apps for the VPN apps screen. onCreateView binds views, sets up the
 * RecyclerView with an adapter given the app's own package name, and observes the view model's
 * paged list. Each update is fed into the adapter's differ by hand: a first list is inserted
 * whole, a null list removes everything, and later lists are diffed between snapshots on a
 * background executor. The toolbar shows a save action that bindSaveButton arms after each
 * enable-all or disable-all tap; one save then disarms it.
 */
package com.talvaza.ui.applications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.paging.DiffTask;
import data.paging.ListDiffer;
import data.paging.PagedItemList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment;

import app.vpn.apps.manager.AppsAdapter;
import app.vpn.apps.manager.AppsViewModel;
import app.presentation.ui.common.SimpleDividerDecoration;

import support.lifecycle.common.util.ViewModelUtils;


public class ApplicationsFragment extends AppBaseFragment {
	public Context context;

	public Unbinder unbinder;

	public RecyclerView vpnAppsRecyclerView;

	public AppsAdapter adapter;

	public AppsViewModel viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_apps_manager, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Keeps h()'s result as the context used for the divider, the layout manager and the save
		// call.
		context = h();

		AppsAdapter.ClickListener clickListener = new AppsAdapter.ClickListener() {
		};

		adapter = new AppsAdapter(
			h().getApplicationContext().getApplicationInfo().packageName
		);
		adapter.clickListener = clickListener;

		// Row changes never alter the RecyclerView's own size, so layout can skip re-measuring it.
		vpnAppsRecyclerView.setHasFixedSize(true);
		vpnAppsRecyclerView.addItemDecoration(new SimpleDividerDecoration(context, R.drawable.drawable_divider));
		vpnAppsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		vpnAppsRecyclerView.setAdapter(adapter);

		viewModel = ViewModelUtils.of(this).get(AppsViewModel.class);
		// Hands each new list to the adapter's differ: directly when empty, else diffed in the background
		viewModel.getApps().observe(this, pagedList -> {
			ListDiffer differ = adapter.differ;
			if (pagedList != null) {
				// The first list fixes whether the differ is contiguous; any later list of the
				// other kind throws.
				if (differ.currentList == null && differ.snapshotList == null) {
					differ.contiguous = pagedList.isContiguous();
				} else if (pagedList.isContiguous() != differ.contiguous) {
					throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
				}
			}
			// Every update, null included, bumps the generation, and a background diff carries the
			// number it was started with.
			int generation = ++differ.maxScheduledGeneration;
			PagedItemList previousList = differ.currentList;
			// Posting the same list object again does nothing beyond the generation bump.
			if (pagedList != previousList) {
				// A snapshot left by an unfinished diff stands in for the previous list.
				PagedItemList snapshot = differ.snapshotList;
				if (snapshot != null) {
					previousList = snapshot;
				}
				if (pagedList == null) {
					// Read before clearing so the removal covers the old size, for example 20 rows
					// gives onRemoved(0, 20).
					int removedCount = differ.getItemCount();
					PagedItemList current = differ.currentList;
					if (current != null) {
						current.removeWeakCallback(differ.pagedCallback);
						differ.currentList = null;
					} else if (differ.snapshotList != null) {
						differ.snapshotList = null;
					}
					differ.updateCallback.onRemoved(0, removedCount);
					differ.onCurrentListChanged(previousList, null, null);
				} else if (differ.currentList == null && differ.snapshotList == null) {
					differ.currentList = pagedList;
					pagedList.addWeakCallback(null, differ.pagedCallback);
					differ.updateCallback.onInserted(0, pagedList.size());
					differ.onCurrentListChanged(null, pagedList, null);
				} else {
					// Freezes the current list into a snapshot and detaches the paging callback,
					// so loads during the diff cannot change the old side.
					PagedItemList current = differ.currentList;
					if (current != null) {
						current.removeWeakCallback(differ.pagedCallback);
						differ.snapshotList = (PagedItemList) differ.currentList.snapshot();
						differ.currentList = null;
					}
					PagedItemList oldSnapshot = differ.snapshotList;
					if (oldSnapshot == null || differ.currentList != null) {
						throw new IllegalStateException("must be in snapshot state to diff");
					}
					PagedItemList newSnapshot = (PagedItemList) pagedList.snapshot();
					// Both sides are snapshots, so the diff compares fixed contents while paging
					// continues on the live list.
					differ.config.backgroundExecutor.execute(new DiffTask(differ, oldSnapshot, newSnapshot, generation, pagedList, null));
				}
			}
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs after onCreateView; the toolbar views come from the base fragment.
		mToolbar.setNavigationIcon(R.drawable.menu);
		toolbarTittleTextView.setText(R.string.apps_toolbar_title);
		toolbarSaveTextView.setVisibility(View.VISIBLE);
		toolbarSaveTextView.setText(R.string.save);
	}

	public final void bindSaveButton() {
		toolbarSaveTextView.setOnClickListener(v -> {
			viewModel.save(context);
			// Greys the action and removes its listener, so a second save needs another enable-all
			// or disable-all tap.
			toolbarSaveTextView.setTextColor(h().getColor(R.color.main_disabled_text_color));
			toolbarSaveTextView.setOnClickListener(null);
		});
		// Armed state is shown by the normal text color.
		toolbarSaveTextView.setTextColor(h().getColor(R.color.main_text_color));
	}

	@Override
	public void z() {
		F = true;
		// Hides save before unbinding, since the binding's unbind nulls the bound views.
		toolbarSaveTextView.setVisibility(View.GONE);
		unbinder.unbind();
	}

	@Override
	public void B() {
		F = true;
	}
}
