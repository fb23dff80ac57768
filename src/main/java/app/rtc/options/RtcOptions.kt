package app.rtc.options

/**
 * Engine settings handed to each RTC engine when it is created.
 */
class RtcOptions
