/*
 * Binds installed-app rows to RecyclerView holders from a ListDiffer. The differ calls back into
 * onInserted, onRemoved and onChanged, so each diff it computes becomes a RecyclerView
 * notification. Each bound switch reports a flip through clickListener. The default handler writes
 * the value into the AppEntry itself, so the shown entries carry the user's choices.
 */
package app.vpn.apps.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppEntry;
import data.paging.ListDiffer;
import data.paging.UpdateCallback;

import com.talvaza.R;

import java.util.Objects;

/**
 * Rows of installed apps, each with its VPN switch. This app's own switch cannot be changed.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> implements UpdateCallback {

    /**
     * The default method lets a listener override nothing and still have flips stored on the
     * entry.
     */
    public interface ClickListener {
        /** Keeps the flipped switch in the app's entry. */
        default void onUseVpnChanged(AppEntry app, boolean useVpn) {
            app.useVpn = useVpn;
        }
    }

    public final String ownPackage;

    public ClickListener clickListener;

    /**
     * Rows match by id. Contents match when both the switch and the name are equal, so any other
     * field change does not redraw a row.
     */
    public final ListDiffer<AppEntry> differ = new ListDiffer<>(this,
            (a, b) -> a.id == b.id,
            (a, b) -> a.useVpn == b.useVpn && Objects.equals(a.appName, b.appName));

    public AppsAdapter(String ownPackage) {
        this.ownPackage = ownPackage;
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row_view, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppEntry app = differ.getItem(position);
        holder.appName.setText(app.appName);
        // The listener is removed before setChecked. Otherwise a recycled holder's previous
        // listener would fire and write the new state into the entry it was last bound to.
        holder.useVpn.setOnCheckedChangeListener(null);
        holder.useVpn.setChecked(app.useVpn);
        // The entry whose packageName equals ownPackage gets a disabled switch.
        holder.useVpn.setEnabled(!ownPackage.equals(app.packageName));
        // clickListener must be set before the user can flip a switch; a null listener throws here
        // when the switch changes.
        holder.useVpn.setOnCheckedChangeListener((button, checked) -> clickListener.onUseVpnChanged(app, checked));
    }

    @Override
    public void onInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onChanged(int position, int count) {
        notifyItemRangeChanged(position, count);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final TextView appName;

        public final Switch useVpn;

        public AppViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.text_app_name);
            useVpn = itemView.findViewById(R.id.switch_use_vpn);
        }
    }
}
