package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.LayoutWidgetNewsBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.webviews.UtilsWebView

/**
 * Widget de noticias.
 */
class WidgetNewsView : ConstraintLayout {

    /**
     * The sentinel that means no news page, and the starting WebView zoom in percent.
     */
    companion object {
        const val DEFAULT_NULL_FILE = "file://null"
        const val INITIAL_SCALE_PERCENTAGE = 100
    }

    /** Binding de la clase. */
    private lateinit var binding: LayoutWidgetNewsBinding

    /** Listener. */
    private var listener: WidgetInteractionListener? = null

    /**
     * Constructor.
     *
     * @param context  Contexto.
     * @param listener Listener.
     */
    constructor(context: Context, listener: WidgetInteractionListener?) : super(context) {
        // Only this constructor stores a listener; with the others, taps on the overlay do
        // nothing.
        this.listener = listener
        init(null, 0)
    }

    constructor(context: Context) : super(context) { init(null, 0) }

    /**
     * Constructor.
     *
     * @param context Contexto.
     * @param attrs   Parámetros.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(attrs, 0) }

    /**
     * Constructor.
     *
     * @param context  Contexto.
     * @param attrs    Parámetros.
     * @param defStyle Estilo por defecto.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Inicia los atributos del widget.
     *
     * @param attrs    Atributos.
     * @param defStyle Estilo por defecto.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initLayout()
    }

    /** Inicia el layout. */
    private fun initLayout() {
        binding = LayoutWidgetNewsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Carga de valores. */
    fun initData() {
        loadValues()
    }

    /** Carga de valores. */
    fun loadValues() {
        // WebView content debugging is a process-wide switch, turned on here only when the app is
        // built as debuggable.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val urlWidgetNews = Utils.getUrlWidgetNews(context)
        if (urlWidgetNews != DEFAULT_NULL_FILE) {
            binding.apply {
                htmlNewsViewer.show()
                lyClickable.show()
                newsWidgetImageEmpty.hide()
                newsWidgetLabelEmpty.hide()
                // A value of 100 starts the page at its natural size, with no zoom.
                htmlNewsViewer.setInitialScale(INITIAL_SCALE_PERCENTAGE)
                UtilsWebView.initWebViewLoadURL(htmlNewsViewer, urlWidgetNews!!)
                // The overlay, not the WebView, takes the tap and passes the loaded URL to the
                // listener.
                lyClickable.setOnClickListener {
                    listener?.onClickNewWidget(url = urlWidgetNews)
                }
            }
        } else {
            binding.apply {
                // The empty-state text is localized every time this branch runs.
                newsWidgetLabelEmpty.text =
                    LanguageManager.sharedInstance().localize(R.string.EMPTY_WIDGET_NEWS)
                htmlNewsViewer.hide()
                lyClickable.hide()
                newsWidgetImageEmpty.show()
                newsWidgetLabelEmpty.show()
            }
        }
    }
}
