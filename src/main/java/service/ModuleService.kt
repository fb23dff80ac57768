package service

/**
 * A module's service registered with a5.ServiceLocator; the trackers look theirs up by this type.
 */
interface ModuleService
