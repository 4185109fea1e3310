package unnamed;

import java.util.Set;

/**
 * The database's migration settings: the migrations to run, and whether a missing migration path
 * is an error or lets the tables be dropped and recreated.
 */
public final class MigrationContainer {
    public final MigrationMap migrationMap;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final Set<Integer> migrationNotRequiredFrom;

    public MigrationContainer(MigrationMap migrationMap, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom) {
        this.migrationMap = migrationMap;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
    }

    /**
     * A downgrade needs no migration when destructive downgrades are allowed; otherwise one is
     * needed when required, unless fromVersion is listed as not requiring one.
     */
    public boolean requiresMigration(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration && (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(fromVersion));
    }
}
