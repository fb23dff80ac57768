/*
 * Holds per-country phone-number regexes, builds a sorted country list on first demand and caches
 * it, and reads the SIM country code. Every display name comes from getString, which resolves
 * string resources through CommonUtils.getContext(). phonePatterns is filled during object
 * initialization, so that context must be available before the object is first touched.
 * phonePatterns is keyed by the same localized names that buildCountryList puts into each
 * CountryBean, so a lookup by a bean's name finds a pattern only for countries present in both.
 * The countries getter builds the list once through buildCountryList, which sorts it with
 * SortKeyComparator, and keeps it in cachedCountries for later calls.
 */
package app.country

import android.content.Context
import android.telephony.TelephonyManager
import com.core.common.bean.login.CountryBean
import com.core.common.utils.CommonUtils
import logging.LoggerFactory
import res.StringRes

/**
 * 国家列表工具
 * 功能：
 * 1) 提供各国家名称对应的手机号正则
 * 2) 构建可用国家列表（旗帜、名称、区号、排序键、国家码），按排序键排序并缓存
 * 3) 读取 SIM 国家码
 */
object CountryHelper {
    /**
     * Resolves to the object's simple class name and is used here as the log tag in
     * getSimCountryIso.
     */
    @JvmField
    val TAG = this.javaClass.simpleName
    /**
     * Shared cache read by the countries getter; it starts empty and is replaced on the first
     * read. Because the field is public and mutable, assigning an empty list makes the next read
     * rebuild, which also re-resolves every display name, since names are fixed only at build
     * time.
     */
    @JvmField
    var cachedCountries: ArrayList<CountryBean> = ArrayList()

    /** 手机号校验正则：键为国家名称 */
    @JvmField
    val phonePatterns: HashMap<String, String> = hashMapOf(
            getString(StringRes.CHN) to "^(\\+?0?86\\-?)?1[345789]\\d{9}$",   // 中国
            getString(StringRes.China) to "^(\\+?886\\-?|0)?9\\d{8}$",
            getString(StringRes.HongKang) to "^(\\+?852\\-?)?[569]\\d{3}\\-?\\d{4}$",
            getString(StringRes.Turkey) to "^(\\+?90|0)?5\\d{9}$",
            getString(StringRes.Malaysia) to "^(\\+?6?01){1}(([145]{1}(\\-|\\s)?\\d{7,8})|([236789]{1}(\\s|\\-)?\\d{7}))$",
            getString(StringRes.Philippines) to "^(\\+?0?63\\-?)?\\d{10}$",
            getString(StringRes.Thailand) to "^(\\+?0?66\\-?)?\\d{10}$",
            getString(StringRes.Singapore) to "^(\\+?0?65\\-?)?\\d{10}$",
            getString(StringRes.SaudiArabia) to "^(!?(\\+?966)|0)?5\\d{8}$",
            getString(StringRes.US) to "^(\\+?1)?[2-9]\\d{2}[2-9](?!11)\\d{6}$",
            getString(StringRes.Germany) to "^(\\+?49[ \\.\\-])?([\\(]{1}[0-9]{1,6}[\\)])?([0-9 \\.\\-\\/]{3,20})((x|ext|extension)[ ]?[0-9]{1,4})?$",
            getString(StringRes.Denmark) to "^(\\+?45)?(\\d{8})$",
            getString(StringRes.Greece) to "^(\\+?30)?(69\\d{8})$",
            getString(StringRes.Australia) to "^(\\+?61|0)4\\d{8}$",
            getString(StringRes.GreatBritain) to "^(\\+?44|0)7\\d{9}$",
            getString(StringRes.Canada) to "^(\\+?1)?[2-9]\\d{2}[2-9](?!11)\\d{6}$",
            getString(StringRes.India) to "^(\\+?91|0)?[789]\\d{9}$",
            getString(StringRes.NewZealand) to "^(\\+?64|0)2\\d{7,9}$",
            getString(StringRes.South_Africa) to "^(\\+?27|0)\\d{9}$",
            getString(StringRes.Spain) to "^(\\+?34)?(6\\d{1}|7[1234])\\d{7}$",
            getString(StringRes.Finland) to "^(\\+?358|0)\\s?(4(0|1|2|4|5)?|50)\\s?(\\d\\s?){4,8}\\d$",
            getString(StringRes.France) to "^(\\+?33|0)[67]\\d{8}$",
            getString(StringRes.Israel) to "^(\\+972|0)([23489]|5[0248]|77)[1-9]\\d{6}",
            getString(StringRes.Hungary) to "^(\\+?36)(20|30|70)\\d{7}$",
            getString(StringRes.Italy) to "^(\\+?39)?\\s?3\\d{2} ?\\d{6,7}$",
            getString(StringRes.Japan) to "^(\\+?81|0)\\d{1,4}[ \\-]?\\d{1,4}[ \\-]?\\d{4}$",
            getString(StringRes.Norway) to "^(\\+?47)?[49]\\d{7}$",
            getString(StringRes.Belgium) to "^(\\+?32|0)4?\\d{8}$",
            getString(StringRes.Poland) to "^(\\+?48)? ?[5-8]\\d ?\\d{3} ?\\d{2} ?\\d{2}$",
            getString(StringRes.Brazil) to "^(\\+?55|0)\\-?[1-9]{2}\\-?[2-9]{1}\\d{3,4}\\-?\\d{4}$",
            getString(StringRes.Portugal) to "^(\\+?351)?9[1236]\\d{7}$",
            getString(StringRes.Russia) to "^(\\+?7|8)?9\\d{9}$",
            getString(StringRes.Serbia) to "^(\\+3816|06)[- \\d]{5,9}$",
            getString(StringRes.Vietnam) to "^(\\+?84|0)?((1(2([0-9])|6([2-9])|88|99))|(9((?!5)[0-9])))([0-9]{7})$",
    )

