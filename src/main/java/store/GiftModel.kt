package store

/**
 * The gift panel's model handed to GiftShowPresenter; the panel's data is loaded through
 * GiftRepository, so it holds nothing of its own.
 */
class GiftModel
