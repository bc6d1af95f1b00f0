/*
 * PagerAdapter that shows two fixed drawables, one ImageView per page. The pair is picked by
 * UnoiApplication.isKinder() once, when the adapter is created. Each ImageView is both the page
 * view and the key returned to the ViewPager, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.caltenor.multiui.views.tablet.common.schedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication

class ImageAdapter(private val mContext: Context) : PagerAdapter() {


    private val sliderImagesId = if (UnoiApplication.isKinder())
        intArrayOf(R.drawable.im_help_kinder_timetable_1,
                R.drawable.im_help_kinder_timetable_2)
    else
        intArrayOf(R.drawable.im_help_timetable_1,
                R.drawable.im_help_timetable_2)

    override fun getCount(): Int {
        return sliderImagesId.size
    }

    override fun isViewFromObject(v: View, obj: Any): Boolean {
        return v === obj as ImageView
    }

    /**
     * The container must be a ViewPager or the cast throws. FIT_XY stretches the image to fill the
     * page regardless of aspect ratio.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mImageView = ImageView(mContext)
        mImageView.scaleType = ImageView.ScaleType.FIT_XY
        mImageView.setImageResource(sliderImagesId[position])
        (container as ViewPager).addView(mImageView, 0)
        return mImageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as ImageView)
    }

}