    /**
     * Lazy accessor that returns the cached list and builds it on the first call. The same
     * ArrayList instance is handed out every time, so a caller that adds, removes or reorders
     * entries changes what every later caller sees.
     */
    val countries: ArrayList<CountryBean>
        @JvmStatic get() {
            // Emptiness, not null, marks the cache as unbuilt; a built list has 69 entries, so
            // after the first call this check is false unless cachedCountries is reset to an empty
            // list.
            if (cachedCountries.isEmpty()) cachedCountries = buildCountryList()
            return cachedCountries
        }

    /**
     * Creates a fresh list on every call and resolves each display name through getString at that
     * moment, then sorts it by sort key. It does not touch cachedCountries, so calling it directly
     * bypasses the cache and returns a separate instance.
     */
    fun buildCountryList(): ArrayList<CountryBean> {
        val countryList = ArrayList<CountryBean>()
        // Each CountryBean takes, in order, a flag string, the localized display name, the dialing
        // prefix with a leading plus, a sort key and a country code. Insertion order matters only
        // among entries with equal sort keys, because the stable sort at the end keeps their
        // relative order.
        countryList.add(CountryBean("\ud83c\udde6\ud83c\uddea", getString(StringRes.UAE), "+971", "U", "UAE"))
        countryList.add(CountryBean("\ud83c\udde6\ud83c\uddf7", getString(StringRes.Argentina), "+54", "A", "AR"))
        countryList.add(CountryBean("\ud83c\udde6\ud83c\uddf9", getString(StringRes.Austria), "+43", "A", "AT"))
        countryList.add(CountryBean("\ud83c\udde8\ud83c\uddf3", getString(StringRes.CHN), "+86", "C", "CN"))
        countryList.add(CountryBean("\ud83c\udde6\ud83c\uddfa", getString(StringRes.Australia), "+61", "A", "AU"))
        countryList.add(CountryBean("\ud83c\uddea\ud83c\uddea", getString(StringRes.Estonia), "+372", "E", "EE"))
        countryList.add(CountryBean("\ud83c\uddea\ud83c\uddec", getString(StringRes.Egypt), "+20", "E", "EG"))
        countryList.add(CountryBean("\ud83c\uddee\ud83c\uddea", getString(StringRes.Ireland), "+353", "I", "IE"))
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddea", getString(StringRes.Belgium), "+32", "B", "BE"))
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddec", getString(StringRes.Bulgaria), "+359", "B", "BG"))
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddf7", getString(StringRes.Brazil), "+55", "B", "BR"))
        // The prefix +1242 starts with +1, the prefix shared by Canada and the US (and +1284 below
        // does too), so matching on "+1" alone does not tell these entries apart.
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddf8", getString(StringRes.Bahamas), "+1242", "B", "BS"))
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddfe", getString(StringRes.Belarus), "+375", "B", "BY"))
        countryList.add(CountryBean("\ud83c\udde7\ud83c\uddff", getString(StringRes.Belize), "+501", "B", "BZ"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\udde6", getString(StringRes.Panama), "+507", "P", "PA"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\uddf1", getString(StringRes.Poland), "+48", "P", "PL"))
        countryList.add(CountryBean("\ud83c\udde9\ud83c\uddea", getString(StringRes.Germany), "+49", "G", "DE"))
        countryList.add(CountryBean("\ud83c\udde9\ud83c\uddf0", getString(StringRes.Denmark), "+45", "D", "DK"))
        countryList.add(CountryBean("\ud83c\uddf7\ud83c\uddfa", getString(StringRes.Russia), "+7", "R", "RU"))
        countryList.add(CountryBean("\ud83c\uddeb\ud83c\uddee", getString(StringRes.Finland), "+358", "F", "FI"))
        countryList.add(CountryBean("\ud83c\uddeb\ud83c\uddf7", getString(StringRes.France), "+33", "F", "FR"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\udded", getString(StringRes.Philippines), "+63", "P", "PH"))
        countryList.add(CountryBean("\ud83c\udde8\ud83c\uddf4", getString(StringRes.Colombia), "+57", "C", "CO"))
        countryList.add(CountryBean("\ud83c\uddf0\ud83c\uddf7", getString(StringRes.Korea), "+82", "S", "KR"))
        countryList.add(CountryBean("\ud83c\uddf3\ud83c\uddf1", getString(StringRes.Netherlands), "+31", "N", "NL"))
        // Canada and the US both use +1, and phonePatterns gives them identical regexes, so
        // neither the prefix nor the pattern distinguishes these two entries.
        countryList.add(CountryBean("\ud83c\udde8\ud83c\udde6", getString(StringRes.Canada), "+1", "C", "CA"))
        countryList.add(CountryBean("\ud83c\uddf0\ud83c\uddec", getString(StringRes.Kyrgyzstan), "+996", "K", "KG"))
        countryList.add(CountryBean("\ud83c\uddf0\ud83c\udded", getString(StringRes.Cambodia), "+855", "C", "KH"))
        countryList.add(CountryBean("\ud83c\uddf6\ud83c\udde6", getString(StringRes.Qatar), "+974", "K", "QA"))
        countryList.add(CountryBean("\ud83c\uddf1\ud83c\uddf9", getString(StringRes.Lithuania), "+370", "L", "LT"))
        countryList.add(CountryBean("\ud83c\uddf1\ud83c\uddfa", getString(StringRes.Luxembourg), "+352", "L", "LU"))
        countryList.add(CountryBean("\ud83c\uddf7\ud83c\uddf4", getString(StringRes.Romania), "+40", "R", "RO"))
        countryList.add(CountryBean("\ud83c\uddf2\ud83c\udde6", getString(StringRes.Morocco), "+212", "M", "MA"))
        countryList.add(CountryBean("\ud83c\uddf2\ud83c\uddf3", getString(StringRes.Mongolia), "+976", "M", "MN"))
        countryList.add(CountryBean("\ud83c\uddf2\ud83c\uddfb", getString(StringRes.Maldives), "+960", "M", "MV"))
        countryList.add(CountryBean("\ud83c\uddf2\ud83c\uddfd", getString(StringRes.Mexico), "+52", "M", "MX"))
        countryList.add(CountryBean("\ud83c\uddf2\ud83c\uddfe", getString(StringRes.Malaysia), "+60", "M", "MY"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\uddea", getString(StringRes.Peru), "+51", "P", "PE"))
        countryList.add(CountryBean("\ud83c\uddfa\ud83c\uddf8", getString(StringRes.US), "+1", "U", "US"))
        countryList.add(CountryBean("\ud83c\uddf3\ud83c\uddec", getString(StringRes.Nigeria), "+234", "N", "NG"))
        countryList.add(CountryBean("\ud83c\uddf3\ud83c\uddf4", getString(StringRes.Norway), "+47", "N", "NO"))
        countryList.add(CountryBean("\ud83c\uddff\ud83c\udde6", getString(StringRes.South_Africa), "+27", "S", "ZA"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\uddf9", getString(StringRes.Portugal), "+351", "P", "PT"))
        countryList.add(CountryBean("\ud83c\udde8\ud83c\udded", getString(StringRes.Switzerland), "+41", "S", "CH"))
        countryList.add(CountryBean("\ud83c\uddef\ud83c\uddf5", getString(StringRes.Japan), "+81", "J", "JP"))
        countryList.add(CountryBean("\ud83c\uddf8\ud83c\uddea", getString(StringRes.Sweden), "+46", "S", "SE"))
        countryList.add(CountryBean("\ud83c\uddf1\ud83c\uddf0", getString(StringRes.Scand), "+94", "S", "LK"))
        countryList.add(CountryBean("\ud83c\uddf7\ud83c\uddf8", getString(StringRes.Serbia), "+381", "S", "RS"))
        // With a sort key of "#", Saudi Arabia and Turkey sort ahead of every letter-keyed entry
        // and keep their insertion order between themselves.
        countryList.add(CountryBean("\ud83c\uddf8\ud83c\udde6", getString(StringRes.SaudiArabia), "+966", "#", "SA"))
        countryList.add(CountryBean("\ud83c\uddf8\ud83c\udde8", getString(StringRes.Seychelles), "+248", "S", "SC"))
        countryList.add(CountryBean("\ud83c\uddf9\ud83c\udded", getString(StringRes.Thailand), "+66", "T", "TH"))
        countryList.add(CountryBean("\ud83c\uddf9\ud83c\uddf3", getString(StringRes.Tunisia), "+216", "T", "TN"))
        countryList.add(CountryBean("\ud83c\uddf9\ud83c\uddf7", getString(StringRes.Turkey), "+90", "#", "TR"))
        countryList.add(CountryBean("\ud83c\uddfa\ud83c\udde6", getString(StringRes.Ukraine), "+380", "U", "UA"))
        countryList.add(CountryBean("\ud83c\uddfb\ud83c\uddea", getString(StringRes.Venezuela), "+58", "V", "VE"))
        countryList.add(CountryBean("\ud83c\uddea\ud83c\uddf8", getString(StringRes.Spain), "+34", "S", "ES"))
        countryList.add(CountryBean("\ud83c\uddec\ud83c\uddf7", getString(StringRes.Greece), "+30", "G", "GR"))
        countryList.add(CountryBean("\ud83c\udded\ud83c\uddfa", getString(StringRes.Hungary), "+36", "H", "HU"))
        countryList.add(CountryBean("\ud83c\uddf3\ud83c\uddff", getString(StringRes.NewZealand), "+64", "N", "NZ"))
        countryList.add(CountryBean("\ud83c\uddf8\ud83c\uddec", getString(StringRes.Singapore), "+65", "S", "SG"))
        countryList.add(CountryBean("\ud83c\uddec\ud83c\udde7", getString(StringRes.GreatBritain), "+44", "B", "GB"))
        countryList.add(CountryBean("\ud83c\uddee\ud83c\udde9", getString(StringRes.Indonesia), "+62", "I", "ID"))
        countryList.add(CountryBean("\ud83c\uddee\ud83c\uddf1", getString(StringRes.Israel), "+972", "I", "IL"))
        countryList.add(CountryBean("\ud83c\uddee\ud83c\uddf3", getString(StringRes.India), "+91", "I", "IN"))
        countryList.add(CountryBean("\ud83c\uddee\ud83c\uddf9", getString(StringRes.Italy), "+39", "I", "IT"))
        countryList.add(CountryBean("\ud83c\uddef\ud83c\uddf4", getString(StringRes.Jordan), "+962", "J", "JO"))
        countryList.add(CountryBean("\ud83c\uddf5\ud83c\uddf3", getString(StringRes.Virgin_Islands), "+1284", "V", "VI"))
        countryList.add(CountryBean("\ud83c\uddfb\ud83c\uddf3", getString(StringRes.Vietnam), "+84", "V", "VN"))
        countryList.add(CountryBean("\ud83c\udde8\ud83c\uddf1", getString(StringRes.Chile), "+56", "C", "CL"))

        // 按排序键排序
        if (countryList.size > 1) countryList.sortWith(SortKeyComparator())
        // The list returned here is already sorted. sortWith on a JVM ArrayList is a stable sort,
        // so entries with equal keys keep insertion order; for example, the three "A" keys stay
        // Argentina, Austria, Australia.
        return countryList
    }

    /** 读取 SIM 卡国家码，取不到时返回空串 */
    fun getSimCountryIso(context: Context): String {
        // "phone" is the value of Context.TELEPHONY_SERVICE. The non-null cast throws if the
        // service lookup returns null instead of falling through to the empty-string result.
        val tm = context.getSystemService("phone") as TelephonyManager
        // The elvis turns a platform-typed null into "", so callers get an empty string both when
        // no SIM country is known and when the system reports it as empty.
        val iso = tm.simCountryIso ?: ""
        // Logs the property read a second time rather than iso, so the log shows null in the case
        // where the returned value is "".
        LoggerFactory.getLogger().d(TAG, "simCountryIso=${tm.simCountryIso}")
        return iso
    }

    /**
     * Resolves a string resource id against the context from CommonUtils.getContext(), so results
     * follow that context's current configuration; an id missing from the resources makes
     * getString throw Resources.NotFoundException.
     */
    fun getString(resId: Int): String {
        return CommonUtils.getContext().getString(resId)
    }

    /**
     * Orders CountryBean by sort_key using compareValues, which uses natural order and puts null
     * before any non-null value. Strings compare by UTF-16 code unit, so keys are case-sensitive
     * and "#" (0x23) precedes "A" (0x41).
     */
    class SortKeyComparator : Comparator<CountryBean> {
        override fun compare(lhs: CountryBean, rhs: CountryBean): Int =
                compareValues(lhs.sort_key, rhs.sort_key)
    }
}
