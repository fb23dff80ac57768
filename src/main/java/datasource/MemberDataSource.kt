package datasource

import api.MemberRepository
import app.member2.MemberFetcherImpl
import com.core.common.bean.member.Member

/**
 * Where the member detail page gets its data: the member's profile (members/v1/info) and the
 * language names (the configured map, else the app's language arrays).
 */
object MemberDataSource {

    /** Calls back with the member, or null when the request fails; an empty id never calls back. */
    fun fetchMember(memberId: String?, callback: (Member?) -> Unit) {
        MemberFetcherImpl().getMember(memberId, null, callback)
    }

    fun fetchLanguages(callback: (Boolean, Map<String, String>?) -> Unit) {
        MemberRepository.getInternationalization(callback)
    }
}
