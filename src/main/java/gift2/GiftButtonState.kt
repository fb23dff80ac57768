/*
 * Lists the three gift button states that GiftCountdownHelper.getState chooses between.
 */
package gift2

enum class GiftButtonState { COUNTDOWN, AVAILABLE, LIMIT_REACHED }
