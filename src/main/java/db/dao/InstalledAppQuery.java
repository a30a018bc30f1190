/*
 * Paging source over installed_apps that turns a cursor into a list of AppEntry objects. The
 * constructor forwards the database, query, transaction flag and table names to the superclass.
 * Its mapping matches InstalledAppDaoImpl.getAll column by column, so a schema change must update
 * both.
 */
package db.dao;

import android.database.Cursor;

import app.model.AppEntry;

import a.a.a.b.a_2;
import b.x.i_2;
import b.x.k_2;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppQuery extends b.x.r.a_2<AppEntry> {
  // creator: the paging factory that builds this source
  public InstalledAppQuery(b.v.e_2.a_2<Integer, AppEntry> creator, i_2 db,
      k_2 sqLiteQuery, boolean inTransaction, String... tables) {
    super(db, sqLiteQuery, inTransaction, tables);
  }

  /**
   * Reading starts from the cursor's current position: a cursor placed before its first row yields
   * all of its rows. This method does not close the cursor.
   */
  @Override
  public List<AppEntry> a(Cursor cursor) {
    final int _cursorIndexOfId = a_2.b(cursor, "id");
    final int _cursorIndexOfAppName = a_2.b(cursor, "app_name");
    final int _cursorIndexOfPackageName = a_2.b(cursor, "package_name");
    final int _cursorIndexOfPackageIcon = a_2.b(cursor, "icon_res_id");
    final int _cursorIndexOfUseVpn = a_2.b(cursor, "is_use_vpn");
    List<AppEntry> _result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      final AppEntry _item;
      _item = new AppEntry();
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.id = _tmpId;
      final String _tmpAppName;
      _tmpAppName = cursor.getString(_cursorIndexOfAppName);
      _item.appName = _tmpAppName;
      final String _tmpPackageName;
      _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
      _item.packageName = _tmpPackageName;
      final int _tmpPackageIcon;
      _tmpPackageIcon = cursor.getInt(_cursorIndexOfPackageIcon);
      _item.packageIcon = _tmpPackageIcon;
      final boolean _tmpUseVpn;
      // Any non-zero is_use_vpn maps to true, matching the 1 the DAO writes for true.
      _tmpUseVpn = cursor.getInt(_cursorIndexOfUseVpn) != 0;
      _item.useVpn = _tmpUseVpn;
      _result.add(_item);
    }
    return _result;
  }
}
