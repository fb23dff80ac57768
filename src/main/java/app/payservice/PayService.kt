package app.payservice

/**
 * A pay channel's service, as a PayProvider creates it for an activity.
 */
interface PayService
