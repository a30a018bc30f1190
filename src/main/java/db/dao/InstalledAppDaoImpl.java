/*
 * Stores AppEntry rows in the installed_apps table. The constructor builds statement holders
 * around fixed SQL: an insert adapter binding five parameters, an update adapter binding six, and
 * holders for setting the VPN flag and for wiping the table. insert, update and insertAll call
 * database.b(), then run their adapter between database.c() and a finally-guarded database.e(),
 * reaching database.m() only when the adapter returns normally. observeAll, getAll and
 * InstalledAppQuery map cursor rows to AppEntry column by column, so the column names there must
 * stay in step with the SQL.
 */
package db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.AppEntry;

import a.a.a.b.a_2;
import b.a0.a.f_2;
import b.x.b_2;
import b.x.c_2;
import b.x.i_2;
import b.x.k_2;
import b.x.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InstalledAppDaoImpl extends InstalledAppDao {
  /**
   * Passed to every adapter and statement holder built in the constructor, and used by every read
   * below.
   */
  public final i_2 database;

  /**
   * Used by both insert and insertAll; both bind values through its a(stmt, value) below.
   */
  public final c_2<AppEntry> insertAdapter;

  /**
   * Used only by update; it binds one parameter more than the insert adapter.
   */
  public final b_2<AppEntry> updateAdapter;

  /**
   * The first ? is the new is_use_vpn value and the second is the row id.
   */
  public final o updateVpnStatement;

  /**
   * The SQL has no WHERE clause, so executing it removes every installed_apps row.
   */
  public final o deleteAllStatement;

  public InstalledAppDaoImpl(final i_2 database) {
    this.database = database;
    this.insertAdapter = new c_2<AppEntry>(database) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL. OR REPLACE overwrites a row whose
        // key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `installed_apps` (`id`,`app_name`,`package_name`,`icon_res_id`,`is_use_vpn`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, AppEntry value) {
        stmt.b(1, value.id);
        // A null string takes the one-argument a(index) call instead of being passed as a value.
        if (value.appName == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.packageName);
        }
        // The icon column is written from getPackageIcon(), while the reads below fill the
        // packageIcon field directly.
        stmt.b(4, value.getPackageIcon());
        final int _tmp;
        // Stored as an integer, with true as 1 and false as 0; the reads treat any non-zero value
        // as true.
        _tmp = value.useVpn ? 1 : 0;
        stmt.b(5, _tmp);
      }
    };
    // Deletion adapter; created but not kept
    new b_2<AppEntry>(database) {
      @Override
      public String c() {
        return "DELETE FROM `installed_apps` WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, AppEntry value) {
        stmt.b(1, value.id);
      }
    };
    this.updateAdapter = new b_2<AppEntry>(database) {
      @Override
      public String c() {
        // id is set to the same value it is matched on, so the row keeps its id. Parameter 6
        // repeats id for the WHERE clause.
        return "UPDATE OR REPLACE `installed_apps` SET `id` = ?,`app_name` = ?,`package_name` = ?,`icon_res_id` = ?,`is_use_vpn` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, AppEntry value) {
        // Positions 1 to 5 bind exactly as in the insert adapter, so a change to the column order
        // must be made in both.
        stmt.b(1, value.id);
        if (value.appName == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.packageName);
        }
        stmt.b(4, value.getPackageIcon());
        final int _tmp;
        _tmp = value.useVpn ? 1 : 0;
        stmt.b(5, _tmp);
        // If no row has this id, the WHERE clause matches nothing and the table is left unchanged.
        stmt.b(6, value.id);
      }
    };
    this.updateVpnStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "UPDATE installed_apps SET is_use_vpn= ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM installed_apps";
        return _query;
      }
    };
  }

  /**
   * The adapter's result is returned unchanged; UpsertDao.upsert compares it with -1 to decide
   * whether to call update.
   */
  @Override
  public long insert(final AppEntry entity) {
    this.database.b();
    this.database.c();
    try {
      long _result = this.insertAdapter.b(entity);
      this.database.m();
      return _result;
    } finally {
      this.database.e();
    }
  }

  /**
   * Same wrapping as insert; e() in the finally runs whether the adapter returns or throws.
   */
  @Override
  public void update(final AppEntry entity) {
    this.database.b();
    this.database.c();
    try {
      this.updateAdapter.a(entity);
      this.database.m();
    } finally {
      this.database.e();
    }
  }

  @Override
  public LiveData<List<AppEntry>> observeAll() {
    // Only rows with is_use_vpn = 0 are selected, so apps whose useVpn is true never appear here;
    // getAll returns every row.
    final String _sql = "SELECT * FROM installed_apps WHERE is_use_vpn = 0";
    final k_2 _statement = k_2.a(_sql, 0);
    // installed_apps is the only table name passed along with the callable, and each call of the
    // callable builds a new list.
    return this.database.g().a(new String[]{"installed_apps"}, false, new Callable<List<AppEntry>>() {
      @Override
      public List<AppEntry> call() throws Exception {
        final Cursor _cursor = b.x.s.b_2.a(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the loop
          // reads each row by index.
          final int _cursorIndexOfId = a_2.b(_cursor, "id");
          final int _cursorIndexOfAppName = a_2.b(_cursor, "app_name");
          final int _cursorIndexOfPackageName = a_2.b(_cursor, "package_name");
          final int _cursorIndexOfPackageIcon = a_2.b(_cursor, "icon_res_id");
          final int _cursorIndexOfUseVpn = a_2.b(_cursor, "is_use_vpn");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<AppEntry> _result = new ArrayList<AppEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppEntry _item;
            _item = new AppEntry();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            _item.appName = _tmpAppName;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.packageName = _tmpPackageName;
            final int _tmpPackageIcon;
            _tmpPackageIcon = _cursor.getInt(_cursorIndexOfPackageIcon);
            _item.packageIcon = _tmpPackageIcon;
            final boolean _tmpUseVpn;
            _tmpUseVpn = _cursor.getInt(_cursorIndexOfUseVpn) != 0;
            _item.useVpn = _tmpUseVpn;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a read throws.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims the callable, so _statement.b() is not
      // tied to any one query run.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public b.v.e_2.a_2<Integer, AppEntry> createPagingFactory() {
    // One query object is built per createPagingFactory call, with no filter, and every source the
    // factory creates shares it.
    final String _sql = "SELECT * FROM installed_apps";
    final k_2 _statement = k_2.a(_sql, 0);
    return new b.v.e_2.a_2<Integer, AppEntry>() {
      @Override
      public b.x.r.a_2<AppEntry> create() {
        // Each create() returns a new InstalledAppQuery, passing the factory itself as creator and
        // installed_apps as the only table.
        return new InstalledAppQuery(this, database, _statement, false, "installed_apps");
      }
    };
  }

  @Override
  public void insertAll(final List<AppEntry> list) {
    this.database.b();
    this.database.c();
    try {
      final c_2<AppEntry> adapter = this.insertAdapter;
      // All entries share one statement and one c()/e() pair; if any entry throws, m() is never
      // reached, and an empty list skips the loop but still reaches m().
      final f_2 stmt = adapter.a();
      // Insert every entity through one acquired statement, then release it
      try {
        final Iterator<AppEntry> iterator = list.iterator();
        while (iterator.hasNext()) {
          adapter.a(stmt, iterator.next());
          ((b.a0.a.g.f_2) stmt).a();
        }
      } finally {
        adapter.a(stmt);
      }
      this.database.m();
    } finally {
      this.database.e();
    }
  }

  @Override
  public List<AppEntry> getAll() {
    final String _sql = "SELECT * FROM installed_apps";
    final k_2 _statement = k_2.a(_sql, 0);
    // Runs synchronously on the calling thread, unlike observeAll, and includes rows whose useVpn
    // is true.
    this.database.b();
    final Cursor _cursor = b.x.s.b_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.b(_cursor, "id");
      final int _cursorIndexOfAppName = a_2.b(_cursor, "app_name");
      final int _cursorIndexOfPackageName = a_2.b(_cursor, "package_name");
      final int _cursorIndexOfPackageIcon = a_2.b(_cursor, "icon_res_id");
      final int _cursorIndexOfUseVpn = a_2.b(_cursor, "is_use_vpn");
      final List<AppEntry> _result = new ArrayList<AppEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppEntry _item;
        _item = new AppEntry();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.appName = _tmpAppName;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.packageName = _tmpPackageName;
        final int _tmpPackageIcon;
        _tmpPackageIcon = _cursor.getInt(_cursorIndexOfPackageIcon);
        _item.packageIcon = _tmpPackageIcon;
        final boolean _tmpUseVpn;
        _tmpUseVpn = _cursor.getInt(_cursorIndexOfUseVpn) != 0;
        _item.useVpn = _tmpUseVpn;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // _statement.b() is called here right after the cursor closes, whereas observeAll leaves it
      // to finalize.
      _statement.b();
    }
  }
}
