/*
 * Implements FamilyLastMsgDao with no query methods and reports that it needs no type converters.
 */
package app.conversation;

import dao.FamilyLastMsgDao;

import java.util.Collections;
import java.util.List;

public final class FamilyLastMsgDao_Impl implements FamilyLastMsgDao {
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
