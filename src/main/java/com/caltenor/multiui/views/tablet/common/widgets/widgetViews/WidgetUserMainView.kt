/*
 * Shows the signed-in user's name, profile photo, user type and a count of consumed content, plus
 * a button that passes a time profile to the listener. The constructors only inflate the binding.
 * initData hands the entity's time profile and count to loadValues, which reads the current
 * session user and the matching CronoContent record on every call.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.databinding.LayoutWidgetMainBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

class WidgetUserMainView : ConstraintLayout {
    private lateinit var binding: LayoutWidgetMainBinding
    private var widgetInteractionListener: WidgetInteractionListener? = null

    /**
     * Only this constructor stores a listener, so when the view is inflated from XML the time
     * button's taps are ignored.
     */
    constructor(context: Context, interactionListener: WidgetInteractionListener?) : super(context) {
        widgetInteractionListener = interactionListener
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initLayout()
    }

    private fun initLayout() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = LayoutWidgetMainBinding.inflate(inflater, this, true)
    }

    fun initData(item: WidgetViewEntity.UserMainWidget) {
        initView(item)
    }

    private fun initView(item: WidgetViewEntity.UserMainWidget) {
        loadValues(item.widgetTimeProfile, item.consumedContent)
    }

    /**
     * The name and the type label come from the session user, while the photo uses the
     * CronoContent record with the same identification, and that record can be null.
     */
    fun loadValues(widgetTimeProfile: WidgetTimeProfile?, contentCosumed: Int) {
        val cronoUser = CronoSessionManager.sharedInstance().currentSession.user
        val user = CronoContent.sharedInstance().getUser(cronoUser.identification)
        binding.textVKinderName.text = Utils.getUserName(cronoUser)
        binding.tvTimeSesionesTitle.text =
            LanguageManager.sharedInstance().localize(R.string.widget_user_number_resources)
        binding.bttnTotalTime.text = LanguageManager.sharedInstance()
            .localize(R.string.widget_user_button_usage_time)
        Utils.setImageProfile(user, context, binding.ivFotoPerfil)
        binding.tvTipoProfesor.text = Utils.getUseType(cronoUser)
        binding.tvSessionCompleted.text = contentCosumed.toString()
        // Each call replaces the listener, so a tap sends the time profile from the latest call
        // together with the loader and button views.
        binding.bttnTotalTime.setOnClickListener {
            widgetInteractionListener?.onClickTimeOfUse(
                widgetTimeProfile,
                binding.layoutWidgetMainProgressLoader,
                binding.bttnTotalTime
            )
        }
    }
}
