/*
 * Shows a news page in a web view whose address comes from the URL_NEWS intent extra, and adds an
 * up button to the action bar that acts like the back button.
 */
package com.caltenor.multiui.views.tablet.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caltenor.multiui.databinding.ActivityNewsViewBinding
import com.caltenor.multiui.views.tablet.common.webviews.UtilsWebView

class NewsViewActivity : AppCompatActivity() {

  private val binding: ActivityNewsViewBinding by lazy {
    ActivityNewsViewBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // With no URL_NEWS extra the web view stays empty, but the toolbar is still set up.
    val url: String? = intent.getStringExtra("URL_NEWS")
    url?.let {
      UtilsWebView.initWebViewLoadURL(binding.webviewNews, it)
    }
    initToolBar()
  }

  private fun initToolBar() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }
}
