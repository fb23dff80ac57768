/*
 * Implements MessageDao with no query methods and reports that it needs no type converters.
 */
package app.conversation;

import dao.MessageDao;

import java.util.Collections;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
