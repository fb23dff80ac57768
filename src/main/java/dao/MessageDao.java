package dao;

/**
 * A DAO of this database with no queries of its own; listed only for its type converters.
 */
public interface MessageDao {
}
