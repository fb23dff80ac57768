package migration

/** Upgrade of the message database from version 1 to 2. */
class Migration1 : SchemaUpgrade(1, 2)

/** Upgrade of the message database from version 2 to 3. */
class Migration2 : SchemaUpgrade(2, 3)

/** Upgrade of the message database from version 3 to 4. */
class Migration3 : SchemaUpgrade(3, 4)

/** Upgrade of the message database from version 4 to 5. */
class Migration4 : SchemaUpgrade(4, 5)

/** Upgrade of the message database from version 5 to 6. */
class Migration5 : SchemaUpgrade(5, 6)

/** Upgrade of the message database from version 6 to 7. */
class Migration6 : SchemaUpgrade(6, 7)

/** Upgrade of the message database from version 7 to 8, the current one. */
class Migration7 : SchemaUpgrade(7, 8)
