/*
 * Implements FamilyMsgDao with no query methods, only reporting that it needs no type converters.
 */
package app.conversation;

import dao.FamilyMsgDao;

import java.util.Collections;
import java.util.List;

public final class FamilyMsgDao_Impl implements FamilyMsgDao {
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
