package app.ext

/**
 * An SDK entry point; its manager is the shared SdkManager.
 */
class SdkEntry
