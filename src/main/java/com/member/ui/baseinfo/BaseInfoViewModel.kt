/*
 * Backs a profile-editing screen. Each update method sends one field change through
 * ProfileRepository or MemberRepository. On success it writes the same change into the member held
 * by UserManager's store, and for most fields also posts it to a LiveData the UI observes.
 * initData creates the ProfileRepository and seeds the video list, and loadProfessionTags fills
 * the option lists and video limits that the education, profession, tag and video methods read.
 * Photo and video edits change the in-memory pictures and videos lists and ask for a gallery
 * reload by bumping galleryVersion.
 */
package com.member.ui.baseinfo

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.log.MemberRouter
import app.log.StringRes
import app.member2.MemberFetcherImpl
import app.permission.SafeAccess
import app.task.MainThread
import app.util.FileUtils
import api.MemberRepository
import api.ProfileRepository
import base.BaseViewModel
import collection.CollectionUtils
import com.core.common.bean.login.DeviceAuthSwitchBean.PurposeBean
import com.core.common.bean.member.ChildrenBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.Picture
import com.core.common.bean.member.ProfessionTags
import com.core.common.bean.member.Tags
import com.core.common.bean.member.Video
import com.core.common.bean.member.request.UpdateUserInfoRequest
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import lifecycle.bus.VersionedLiveData
import text.StringUtils
import user.UserManager

class BaseInfoViewModel : BaseViewModel() {
    /**
     * Null until initData runs; before that, every userInfoRepo?. call below is skipped along with
     * its callback.
     */
    private var userInfoRepo: ProfileRepository? = null
    /**
     * Filled by loadProfessionTags. uploadVideo multiplies videoMaxSize by 1024 * 1024, and a null
     * or non-positive value falls back to 10 MB.
     */
    var videoMaxSize: Int? = null
    var videoMaxDuration: Int? = null
    var videoMaxTips: String? = null
    // 照片相关
    var pictures = ArrayList<Picture>()
    var videos = ArrayList<Video>() // 视频资源
    /**
     * True while uploadVideo's file upload is in flight; set back to false when its callback runs,
     * whatever the result.
     */
    var uploading = MutableLiveData<Boolean?>(false)
    /**
     * Counter raised by one after a successful photo delete, after a photo or video upload (one
     * second later) and after every order sync; observers reload the gallery when it changes.
     */
    var galleryVersion: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * Posts the index of the picture just removed, after pictures has already shrunk.
     */
    val photoRemoved: VersionedLiveData<Int> = VersionedLiveData()

    val member = MutableLiveData<Member?>()
    val professionTags = MutableLiveData<ProfessionTags?>()
    val nickname = MutableLiveData<String?>()
    val birthday = MutableLiveData<String?>()
    val sex = MutableLiveData<String?>()
    val pledge = MutableLiveData<String?>()
    /**
     * Option lists from loadProfessionTags: each bean pairs the shown local_lang with the zh_lang
     * value the server is sent.
     */
    var educations: MutableList<PurposeBean>? = ArrayList()
    var professions: MutableList<PurposeBean>? = ArrayList()
    var tags: List<ChildrenBean>? = ArrayList()
    var toastMessage = MutableLiveData("")
    /**
     * Set only when uploadPhotoFromUri resolved a file path for the Uri.
     */
    val pendingImage = MutableLiveData<Pair<Uri, String>?>()


    /**
     * 更新喜欢的语言标签
     */
    fun updateLanguages(languages: ArrayList<String>?, maps: Map<String, String>?) {

        // maps goes from server key to shown name; each key whose name is among the selected
        // languages is sent. Example: maps {en: English, fr: French} with languages [French]
        // uploads [fr]. A null languages list sends an empty list.
        if (maps?.isNotEmpty() == true) {
            val uploadLangs = ArrayList<String>()
            if (languages != null) {
                for (key in maps.keys) {
                    val value = maps[key]
                    if (languages.contains(value)) uploadLangs.add(key)
                }
            }

            MemberRouter.instance.module.debug(
                "BaseInfoViewModel",
                "uploadLangs is " + uploadLangs + ", languages is " + languages
            )
            loading().postValue(true)
            userInfoRepo?.updateLanguages(ArrayList(uploadLangs)) { success: Boolean, _: Any? ->
                loading().postValue(false)
                // The answer comes on the network thread: the member is changed on the main thread, where the page's
                // other answers change it (the interests), so neither saves over the other's field.
                if (success) MainThread.runOnMain {
                    val member = UserManager.store().member
                    member.language = uploadLangs // 更新member数据
                    UserManager.store().save(member)
                }
            }
        } else MemberRouter.instance.module.error("BaseInfoViewModel", "updateLanguages :: maps is null or empty##")

    }

