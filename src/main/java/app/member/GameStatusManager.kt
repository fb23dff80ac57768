/*
 * Sends game-action reports to MemberRepository in fire-and-forget coroutines, tagging each with
 * the game id and level last given to setGameInfo; stopReporting ends with a CLOSE report.
 */
package app.member

import app.member2.MemberRepository
import com.core.common.bean.member.request.PlayGameActionRequest
import game.state.GameAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object GameStatusManager {
    // 进程级的协程作用域
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var reportJob: Job? = null

    private var gameId: String? = null
    private var gameLevel: Int? = null

    fun setGameInfo(gameId: String?, gameLevel: Int?) {
        this.gameId = gameId
        this.gameLevel = gameLevel
    }

    /**
     * 上报游戏行为
     */
    fun reportAction(action: GameAction) {
        // Game id and level are read now, so a later setGameInfo does not change reports already
        // launched.
        val params = PlayGameActionRequest(gameId, action.value, gameLevel)
        scope.launch {
            try {
                MemberRepository.playGameAction(params)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 停止后台上报
     */
    fun stopReporting() {
        reportJob?.cancel()
        reportJob = null

        reportAction(GameAction.CLOSE)
    }
}
