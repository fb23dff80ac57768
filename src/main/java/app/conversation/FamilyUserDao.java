/*
 * Fills a caller's map of family users, keyed by user id, from the family_user table. The keys of
 * the ArrayMap name the users wanted. fetchFamilyUsers looks them up with one IN query and
 * replaces the value of each matching key with a FamilyUserBean built from that row, leaving keys
 * without a row unchanged. Maps with more than 999 keys are split by RelationUtil into smaller
 * maps, and each is handled by a recursive call on this same path. The query runs against the
 * database field, so it must be set before the call.
 */
package app.conversation;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;

import com.garsavo.database.bean.FamilyUserBean;

import dao.FamilyUserDaoContract;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class FamilyUserDao implements FamilyUserDaoContract {
    /**
     * This is the database that fetchFamilyUsers queries. Nothing in this class assigns it, so it
     * is set from outside before use.
     */
    public RoomDatabase database;

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    public final void fetchFamilyUsers(ArrayMap<String, FamilyUserBean> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map needs no query and is returned unchanged.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in smaller batches.
        if (_map.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters in one statement.
            // Larger maps are cut into smaller maps that each go back through this method.
            RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
                fetchFamilyUsers(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `user_id`,`nickname`,`avatar`,`age`,`sex`,`member_id`,`member_role`,`consume_level_icon`,`vip_level_icon`,`avatar_dynamic_url`,`avatar_static_url` FROM `family_user` WHERE `user_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one placeholder per key, so three keys give IN (?,?,?), and the statement is
        // acquired with that many arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key is bound as SQL NULL, which never matches in an IN test, so that entry
            // gets no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing, which allows the quiet early return
            // below.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
            // The key column is missing from the result.
            if (_cursorIndexOfUserId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                }
                // Rows whose id is null or not among the keys are skipped. A matching row
                // overwrites its key's value, so if two rows share an id, the last one read wins.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    final FamilyUserBean _item_1;
                    _item_1 = new FamilyUserBean();
                    // Columns are read by position, 0 to 10, in the order of the SELECT list, so
                    // that list and these indexes must change together.
                    if (_cursor.isNull(0)) {
                        _item_1.setUser_id(null);
                    } else {
                        _item_1.setUser_id(_cursor.getString(0));
                    }
                    if (_cursor.isNull(1)) {
                        _item_1.setNickname(null);
                    } else {
                        _item_1.setNickname(_cursor.getString(1));
                    }
                    if (_cursor.isNull(2)) {
                        _item_1.setAvatar(null);
                    } else {
                        _item_1.setAvatar(_cursor.getString(2));
                    }
                    final int _tmpAge;
                    // age and sex are read as plain ints, so a NULL in either column comes back as
                    // 0.
                    _tmpAge = _cursor.getInt(3);
                    _item_1.setAge(_tmpAge);
                    final int _tmpSex;
                    _tmpSex = _cursor.getInt(4);
                    _item_1.setSex(_tmpSex);
                    if (_cursor.isNull(5)) {
                        _item_1.setMember_id(null);
                    } else {
                        _item_1.setMember_id(_cursor.getString(5));
                    }
                    final Integer _tmpMember_role;
                    // member_role is held as a nullable Integer, so a NULL stays null instead of
                    // becoming 0.
                    if (_cursor.isNull(6)) {
                        _tmpMember_role = null;
                    } else {
                        _tmpMember_role = _cursor.getInt(6);
                    }
                    _item_1.setMember_role(_tmpMember_role);
                    if (_cursor.isNull(7)) {
                        _item_1.setConsume_level_icon(null);
                    } else {
                        _item_1.setConsume_level_icon(_cursor.getString(7));
                    }
                    if (_cursor.isNull(8)) {
                        _item_1.setVip_level_icon(null);
                    } else {
                        _item_1.setVip_level_icon(_cursor.getString(8));
                    }
                    if (_cursor.isNull(9)) {
                        _item_1.setAvatar_dynamic_url(null);
                    } else {
                        _item_1.setAvatar_dynamic_url(_cursor.getString(9));
                    }
                    if (_cursor.isNull(10)) {
                        _item_1.setAvatar_static_url(null);
                    } else {
                        _item_1.setAvatar_static_url(_cursor.getString(10));
                    }
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when user_id is
            // missing.
            _cursor.close();
        }
    }
}