    /**
     * With sp true, the cached member is posted without a network call. Otherwise the member is
     * fetched by user id, and a non-null result is saved and posted; a null result only clears
     * loading.
     */
    fun loadMember(sp: Boolean = false) {
        if (sp) member.postValue(UserManager.store().member)
        else {
            loading().postValue(true)
            MemberFetcherImpl().getMember(UserManager.userId()) { member ->
                loading().postValue(false)
                member?.let {
                    UserManager.store().save(it)
                    this.member.postValue(it) // 通知UI
                }
            }
        }

    }

    /**
     * 更新昵称
     */
    fun updateNickname(nickname: String?) {
        // A null name is ignored, and a name shorter than two characters gets a toast and is never
        // sent.
        if (nickname == null) return

        if (nickname.length < 2) {
            ToastUtils.showShortToastResId(StringRes.nicknameTooShort)
            return
        }

        loading().postValue(true)
        userInfoRepo?.updateUserInfo(
            UpdateUserInfoRequest(
                nickname = nickname
            )
        ) { success: Boolean, _: Any? ->
            loading().postValue(false)
            if (success) {
                // The store member is read when the answer arrives, not when the request was made,
                // and only the nickname is changed before it is saved back.
                val member = UserManager.store().member
                member.nickname = nickname // 更新本地数据
                UserManager.store().save(member)
                this.nickname.postValue(nickname) // 通知到UI
            }
        }
    }

    /**
     * 更新工作
     *
     * @param pro  selected local_lang
     */
    fun updateProfession(pro: String) {
        // Turns the chosen local_lang into its zh_lang, which is what the server receives, while
        // the member stores the local_lang. The last matching bean wins; no match or a null list
        // sends an empty string.
        var zh_lang = ""
        professions?.let { professions ->
            for (bean in professions) {
                if (pro == bean.local_lang) {
                    bean.zh_lang?.let { zh_lang = it }
                }
            }
        }
        loading().postValue(true)
        userInfoRepo?.updateUserInfo(
            UpdateUserInfoRequest(
                profession = zh_lang
            )
        ) { success, _ ->
            loading().postValue(false)
            if (success) {
                val member = UserManager.store().member
                member.profession = pro // 更新member数据
                UserManager.store().save(member)

            }
        }
    }

    /**
     * 更新爱情宣言
     */
    fun updateLoveDeclaration(loveDeclaration: String) {
        // The second argument names only the pledge field. Locally the pledge lives on
        // member.love; when love is null nothing is set, but the member is still saved and the UI
        // still notified.
        userInfoRepo?.updateUserInfo(UpdateUserInfoRequest(pledge = loveDeclaration),
            arrayListOf("pledge")) { success, _ ->
            loading().postValue(false)
            if (success) {
                val member = UserManager.store().member
                val member_love = member.love
                member_love?.let {
                    member_love.pledge = loveDeclaration
                }
                UserManager.store().save(member) // 更新成员

                this.pledge.postValue(loveDeclaration) // 通知UI
            }
        }
    }

    /**
     * 删除照片
     */
    fun deletePhoto(position: Int) {
        MemberRouter.instance.module.info("BaseInfoViewModel", "delPhoto::position = $position")
        // An out-of-range position returns here, before any request.
        val picture = SafeAccess.safeGetListItem(pictures, position) ?: return
        loading().postValue(true)
        // Collects the ids of every picture except the one at position, skipping ids of 0 or less.
        // Example: ids [5, 0, 7, 9] and position 2 give [5, 9].
        val pictureIds = ArrayList<Int>()
        var index = 0
        for (pic in pictures) {
            if (position != index && pic.id > 0) pictureIds.add(pic.id)
            index++
        }

        MemberRepository.deleteAlbumPic(
            member.value?.member_id, picture.id, pictureIds,
        ) { success: Boolean, message: String? ->
            loading().postValue(false)
            if (success) {
                this.galleryVersion.postValue(galleryVersion.value?.let { it + 1 })
                // Removed by position only when the answer arrives, so pictures must keep its
                // order while the delete is pending.
                pictures.removeAt(position)
                photoRemoved.postValue(position)
            }
        }

    }


    /**
     * 更新兴趣，即标签
     */
    fun updateTags(checkedLanguages: ArrayList<String>) {
        loading().postValue(true)
        val updateTag = ArrayList<Tags>()
        val tags = ArrayList<String>()
        // For each tag whose local_lang is checked, its zh_lang, when present, goes to the server,
        // and a Tags named by the local_lang goes into the local member. A checked tag with a null
        // zh_lang is stored locally but not sent.
        this.tags?.let { tagList ->
            for (item in tagList) {
                if (checkedLanguages.contains(item.local_lang)) {
                    item.zh_lang?.let {
                        tags.add(it)
                    }
                    val add_tag = Tags()
                    add_tag.tag_name = item.local_lang ?: ""
                    item.local_lang?.let { updateTag.add(add_tag) }
                }


            }
        }

        // The success callback replaces member.tags as a whole with the checked set; the failure
        // callback only clears loading.
        MemberRepository.updateInterests(tags, {
            loading().postValue(false)
            val member = UserManager.store().member
            member.tags = updateTag
            UserManager.store().save(member)
        }, {
            loading().postValue(false)
        })

    }

