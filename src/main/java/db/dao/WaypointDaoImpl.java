/*
 * Stores LocationInfo rows in the waypoints table, following the same pattern as the
 * installed-apps DAO. The insert and update adapters bind the id plus five nullable strings in
 * column order, and one statement holder deletes every row. insert, insertAll and update each call
 * database.b(), then run between database.c() and database.e(). upsert adds an outer c()/m()/e()
 * around the inherited insert-then-update, so both inner calls run nested inside it. observeAll
 * returns every row through LiveData, with no filter.
 */
package db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.LocationInfo;

import a.a.a.b.a_2;
import b.a0.a.f_2;
import b.x.b_2;
import b.x.c_2;
import b.x.i_2;
import b.x.k_2;
import b.x.o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WaypointDaoImpl extends WaypointDao {
  /**
   * Passed to both adapters and the clear statement, and used by observeAll.
   */
  public final i_2 database;

  public final c_2<LocationInfo> insertAdapter;

  public final b_2<LocationInfo> updateAdapter;

  /**
   * Used only by clearAll; its SQL has no WHERE clause.
   */
  public final o clearStatement;

  public WaypointDaoImpl(final i_2 database) {
    this.database = database;
    this.insertAdapter = new c_2<LocationInfo>(database) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL. Positions 2 to 6 follow the column
        // list in order.
        return "INSERT OR REPLACE INTO `waypoints` (`id`,`country`,`countryImageSrc`,`city`,`ip_address`,`configFileUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, LocationInfo value) {
        // Field and column names differ: countryImageUrl goes to countryImageSrc, ip to ip_address
        // and configFile to configFileUrl, and the reads use the same pairs.
        stmt.b(1, value.id);
        // A null string takes the one-argument a(index) call; a non-null string is bound as its
        // value.
        if (value.country == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.country);
        }
        if (value.countryImageUrl == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.countryImageUrl);
        }
        if (value.city == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.city);
        }
        if (value.ip == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.ip);
        }
        if (value.configFile == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.configFile);
        }
      }
    };
    // Deletion adapter; created but not kept
    new b_2<LocationInfo>(database) {
      @Override
      public String c() {
        return "DELETE FROM `waypoints` WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, LocationInfo value) {
        stmt.b(1, value.id);
      }
    };
    this.updateAdapter = new b_2<LocationInfo>(database) {
      @Override
      public String c() {
        // Parameter 7 repeats id, so the row is matched and rewritten under the same id.
        return "UPDATE OR REPLACE `waypoints` SET `id` = ?,`country` = ?,`countryImageSrc` = ?,`city` = ?,`ip_address` = ?,`configFileUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, LocationInfo value) {
        // Positions 1 to 6 bind exactly as in the insert adapter, so both must change together.
        stmt.b(1, value.id);
        if (value.country == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.country);
        }
        if (value.countryImageUrl == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.countryImageUrl);
        }
        if (value.city == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.city);
        }
        if (value.ip == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.ip);
        }
        if (value.configFile == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.configFile);
        }
        stmt.b(7, value.id);
      }
    };
    this.clearStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM waypoints";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocationInfo entity) {
    this.database.b();
    this.database.c();
    try {
      // The raw adapter result is returned; UpsertDao.upsert treats -1 as the cue to call update.
      long _result = this.insertAdapter.b(entity);
      this.database.m();
      return _result;
    } finally {
      this.database.e();
    }
  }

  @Override
  public void insertAll(final List<LocationInfo> list) {
    this.database.b();
    this.database.c();
    try {
      // One statement is reused for every entity; an empty list runs no iterations but still
      // reaches m().
      final f_2 stmt = this.insertAdapter.a();
      try {
        for (LocationInfo entity : list) {
          this.insertAdapter.a(stmt, entity);
          ((b.a0.a.g.f_2) stmt).a();
        }
      } finally {
        this.insertAdapter.a(stmt);
      }
      this.database.m();
    } finally {
      this.database.e();
    }
  }

  @Override
  public void update(final LocationInfo entity) {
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
  public void upsert(final LocationInfo entity) {
    // This method does not call database.b() itself, but the insert and update it triggers each
    // do. For example, if insert returns -1, update runs too, and both run between this method's
    // c() and e().
    this.database.c();
    try {
      super.upsert(entity);
      this.database.m();
    } finally {
      this.database.e();
    }
  }

  @Override
  public void clearAll() {
    // The statement is obtained before c(), so if obtaining it throws, no c() has run that would
    // need a matching e().
    this.database.b();
    final f_2 _stmt = this.clearStatement.a();
    this.database.c();
    final b.a0.a.g.f_2 _frameworkStmt = (b.a0.a.g.f_2) _stmt;
    try {
      _frameworkStmt.b();
      this.database.m();
    } catch (Throwable e) {
      this.database.e();
      this.clearStatement.a(_stmt);
      throw e;
    }
    // On success, e() runs once here, outside the try and after m().
    this.database.e();
    // Release the shared statement if it is the cached one
    final o statement = this.clearStatement;
    // This is an identity comparison: only the exact object held in statement.c clears the
    // statement.a flag.
    if (_frameworkStmt == statement.c) {
      statement.a.set(false);
    }
  }

  @Override
  public LiveData<List<LocationInfo>> observeAll() {
    // Selects every waypoint with no filter, unlike the installed-apps observeAll.
    final String _sql = "SELECT * FROM waypoints";
    final k_2 _statement = k_2.a(_sql, 0);
    return this.database.g().a(new String[]{"waypoints"}, false, new Callable<List<LocationInfo>>() {
      @Override
      public List<LocationInfo> call() throws Exception {
        // Column positions are found by name before the loop; each row becomes a new LocationInfo
        // with all six fields copied.
        final Cursor _cursor = b.x.s.b_2.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.b(_cursor, "id");
          final int _cursorIndexOfCountry = a_2.b(_cursor, "country");
          final int _cursorIndexOfCountryImageUrl = a_2.b(_cursor, "countryImageSrc");
          final int _cursorIndexOfCity = a_2.b(_cursor, "city");
          final int _cursorIndexOfIp = a_2.b(_cursor, "ip_address");
          final int _cursorIndexOfConfigFile = a_2.b(_cursor, "configFileUrl");
          final List<LocationInfo> _result = new ArrayList<LocationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationInfo _item;
            _item = new LocationInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.country = _tmpCountry;
            final String _tmpCountryImageUrl;
            _tmpCountryImageUrl = _cursor.getString(_cursorIndexOfCountryImageUrl);
            _item.countryImageUrl = _tmpCountryImageUrl;
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.city = _tmpCity;
            final String _tmpIp;
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
            _item.ip = _tmpIp;
            final String _tmpConfigFile;
            _tmpConfigFile = _cursor.getString(_cursorIndexOfConfigFile);
            _item.configFile = _tmpConfigFile;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally even if a read throws; _statement.b() is left to finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
