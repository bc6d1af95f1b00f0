/*
 * Kinder dashboard widget that shows the session user's name, profile picture and a horizontal
 * list of avatars. Only the constructor that takes a listener builds the adapter, which forwards
 * avatar taps to onClickAvatarBuble. So initData works only on views made that way. initData
 * reloads the user from the current session, rebuilds the avatar list and attaches the adapter.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.databinding.FragmentWidgetKinderMainBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.widgets.adapters.AvatarListAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import com.caltenor.crono.entities.CronoUser

class WidgetKinderMainView : ConstraintLayout {
    private lateinit var binding: FragmentWidgetKinderMainBinding
    /**
     * Starts as a copy of AVATAR_LIST and is refilled in place by initView, so the list given to
     * the adapter is the one that gets updated.
     */
    private var avatarList = ArrayList<Int>(WidgetViewEntity.WidgetType.AVATAR_LIST)
    private var listener: WidgetInteractionListener? = null
    private lateinit var adapter: AvatarListAdapter

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    constructor(context: Context, listener: WidgetInteractionListener?) : super(context) {
        this.listener = listener
        init(null, 0)
        adapter = AvatarListAdapter(
            avatarList,
            { idDrawable ->
                listener?.onClickAvatarBuble(idDrawable)
            }
        )
    }

    /**
     * attrs and defStyle are accepted but not used.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initLayout()
    }

    private fun initLayout() {
        val inflater = LayoutInflater.from(context)
        binding = FragmentWidgetKinderMainBinding.inflate(inflater, this, true)
    }

    fun initData(item: WidgetViewEntity.UserMainWidget) {
        initView(item)
    }

    private fun initView(item: WidgetViewEntity.UserMainWidget) {
        val currentSession = CronoSessionManager.sharedInstance().getCurrentSession()
        // This requires a session with a user; a null user throws here.
        val user = currentSession.getUser()!!
        loadValues(user)
        avatarList.clear()
        avatarList.addAll(WidgetViewEntity.WidgetType.AVATAR_LIST)
        // The chosen avatar's slot is replaced by the gender default; for example [a, b, c] with
        // avatar b and default d becomes [a, d, c]. If avatar is 0, already the default, or not in
        // the list, the list stays as AVATAR_LIST.
        if (item.avatar != 0 && item.avatar != Utils.getDefaultKidDrawableId(user.getGender())){
            val avatarPosition = avatarList.indexOf(item.avatar)
            if (avatarPosition != -1){
                avatarList[avatarPosition] = Utils.getDefaultKidDrawableId(user.getGender())
            }
        }
        binding.fragmentWidgetKinderMainListAvatarList.layoutManager = LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.fragmentWidgetKinderMainListAvatarList.adapter = adapter
    }

    fun loadValues(cronoUser: CronoUser) {

        this.binding.fragmentWidgetKinderMainLabelKinderName?.text = Utils.getUserName(cronoUser)
        Utils.setImageProfile(cronoUser, context, this.binding.fragmentWidgetKinderMainImgProfilePicture)
    }
}