    fun uploadPhotoFromUri(context: Context?, uri: Uri) {
        // The path is resolved on the io scheduler. If no path comes back, the stream completes
        // and nothing is posted; results arrive off the main thread, hence postValue.
        Observable.create<String> { emitter ->
            val path = FileUtils.getPathFromUri(context, uri)
            path?.let { emitter.onNext(it) }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribe(
                { path -> pendingImage.postValue(Pair(uri, path)) },
                { e ->
                    MemberRouter.instance.module.error("BaseInfoViewModel", "uploadPhotoFromUri :: $e")
                    // Posts the exception's message, or its toString when the message is null.
                    toastMessage.postValue(e.message ?: e.toString())
                }
            )
    }

    fun uploadPhotoAt(path: String?, seat: Int) {
        MemberRouter.instance.module.info("BaseInfoViewModel", "uploadBySelect :: path = $path  seat = $seat")
        loading().postValue(true)
        // On success the gallery bump waits one second on the main thread. On failure a toast
        // shows only when the server message is non-blank.
        MemberRepository.updateAlbum(
            path, seat
        ) { success: Boolean, message: String? ->
            MemberRouter.instance.module.debug(
                "BaseInfoViewModel",
                "uploadBySelect :: success = " + success + ", message = " + message
            )
            loading().postValue(false)

            if (success) {
                ToastUtils.showShortToastResId(StringRes.uploadSuccess)
                MainThread.runDelayedOnMain(1000L) {
                    galleryVersion.postValue(galleryVersion.value?.let { it + 1 })
                }
            } else if (message?.isNotBlank() == true) ToastUtils.showShortToast(message)
        }
    }


    fun uploadVideo(path: String?) {
        MemberRouter.instance.module.info("BaseInfoViewModel", "uploadVideo :: path = $path")
        // A null path or a missing file returns here with no message.
        val file = path?.let { File(it) } ?: return // 视频本地路径
        if (!file.exists()) return
        MemberRouter.instance.module.info("BaseInfoViewModel", "updateAlbum :: size = " + file.length())
        // Falls back to the string resource when the server sent no tips.
        val videoMaxTips =
            if (StringUtils.isEmpty(videoMaxTips)) CommonUtils.getAppContext().resources.getString(StringRes.defaultVideoMaxTips) else videoMaxTips
        // Limit in bytes: the default is 10 * 1024 * 1024 = 10485760; a videoMaxSize of 20 gives
        // 20971520.
        var maxSize = 10 * 1024 * 1024 //默认限制10M
        videoMaxSize?.let {
            if (it > 0) {
                maxSize = 1024 * 1024 * it
            }
        }
        if (file.length() > maxSize) {
            toastMessage.postValue(videoMaxTips)
            return
        }
        // Status values as this class uses them: -1 is what initData seeds, -2 marks a submitting
        // entry and -3 is set after a successful upload.
        val video = CollectionUtils.takeOrCreateVideo(videos)
        video.status = -2 //分配一个提交中的状态
        video.localPath = path
        uploading.postValue(true)
        MemberRepository.uploadFile(file) { success: Boolean, message: String? ->
            MemberRouter.instance.module.debug(
                "BaseInfoViewModel", "uploadBySelect :: success = $success")

            if (success) {
                toastMessage.postValue(CommonUtils.getAppContext().resources.getString(StringRes.uploadSuccess))
                MainThread.runDelayedOnMain(1000L) {
                    galleryVersion.postValue(galleryVersion.value?.let { it + 1 })
                }
                // Every entry with this local path is marked -3.
                for (video1 in videos) {
                    if (video1.localPath == path) {
                        video1.status = -3
                    }
                }
            } else if (message?.isNotBlank() == true) {
                toastMessage.postValue(message)
                // On failure the entry is removed by path whether or not a message came back; the
                // message is shown only when non-blank.
                removeVideo(path)
            } else removeVideo(path)
            uploading.postValue(false)
        }
    }

    /**
     * Finds the last entry whose localPath equals path. With no match, remove(null) leaves the
     * list unchanged.
     */
    fun removeVideo(path: String?) {
        var resource: Video? = null
        for (video in videos) {
            if (path == video.localPath) resource = video
        }
        videos.remove(resource)
    }

    /**
     * Keeps the names of the codes in lang that have a non-empty name, in the map's key order,
     * joined by a comma and two spaces. Example: lang [en, fr] with map {en: English, fr: French}
     * gives "English,  French". cb gets null when none match, and is not called at all when the
     * request fails or the map is empty.
     */
    fun fetchLanguageNames(lang: List<String>, cb: (String?) -> Unit) {
        MemberRepository.getInternationalization { success, languages ->
            if (success && languages.isNullOrEmpty().not()) {
                val userLangs = ArrayList<String>()
                for (localLang in languages!!.keys) {
                    if (lang.contains(localLang) && TextUtils.isEmpty(languages[localLang]).not()) {
                        languages[localLang]?.let { userLangs.add(it) }
                    }
                }
                if (userLangs.isNotEmpty()) {
                    val sb = StringBuilder()
                    userLangs.let {
                        it.forEachIndexed { index, lang ->
                            if (index != 0) sb.append(",  ")
                            sb.append(lang)
                        }
                    }
                    cb(sb.toString())
                } else cb(null)
            }
        }
    }

    /**
     * The option lists and video limits are stored only for a non-null result, but the result is
     * posted even when null.
     */
    fun loadProfessionTags() {
        loading().postValue(true)
        MemberRepository.getProfessionTags(
            success = { t ->
                loading().postValue(false)
                if (t != null) {
                    educations = t.educations
                    professions = t.professions
                    tags = t.tags
                    videoMaxSize = t.video_max_size
                    videoMaxDuration = t.video_max_duration
                    videoMaxTips = t.video_max_tips
                }
                professionTags.postValue(t)
            },
            failure = {
                loading().postValue(false)
            }
        )
    }

    /**
     * Order: reset videos to one status -1 entry, create the repository, show the cached member at
     * once through loadMember(true), then refresh it from the network.
     */
    override fun initData() {
        super.initData()
        videos.clear()
        videos.add(Video(status = -1))
        userInfoRepo = ProfileRepository()
        loadMember(true)
        loadMemberInfo()
    }
    fun loadMemberInfo() {
        // No loading indicator is used here, and a non-null result is saved as received.
        MemberFetcherImpl().getMember(UserManager.userId()) {
            it?.let { m ->
                UserManager.store().save(m)
                member.postValue(m)
            }
        }
    }
    /**
     * 更新出生日期
     */
    fun updateBirthday(date: String?, age: Int) {
        // A null date is ignored; age and birthday are sent in one request and stored together.
        if (date == null) return
        loading().postValue(true)
        userInfoRepo?.updateUserInfo(
            UpdateUserInfoRequest(
                age = age,
                birthday = date
            )
        ) { success: Boolean, _: Any? ->
            loading().postValue(false)
            if (success) {
                val member = UserManager.store().member
                member.birthday = date // 更新member数据
                member.age = age // 更新member数据
                UserManager.store().save(member)
                birthday.postValue(date) // 通知UI
            }
        }
    }
    /**
     * 更新学历
     *
     * @param edu  selected local_lang
     */
    fun updateEducation(edu: String) {
        // Same lookup as updateProfession: the server gets the zh_lang, and the member keeps the
        // chosen local_lang.
        var zh_lang = ""
        educations?.let {
            for (bean in it) {
                if (edu == bean.local_lang) {
                    bean.zh_lang?.let { zh -> zh_lang = zh }
                }
            }
        }

        loading().postValue(true)
        userInfoRepo?.updateUserInfo(
            UpdateUserInfoRequest(
                education = zh_lang
            )
        ) { success, _ ->
            loading().postValue(false)
            if (success) {
                val member = UserManager.store().member
                member.education = edu // 更新member数据
                UserManager.store().save(member)
            }
        }
    }
    /**
     * Sends the current order of pictures as ids, skipping ids of 0 or less; the gallery counter
     * is raised whatever the result.
     */
    fun uploadPictureOrder() {
        val pictureIds = ArrayList<Int>()
        for (pic in pictures) {
            if (pic.id > 0) pictureIds.add(pic.id)
        }
        MemberRepository.deletePictures(member.value?.member_id, pictureIds) { success, ret ->
            MemberRouter.instance.module.debug(
                "BaseInfoViewModel",
                "upldateGallaryListOrder :: success = $success, ret = $ret")
            galleryVersion.postValue(galleryVersion.value?.let { it + 1 })
        }
    }
    /**
     * 更新性别
     */
    fun updateSex(sex: String?) {
        loading().postValue(true)
        userInfoRepo?.updateUserInfo(
            UpdateUserInfoRequest(
                gender = sex
            )
        ) { success: Boolean, _: Any? ->
            loading().postValue(false)
            if (success) {
                val member = UserManager.store().member
                // "male" is stored as 0 and every other value, null included, as 1. The raw string
                // is what the server receives and the UI gets.
                member.sex = if (sex == "male") 0 else 1
                UserManager.store().save(member)
                this.sex.postValue(sex) // 通知UI
            }
        }
    }
}
